package fuego.directory;

import oracle.bpm.lang.DefaultRuntimeException;
import oracle.bpm.resources.Msg;

/**
 * Unchecked exception of the directory library.
 */
public class DirectoryRuntimeException extends DefaultRuntimeException {

    public DirectoryRuntimeException(Msg msg) {
        super(msg);
    }

    /**
     * Carries the message of the checked exception, which becomes the cause.
     */
    public static DirectoryRuntimeException wrapException(DirectoryException e) {
        DirectoryRuntimeException re = new DirectoryRuntimeException(e.getKey());
        re.initCause(e);
        return re;
    }

    static final long serialVersionUID = 1L;
}
