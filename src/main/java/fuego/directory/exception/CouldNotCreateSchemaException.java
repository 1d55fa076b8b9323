package fuego.directory.exception;

import fuego.directory.DirectoryException;
import fuego.directory.DirectorySession;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 * This exception is thrown when a Directory Provider attempts to create a
 * schema in the existing repository for the first time, but the creation
 * attempt fails.
 */
public class CouldNotCreateSchemaException extends DirectoryException {

	/**
	 * General constructor for Schema Creation errors -- use others if possible.
	 *
	 * @param id              Schema ID that failed to be created.
	 * @param principal       Principal.
	 */
	public CouldNotCreateSchemaException(String id, String principal) {
		// Same message key as create(session, Throwable), but the caller supplies both values.
		super(DirectoryMsg.DIR_00006(id, principal));
	}

	/**
	 * General constructor for Schema Creation errors -- use others if possible.
	 *
	 * @param id              Schema ID that failed to be created.
	 * @param principal       Principal.
	 */
	public CouldNotCreateSchemaException(String id, String principal, Throwable cause) {
		super(DirectoryMsg.DIR_00006(id, principal), cause);
	}

	private CouldNotCreateSchemaException(Msg msg) {
		super(msg);
	}

	/**
	 * Unlike several sibling exceptions, the cause goes to the superclass constructor rather than
	 * to initCause.
	 */
	private CouldNotCreateSchemaException(Msg msg, Throwable cause) {
		super(msg, cause);
	}

	/**
	 * Factory method to create an exception from a String cause.
	 *
	 * @param session Directory session that we were trying to create the schema
	 *         in.  This session must not be null.
	 *
	 * @param cause   Some error message.
	 */
	public static CouldNotCreateSchemaException create(DirectorySession session,
													   String cause) {
		// The cause text goes into the message; no Throwable is attached.
		final Msg msg =
			DirectoryMsg.DIR_00041(session.getDirectoryId(), cause);
		return new CouldNotCreateSchemaException(msg);
	}

	/**
	 * Factory method to create an exception from a Throwable.
	 *
	 * @param session Directory session that we were trying to create the schema
	 *         in.  This session must not be null.
	 *
	 * @param cause   A cause.
	 */
	public static CouldNotCreateSchemaException create(DirectorySession session,
													   Throwable cause) {
		final Msg msg =
			DirectoryMsg.DIR_00006(session.getDirectoryId(), session.getParticipant());
		return new CouldNotCreateSchemaException(msg, cause);
	}

	/**
	 * Factory method to create an exception from a Throwable.
	 *
	 * @param id      Id of the schema that we are trying to create.
	 *
	 * @param cause   A cause.  Must not be null.
	 */
	public static CouldNotCreateSchemaException create(String id,
													   Throwable cause) {
		// A null cause message is passed as "" instead of null; cause itself must not be null.
		final Msg msg =
			DirectoryMsg.DIR_00041(id, null != cause.getMessage() ? cause.getMessage() : "");
		return new CouldNotCreateSchemaException(msg, cause);
	}

	/**
	 * The cause of the exception is the fact that the database already exists.
	 */
	public static CouldNotCreateSchemaException databaseAlreadyExists(
			String database,
			Throwable originalException) {
		// The database name fills the message and the original exception becomes the cause.
		return new CouldNotCreateSchemaException(DirectoryMsg.DIR_00019(database), originalException);
	}



	/**
	 * The cause of the exception is the fact that the Fuego base DN does not
	 * exist.
	 */
	public static CouldNotCreateSchemaException fuegoBaseDNDoesNotExist(
			String fuegoRoot,
			Throwable originalException) {
		return new CouldNotCreateSchemaException(DirectoryMsg.DIR_00040(fuegoRoot), originalException);
	}
}
