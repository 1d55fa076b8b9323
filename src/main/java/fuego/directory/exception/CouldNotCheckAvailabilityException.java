package fuego.directory.exception;

import fuego.directory.DirectoryRuntimeException;
import fuego.directory.msg.DirectoryMsg;

/**
 * This exception is thrown when a Directory Provider implementation is unable to
 * determine whether a schema is available.  This exception carries as its cause,
 * the original exception that was encountered.
 */
public class CouldNotCheckAvailabilityException extends DirectoryRuntimeException {

    /**
     * @param id The ID of the schema whose availability was being requrested
     * when the initial exception was thrown
     */
    public CouldNotCheckAvailabilityException(String id) {
        // Unchecked, so callers need not declare it; this constructor leaves the cause unset.
        super(DirectoryMsg.DIR_00016(id));
    }

    public CouldNotCheckAvailabilityException(String id,
                                              Throwable originalException) {
        // The message is built first; the cause is attached afterwards and may be null.
        this(id);
        this.initCause(originalException);
    }
}
