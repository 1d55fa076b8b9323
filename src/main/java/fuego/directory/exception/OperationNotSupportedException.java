package fuego.directory.exception;

import fuego.directory.DirectoryException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 * This exception is thrown when an invalid or unsupported operation is
 * requested.
 */
public class OperationNotSupportedException extends DirectoryException {

    public OperationNotSupportedException(Msg msg) {
        super(msg);
    }

    public OperationNotSupportedException(String operation, String objectType) {
        // The operation name comes first in the message, then the object type.
        this(DirectoryMsg.DIR_00008(operation, objectType));
    }
}
