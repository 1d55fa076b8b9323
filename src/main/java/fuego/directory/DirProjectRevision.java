package fuego.directory;

/**
 * A deployed revision of a project, whose catalogs use catalog jars.
 */
public class DirProjectRevision {

    private final int in;
    private final String project;
    private final String revision;

    public DirProjectRevision(int in, String project, String revision) {
        this.in = in;
        this.project = project;
        this.revision = revision;
    }

    /**
     * @return the revision, or null when there is none with that in
     */
    public static DirProjectRevision fetch(DirectorySession session, int in) throws DirectoryException {
        Directory.checkSession(session);
        return session.getProjectAccessor().fetchProjectRevision(in);
    }

    public int getIn() {
        return in;
    }

    @Override
    public String toString() {
        return project + ' ' + revision;
    }
}
