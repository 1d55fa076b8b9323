package fuego.directory.exception;

import fuego.directory.DirectoryException;
import fuego.directory.DirectorySession;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 * This exception is thrown when a Directory Provider attempts to rebuild a
 * schema in the existing repository
 */
public class CouldNotRebuildSchemaException extends DirectoryException {

    /**
     * Constructors are private, so instances come only from the factory methods below.
     */
    private CouldNotRebuildSchemaException(Msg msg) {
        super(msg);
    }

    private CouldNotRebuildSchemaException(Msg msg, Throwable originalException) {
        super(msg);
        initCause(originalException);
    }

    /**
	 * Factory method to create an exception from a String cause.
	 *
	 * @param session Directory session that we were trying to rebuild the schema
	 *         in.  This session must not be null.
	 *
	 * @param cause   Some error message.
	 */
	public static CouldNotRebuildSchemaException create(DirectorySession session,
														String cause) {
		// Reports a text cause against the session's directory id; no Throwable is attached.
		final Msg msg =
			DirectoryMsg.DIR_00042(session.getDirectoryId(), cause);
		return new CouldNotRebuildSchemaException(msg);
	}

	/**
	 * Factory method to create an exception from a Throwable.
	 *
	 * @param session Directory session that we were trying to rebuild the schema
	 *         in.  This session must not be null.
	 *
	 * @param cause   A cause.
	 */
	public static CouldNotRebuildSchemaException create(DirectorySession session,
														Throwable cause) {
		// session must not be null; its directory id and participant fill the same message key
		// used by rebuildException(id, rootDN, ...).
		final Msg msg =
			DirectoryMsg.DIR_00032(session.getDirectoryId(), session.getParticipant());
		return new CouldNotRebuildSchemaException(msg, cause);
	}

	/**
	 * Factory method for rebuild exceptions.
	 *
	 * @param originalException Exception that was thrown while trying to
	 *         rebuild.
	 */
	public static CouldNotRebuildSchemaException
			rebuildException(Throwable originalException) {
		// originalException must not be null; its message, which may be null, is passed into the
		// text.
		final Msg msg = DirectoryMsg.DIR_00033(originalException.getMessage());
		return new CouldNotRebuildSchemaException(msg, originalException);
	}

	/**
	 * Factory method for rebuild exceptions.
	 *
	 * @param session           Session of the schema that could not be rebuilt.
	 * @param originalException Exception that was thrown while trying to
	 *         rebuild.
	 */
	public static CouldNotRebuildSchemaException
			rebuildException(DirectorySession session,
							 Throwable originalException) {
		// Same result as create(session, originalException).
		return create(session, originalException);
	}

	/**
	 * Factory method for rebuild exceptions.
	 *
	 * @param id      ID of the schema that could not be rebuilt.
	 * @param rootDN  Root DN of the schema.
	 *
	 * @param originalException Exception that was thrown while trying to
	 *         rebuild.
	 */
	public static CouldNotRebuildSchemaException
			rebuildException(String id, String rootDN,
							 Throwable originalException) {
		return new CouldNotRebuildSchemaException(DirectoryMsg.DIR_00032(id, rootDN), originalException);
	}

	/**
	 * Factory method for exceptions for when a required property is missing
	 * from the properties file.
	 *
	 * @param property  The name of the missing property.
	 */
	public static CouldNotRebuildSchemaException
			missingProperties(String property) {
		// The property name is the only argument; no cause is attached.
		return new CouldNotRebuildSchemaException(DirectoryMsg.DIR_00035(property));
	}

	/**
	 * Factory method for exceptions for when schema information could not be
	 * found during a rebuild.
	 */
	public static CouldNotRebuildSchemaException schemaNotFound(String id,
																String rootDN) {
		// Same message as rebuildException(id, rootDN, ...), but with no cause.
		return new CouldNotRebuildSchemaException(DirectoryMsg.DIR_00032(id, rootDN));
	}

	/**
	 * Factory method for the case where the properties file was empty.
	 *
	 */
	public static CouldNotRebuildSchemaException emptyProperties() {
		// An empty file and a non-properties file get different fixed messages.
		return new CouldNotRebuildSchemaException(DirectoryMsg.DIR_00034);
	}

	/**
	 * Factory method for the case where the properties files isn't even a
	 * properties file.
	 *
	 */
	public static CouldNotRebuildSchemaException invalidPropertiesFile() {
		return new CouldNotRebuildSchemaException(DirectoryMsg.DIR_00036);
	}

}
