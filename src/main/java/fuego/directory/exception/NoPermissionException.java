package fuego.directory.exception;

import fuego.directory.DirectoryException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 * NoPermissionException is thrown, when the permission is denied for
 * a <code>DirectoryService</code> operation.
 * And provides permission check extentions.
 */
public class NoPermissionException extends DirectoryException {
  /**
   * Constructs a <code>NoPermissionException</code>.
   * @param msg indicates the reason.
   */
  public NoPermissionException(Msg msg) {
    super(msg);
  }

  public NoPermissionException(Throwable origEx, String detail) {
      // detail fills the message; origEx is attached as the cause afterwards.
      super(DirectoryMsg.DIR_00200(detail));
    this.initCause(origEx);
  }

    /**
     * @return A NoPermissionException with an appropriate message regarding
     *         session
     */
    public static NoPermissionException anonymousSession() {
        // Same message key as InvalidDirectorySessionException.anonymousSession, but this type is
        // a DirectoryException.
        return new NoPermissionException(DirectoryMsg.DIR_00204);
    }

    /**
     * @return A NoPermissionException with an appropriate message regarding
     *         session
     */
    public static NoPermissionException notAdministratorSession() {
        // Shares its message key with InvalidDirectorySessionException.notAdministratorSession.
        return new NoPermissionException(DirectoryMsg.DIR_00203);
    }

}
