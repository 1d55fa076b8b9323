package fuego.directory.exception;

import fuego.directory.DirOrganizationalRole;
import fuego.directory.DirectoryException;
import fuego.directory.msg.DirectoryMsg;

/**
 * This exception is thrown when an attempt is made to assign or create a
 * parametrized User-Role link when the user-role is not parametric
 */
public class RoleIsNotParametricException extends DirectoryException {

  public RoleIsNotParametricException(DirOrganizationalRole role) {
        // role must not be null; its getIn(), getId() and getDescription() values fill the
        // message.
        super(DirectoryMsg.DIR_00002(role.getIn(), role.getId(), role.getDescription()));
  }

}
