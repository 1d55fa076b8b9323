/*
 * Gives directory failures a Msg-keyed message and, through one constructor, the directory and
 * participant ids involved. A handler can also attach the DirObject that failed through a setter.
 */
package fuego.directory;

import oracle.bpm.lang.DefaultException;
import oracle.bpm.resources.Msg;

/**
 * Checked exception of the directory library. The message is the Msg key.
 */
public class DirectoryException extends DefaultException {

    private String directoryId;
    private String participantId;
    /**
     * Transient, so it is not written when the exception is serialized, and a deserialized
     * exception returns null for it.
     */
    private transient DirObject originalDirObject;

    public DirectoryException() {
        super();
    }

    public DirectoryException(Msg msg) {
        super(msg);
    }

    public DirectoryException(Msg msg, Throwable cause) {
        super(msg, cause);
    }

    /**
     * The only constructor that sets the two ids; the others leave them null.
     */
    public DirectoryException(Msg msg, String directoryId, String participantId) {
        super(msg);
        this.directoryId = directoryId;
        this.participantId = participantId;
    }

    public String getDirectoryId() {
        return directoryId;
    }

    public String getParticipantId() {
        return participantId;
    }

    /**
     * The object whose operation failed, kept for handlers.
     */
    public DirObject getOriginalDirObject() {
        return originalDirObject;
    }

    public void setOriginalDirObject(DirObject originalDirObject) {
        this.originalDirObject = originalDirObject;
    }

    static final long serialVersionUID = 1L;
}
