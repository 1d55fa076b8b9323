/*
 * Represents a catalog jar identified by a file name and a hash code. Its bytes are either held in
 * memory or fetched on demand from the session's project accessor. A factory can register the jar
 * through the accessor, register it but keep the bytes locally, or build an in-memory instance
 * without any accessor call. For the last two, the local flag stops fetchJar from asking the
 * accessor. Shared jars can be updated in place but list no catalogs; other jars list the project
 * revisions that use them and cannot be updated.
 */
package fuego.directory;

import fuego.directory.exception.OperationNotSupportedException;

import java.util.ArrayList;
import java.util.List;

public class DirCatalogJar extends DirObject {

    /**
     * Set once: setJar refuses to replace non-null bytes, and only updateJar overwrites them.
     */
    private byte[] m_bytes = null;
    private String m_fileName;
    private long m_hashCode;
    /**
     * True for jars built by createInMemoryJar or createLocalJar, whose bytes are held here rather
     * than read through the accessor.
     */
    private boolean m_localJar = false;
    private boolean m_sharedJar = false;

    public DirCatalogJar(DirectorySession directorySession,
            int in, String fileName,
            long hashCode, String internalId, boolean sharedJar) {
        super(directorySession, in, internalId);
        this.m_fileName = fileName;
        this.m_hashCode = hashCode;
        this.m_sharedJar = sharedJar;
    }


    /**
     * Each public factory passes false for sharedJar.
     */
    public static DirCatalogJar create(DirectorySession directorySession,
            String fileName, long hashCode,
            byte[] bytes) throws DirectoryException {
        return create(directorySession, fileName, hashCode, bytes, false);
    }

    /**
     * Skips the session check and the accessor: the jar gets in -1 and an empty internal id, and
     * exists only in this object.
     */
    public static DirCatalogJar createInMemoryJar(DirectorySession directorySession,
            String fileName, long hashCode,
            byte[] bytes) {
        return createInMemoryJar(directorySession, fileName, hashCode, bytes, false);
    }

    public static DirCatalogJar createLocalJar(DirectorySession directorySession,
            String fileName, long hashCode, byte[] bytes) throws DirectoryException {
        return createLocalJar(directorySession, fileName, hashCode, bytes, false);
    }

    public static DirCatalogJar fetch(DirectorySession directorySession, int in) throws DirectoryException {
        Directory.checkSession(directorySession);
        return directorySession.getProjectAccessor().fetchCatalogJarByIn(in);
    }

    /**
     * Fetches each in separately, checking the session every time, and keeps the input order. An
     * empty array gives an empty result.
     */
    public static DirCatalogJar[] fetchAllByIns(DirectorySession directorySession, int[] ins) throws DirectoryException {
        List<DirCatalogJar> ret = new ArrayList<DirCatalogJar>();
        for (int in : ins) {
            ret.add(DirCatalogJar.fetch(directorySession, in));
        }
        return ret.toArray(new DirCatalogJar[ret.size()]);
    }

    public static DirCatalogJar fetchByFileNameAndHashCode(DirectorySession directorySession, String fileName, long hashCode) throws DirectoryException {
        return fetchByFileNameAndHashCode(directorySession, fileName, hashCode, false);
    }

    public String getDisplayName() {
        return getId();
    }

    public String getFileName() {
        return m_fileName;
    }

    public long getHashCode() {
        return m_hashCode;
    }

    public String getId() {
        // Example: file name "lib.jar" with in 7 gives "lib.jar:7".
        return getFileName() + ":" + getIn();
    }

    public boolean isSharedJar() {
        return m_sharedJar;
    }

    public void delete() throws DirectoryException {
        // Goes through the administrator session, whereas fetchJar uses the plain session.
        getDirectoryAdministratorSession().getProjectAccessor().deleteCatalogJar(this);
    }

    public void setJar(byte[] bytes) {
        // Passing null leaves the jar settable. Jars from the in-memory and local factories
        // already hold bytes, so setJar throws for them unless they were given null.
        if (this.m_bytes == null) {
            this.m_bytes = bytes;
        } else {
            throw new UnsupportedOperationException("setJar");
        }
    }

    public byte[] getJar() {
        return m_bytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DirCatalogJar)) {
            return false;
        }
        DirCatalogJar catalogJar = (DirCatalogJar) obj;

        // Equality ignores in, the internal id and the shared flag, so a fetched jar equals an
        // in-memory one with the same name and hash code. The other jar's file name must be
        // non-null.
        return catalogJar.getFileName().equals(getFileName())
                && catalogJar.getHashCode() == getHashCode();
    }

    public DirProjectRevision[] fetchCatalogs() throws DirectoryException {
        // Shared jars return an empty array without calling the accessor.
        if (isSharedJar()) {
            return new DirProjectRevision[0];
        }
        DirectorySession directorySession = this.getDirectoryAdministratorSession();
        List<DirProjectRevision> ret = new ArrayList<DirProjectRevision>();
        // Each catalog in is resolved with its own fetch, in the order the accessor returns them.
        for (int in : directorySession.getProjectAccessor().fetchCatalogsInForJar(this.getIn())) {
            ret.add(DirProjectRevision.fetch(directorySession, in));
        }
        return ret.toArray(new DirProjectRevision[ret.size()]);
    }

    public byte[] fetchJar() throws DirectoryException {
        byte[] jar = getJar();
        // Bytes read from the accessor are returned but not kept in m_bytes, so every call on a
        // non-local jar without bytes fetches again. A local jar without bytes returns null.
        if (jar == null) {
            if (!this.m_localJar) {
                jar = getDirectorySession().getProjectAccessor().
                        fetchCatalogJar(this);
            }
        }
        return jar;
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits, so 4294967301L gives 5. Equal jars share m_hashCode,
        // which keeps this consistent with equals.
        return (int) getHashCode();
    }

    public void refresh() throws DirectoryException {
        throw new OperationNotSupportedException("refresh", getId());
    }

    public void update() throws DirectoryException {
        throw new OperationNotSupportedException("update", getId());
    }

    /**
     * The accessor is called first, so the hash code and the held bytes change only if that call
     * succeeds. Because hashCode derives from m_hashCode, call this only while the
     * jar is not a key in a hash-based collection.
     */
    public void updateJar(long hashCode, byte[] jar) throws DirectoryException {
        if (isSharedJar()) {
            getDirectoryAdministratorSession().getProjectAccessor().updateCatalogJarJar(this, hashCode, jar);
            this.m_hashCode = hashCode;
            this.m_bytes = jar;
        } else {
            throw new OperationNotSupportedException("update non shared", getId());
        }
    }

    private static DirCatalogJar create(DirectorySession directorySession,
            String fileName, long hashCode, byte[] bytes, boolean sharedJar) throws DirectoryException {
        Directory.checkSession(directorySession);
        // The assertion is checked only when assertions are enabled.
        assert bytes != null : "bytes can not be null";
        return directorySession.getProjectAccessor().createCatalogJar(fileName, hashCode, bytes, sharedJar);
    }

    private static DirCatalogJar createInMemoryJar(DirectorySession directorySession,
            String fileName, long hashCode, byte[] bytes, boolean sharedJar) {
        assert bytes != null : "bytes can not be null";
        DirCatalogJar catalogJar = new DirCatalogJar(directorySession, -1, fileName, hashCode, "",sharedJar);
        catalogJar.m_localJar = true;
        catalogJar.m_bytes = bytes;
        return catalogJar;
    }

    private static DirCatalogJar createLocalJar(DirectorySession directorySession,
            String fileName, long hashCode, byte[] bytes, boolean sharedJar) throws DirectoryException {
        Directory.checkSession(directorySession);
        assert bytes != null : "bytes can not be null";
        // The accessor receives null in place of the bytes, which are then attached to the
        // returned object and marked local.
        DirCatalogJar catalogJar =  directorySession.getProjectAccessor().createCatalogJar(fileName, hashCode, null, sharedJar);
        catalogJar.m_localJar = true;
        catalogJar.m_bytes = bytes;
        return catalogJar;
    }

    private static DirCatalogJar fetchByFileNameAndHashCode(DirectorySession directorySession, String fileName, long hashCode, boolean sharedJar) throws DirectoryException {
        Directory.checkSession(directorySession);
        return directorySession.getProjectAccessor().fetchCatalogJarByFileNameAndHashCode(fileName, hashCode, sharedJar);
    }
    static final long serialVersionUID = 3460050370092972435L;
    static final long serialCheck = -7855985691695042544L;

}
