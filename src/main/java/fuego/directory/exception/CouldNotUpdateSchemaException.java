package fuego.directory.exception;

import fuego.directory.DirectoryException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 * This exception is thrown when a Directory Provider attempts to update a
 * schema in the existing repository, but the update attempt fails.
 */
public class CouldNotUpdateSchemaException extends DirectoryException {

    public CouldNotUpdateSchemaException(DirectoryException de) {
        // Only the message key of de is carried over; de is not attached as the cause.
        super(de.getKey());
    }


    public CouldNotUpdateSchemaException(String id, String dburl) {
        super(DirectoryMsg.DIR_00027(id, dburl));
    }

	public CouldNotUpdateSchemaException(Msg msg, Throwable originalException) {
		super(msg);
		initCause(originalException);
	}

    public CouldNotUpdateSchemaException(String id, String dburl, Throwable originalException) {
        // Same message as the two-argument form, and attaches the cause.
        super(DirectoryMsg.DIR_00027(id, dburl));
		initCause(originalException);
	}

	public static CouldNotUpdateSchemaException fuegoBaseDNDoesNotExist(String fuegoRoot,
																		Throwable originalException) {
		return new CouldNotUpdateSchemaException(DirectoryMsg.DIR_00040(fuegoRoot), originalException);
	}


}
