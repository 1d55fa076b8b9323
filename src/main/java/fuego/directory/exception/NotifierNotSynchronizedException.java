package fuego.directory.exception;

import fuego.directory.DirectoryException;
import fuego.directory.msg.DirectoryMsg;

/**
 * This exception is thrown when a <code>TransactionNotifier</code> is not 
 * synchronized with the type system.
 */
public class NotifierNotSynchronizedException extends DirectoryException {

  public NotifierNotSynchronizedException() {
    // Fixed message with no arguments and no cause.
    super(DirectoryMsg.DIR_00015);
  }

}
