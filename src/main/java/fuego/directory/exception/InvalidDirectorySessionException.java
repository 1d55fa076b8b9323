/*
 * Gives named factories for the unchecked error raised when a directory session cannot be used for
 * an operation. Each factory picks one fixed message, except that a schema ID change builds its
 * message from the new and old IDs. The constructor is protected, so code outside the package and
 * its subclasses gets instances only through these factories.
 */
package fuego.directory.exception;

import fuego.directory.DirectoryRuntimeException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 * This exception is thrown when an invalid Directory Session is passed to
 * an op call.
 */
public class InvalidDirectorySessionException extends DirectoryRuntimeException {

  protected InvalidDirectorySessionException(Msg msg) {
      super(msg);
  }

    /**
     * Uses the same message as NoPermissionException.anonymousSession, just as
     * notAdministratorSession shares DIR_00203 with it; only the exception type differs.
     */
    public static InvalidDirectorySessionException anonymousSession() {
        return new InvalidDirectorySessionException(DirectoryMsg.DIR_00204);
    }

  /**
   * @param newId The new schema ID
   * @param oldId The previous schema ID
   */
    public static InvalidDirectorySessionException invalidSchemaId(String newId,
                                                                   String oldId) {
        // The new ID goes first and the old one second, so swapping the arguments swaps the IDs in
        // the text.
        return new InvalidDirectorySessionException(DirectoryMsg.DIR_00212(newId, oldId));
    }

    public static InvalidDirectorySessionException notAdministratorForOU() {
        return new InvalidDirectorySessionException(DirectoryMsg.DIR_00214);
    }

    public static InvalidDirectorySessionException notAdministratorSession() {
        return new InvalidDirectorySessionException(DirectoryMsg.DIR_00203);
    }

    public static InvalidDirectorySessionException nullSession() {
        return new InvalidDirectorySessionException(DirectoryMsg.DIR_00201);
    }

    public static InvalidDirectorySessionException sessionNotConnected() {
        return new InvalidDirectorySessionException(DirectoryMsg.DIR_00202);
    }
}
