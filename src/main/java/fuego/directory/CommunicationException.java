/*
 * Builds runtime failures for lost or failed communication with a directory. Each constructor or
 * factory selects a DIR message for the directory id or URL and, where a Throwable is given,
 * attaches it with initCause.
 */
package fuego.directory;

import static fuego.directory.msg.DirectoryMsg.*;

import oracle.bpm.resources.Msg;

public class CommunicationException extends DirectoryRuntimeException {

    public CommunicationException(String directoryId) {
        super(DIR_00016(directoryId));
    }

    public CommunicationException(String directoryId, Throwable e) {
        this(DIR_00016(directoryId));
        initCause(e);
    }

    protected CommunicationException(Msg msg) {
        super(msg);
    }

    public static CommunicationException connectionLost(String url, Throwable e) {
        // The cause is attached after construction because the Msg constructor takes no Throwable.
        CommunicationException ce = new CommunicationException(DIR_00500(url));
        ce.initCause(e);
        return ce;
    }

    public static CommunicationException couldNotReadDirectoryRoot(String url, Throwable e) {
        CommunicationException ce = new CommunicationException(DIR_00801(url));
        ce.initCause(e);
        return ce;
    }

    public static CommunicationException couldNotReadSchemaVersion() {
        return new CommunicationException(DIR_00800);
    }

    public static CommunicationException wrap(DirectorySession session, Throwable e) {
        return new CommunicationException(session.getDirectoryId(), e);
    }

    /**
     * The endpoint URL fills the same message slot as a directory id.
     */
    public static CommunicationException wrap(String serviceEndpointURL, Throwable e) {
        return new CommunicationException(serviceEndpointURL, e);
    }
}
