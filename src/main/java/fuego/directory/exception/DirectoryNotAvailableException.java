/*
 * Builds the unchecked error raised when the directory cannot be initialized, with one fixed
 * message and the given throwable recorded as its cause.
 */
package fuego.directory.exception;

import fuego.directory.DirectoryRuntimeException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 *  This exception is thrown when enterprise directory implementations cannot
 *  be initialized.
 */
public class DirectoryNotAvailableException extends DirectoryRuntimeException {

    protected DirectoryNotAvailableException(Msg msg) {
        super(msg);
    }

    /**
     * The message carries no detail from t, so the underlying error is reached only through
     * getCause.
     */
    public static DirectoryNotAvailableException wrapDNAException(Throwable t) {
        DirectoryNotAvailableException result =
                new DirectoryNotAvailableException(DirectoryMsg.DIR_00700);
        result.initCause(t);
        return result;
    }
}
