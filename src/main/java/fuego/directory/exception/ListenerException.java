/*
 * Wraps any throwable from listener handling in a directory exception, copying its message into
 * the text and keeping it as the cause.
 */
package fuego.directory.exception;

import fuego.directory.DirectoryException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

public class ListenerException extends DirectoryException {

    private ListenerException(Msg msgKey, Throwable cause) {
        super(msgKey, cause);
    }

    public static ListenerException wrapException(Throwable t) {
        // t must not be null here.
        return new ListenerException(DirectoryMsg.DIR_00005(t.getMessage()), t);
    }
}
