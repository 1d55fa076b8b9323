package fuego.directory.exception;

import fuego.directory.DirectoryException;
import fuego.directory.DirectorySession;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 * Constructors and factories differ only in message and cause; each factory just calls a
 * constructor.
 */
public class CouldNotCleanSchemaException extends DirectoryException {
	/**
	 * Constructor for cleaning exceptions.
	 *
	 * @param originalException Original Exception encountered during the attempt
	 *                          to clean the schema.
	 */
	public CouldNotCleanSchemaException(Throwable originalException) {
		// originalException must not be null, since its message is read while building the text.
		this(DirectoryMsg.DIR_00039(originalException.getMessage()), originalException);
	}

	/**
	 * Constructor for schema not found.
	 *
	 * @param session Directory session used in the attempt to clean the schema.
	 *
	 * @param originalException Original Exception encountered during the attempt
	 *                          to clean the schema.
	 */
	public CouldNotCleanSchemaException(DirectorySession session,
										Throwable originalException) {
		// session must not be null; its directory id and participant fill the same message key
		// that cleanException(id, rootDN, ...) fills with those two values.
		this(DirectoryMsg.DIR_00032(session.getDirectoryId(),
					   session.getParticipant()),
			 originalException);
	}

	/**
	 * Used only for failures with no underlying exception, so no cause is set.
	 */
	private CouldNotCleanSchemaException(Msg msg) {
		super(msg);
	}

	private CouldNotCleanSchemaException(Msg msg, Throwable originalException) {
		super(msg);
		initCause(originalException);
	}

	/**
	 * Factory method for cleaning exceptions.
	 *
	 * @param id     ID of the schema that could not be cleaned.
	 *
	 * @param rootDN Root DN of the schema.
	 *
	 * @param originalException Original Exception encountered during the attempt
	 *                          to clean the schema.
	 */
	public static CouldNotCleanSchemaException
			cleanException(String id, String rootDN,
						   Throwable originalException) {
		return new CouldNotCleanSchemaException(
				DirectoryMsg.DIR_00032(id, rootDN), originalException);
	}

	/**
	 * Factory method for schema not found.
	 *
	 * @param session Directory session used in the attempt to clean the schema.
	 *
	 * @param originalException Original Exception encountered during the attempt
	 *                          to clean the schema.
	 */
	public static CouldNotCleanSchemaException
			cleanException(DirectorySession session,
						   Throwable originalException) {
		return new CouldNotCleanSchemaException(session, originalException);
	}

	/**
	 * Factory method for cleaning exceptions.
	 *
	 * @param originalException Original Exception encountered during the attempt
	 *                          to clean the schema.
	 */
	public static CouldNotCleanSchemaException
			cleanException(Throwable originalException) {
		return new CouldNotCleanSchemaException(originalException);
	}

	/**
	 * Factory method for cleaning exceptions.  The additional info is not used
	 * in the message.
	 *
	 * @param additionalInfo Any additional info about the exception.
	 *
	 * @param originalException Original Exception encountered during the attempt
	 *                          to clean the schema.
	 */
	public static CouldNotCleanSchemaException
			cleanException(String additionalInfo,
						   Throwable originalException) {
		// Because additionalInfo is dropped, this yields the same exception as
		// cleanException(originalException).
		return new CouldNotCleanSchemaException(originalException);
	}

	/**
	 * Factory method for schema not found.
	 *
	 * @param id     ID of the schema that was not found.
	 *
	 * @param rootDN Root DN of the schema.
	 */
	public static CouldNotCleanSchemaException schemaNotFound(String id,
			String rootDN) {
        // Same message key as cleanException(id, rootDN, ...), but without a cause.
        return new CouldNotCleanSchemaException(
                DirectoryMsg.DIR_00032(id, rootDN));
	}

	/**
	 * Factory method for emptyProperties.
	 */
	public static CouldNotCleanSchemaException emptyProperties() {
		// Fixed message with no arguments and no cause.
		return new CouldNotCleanSchemaException(DirectoryMsg.DIR_00038);
	}

}
