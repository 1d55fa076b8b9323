package fuego.directory.auth.exception;

import fuego.directory.AuthenticationException;
import fuego.directory.msg.DirectoryMsg;

/**
 * This exception is used when an invalid or undefined authentication
 * mechanism is encountered.
 */
public class InvalidAuthenticationMechanismException extends AuthenticationException {
  /**
   * The mechanism name is passed into the message unchanged, so the text shows what was rejected.
   */
  public InvalidAuthenticationMechanismException(String mech) {
    super(DirectoryMsg.DIR_00400(mech));
  }
}
