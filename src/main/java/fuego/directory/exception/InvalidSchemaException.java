package fuego.directory.exception;

import fuego.directory.AuthenticationException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 * This exception is thrown when a Schema is not properly initialized.  This
 * may be because the Schema was not properly created or if required startup
 * information is missing or invalid.
 */
public class InvalidSchemaException extends AuthenticationException {

    /**
     * Extends AuthenticationException, so handlers for that type also catch schema errors,
     * including both schema-version subclasses.
     */
    public InvalidSchemaException(Msg msg) {
        super(msg);
    }

    /**
	 * Create an InvalidSchemaException.
	 *
	 * @param id ID of the invalid schema.
	 */
	public InvalidSchemaException(String id) {
        super(DirectoryMsg.DIR_00009(id));
    }

    /**
     * Same message as the one-argument form; originalException is attached afterwards.
     */
    public InvalidSchemaException(String id, Throwable originalException) {
        this(id);
		initCause(originalException);
	}

    public InvalidSchemaException(Msg msg, Throwable cause) {
        super(msg);
        initCause(cause);
    }

    public static InvalidSchemaException cannotFindSchemaInformation(String type) {
        return new InvalidSchemaException(DirectoryMsg.DIR_00043(type));
    }

    public static InvalidSchemaException notInitialized(String schema,
                                                        Throwable originalException) {
        final InvalidSchemaException result =
                new InvalidSchemaException(DirectoryMsg.DIR_00010(schema));
        result.initCause(originalException);
        return result;
    }

    /**
     * Same message as the two-argument overload, but with no cause.
     */
    public static InvalidSchemaException notInitialized(String schema) {
        return new InvalidSchemaException(DirectoryMsg.DIR_00010(schema));
    }
}
