package fuego.directory.exception;

import fuego.directory.DirectoryException;
import fuego.directory.msg.DirectoryMsg;

/**
 * This exception is thrown when a Directory Provider fails to drop a
 * schema in the existing repository.  This exception carries as its cause,
 * the original exception that was encountered.
 */
public class CouldNotDropSchemaException extends DirectoryException {

    public CouldNotDropSchemaException(String id, Throwable originalException) {
        // A null cause message is passed as ""; originalException itself must not be null.
        super(DirectoryMsg.DIR_00037(id, null != originalException.getMessage() ?
                originalException.getMessage() : ""));
		initCause(originalException);
	}

}
