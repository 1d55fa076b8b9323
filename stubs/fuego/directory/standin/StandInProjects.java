// Stands in for the directory service: catalog jars and the project revisions that use them.
package fuego.directory.standin;

import fuego.directory.DirCatalogJar;
import fuego.directory.DirProjectRevision;
import fuego.directory.DirectoryException;
import fuego.directory.exception.DirObjectAlreadyExistsException;
import fuego.directory.msg.DirectoryMsg;
import fuego.directory.provider.ProjectAccessor;
import fuego.directory.standin.StandInDirectory.Jar;
import fuego.directory.standin.StandInDirectory.Revision;

import java.util.Arrays;

/**
 * Catalog jars of the stand-in directory; one jar per file name, hash code and shared flag.
 */
final class StandInProjects extends StandInAccessor implements ProjectAccessor {

    StandInProjects(StandInDirectory directory) {
        super(directory);
    }

    public DirCatalogJar createCatalogJar(String fileName, long hashCode, byte[] bytes, boolean sharedJar) throws DirectoryException {
        Jar existing = find(fileName, hashCode, sharedJar);
        if (existing != null) {
            throw new DirObjectAlreadyExistsException(null, build(existing));
        }
        Jar jar = new Jar(directory.nextIn(), fileName, hashCode, bytes == null ? null : bytes.clone(), sharedJar);
        directory.jars.put(jar.in, jar);
        return build(jar);
    }

    public DirCatalogJar fetchCatalogJarByIn(int in) {
        Jar jar = directory.jars.get(in);
        return jar == null ? null : build(jar);
    }

    public DirCatalogJar fetchCatalogJarByFileNameAndHashCode(String fileName, long hashCode, boolean sharedJar) {
        Jar jar = find(fileName, hashCode, sharedJar);
        return jar == null ? null : build(jar);
    }

    public byte[] fetchCatalogJar(DirCatalogJar jar) throws DirectoryException {
        byte[] bytes = stored(jar).bytes;
        return bytes == null ? null : bytes.clone();
    }

    public void updateCatalogJarJar(DirCatalogJar jar, long hashCode, byte[] bytes) throws DirectoryException {
        Jar stored = stored(jar);
        stored.hashCode = hashCode;
        stored.bytes = bytes == null ? null : bytes.clone();
    }

    public void deleteCatalogJar(DirCatalogJar jar) throws DirectoryException {
        directory.jars.remove(stored(jar).in);
    }

    public int[] fetchCatalogsInForJar(int jarIn) {
        return directory.revisions.values().stream()
                                  .filter(r -> Arrays.stream(r.jarIns).anyMatch(in -> in == jarIn))
                                  .mapToInt(r -> r.in)
                                  .toArray();
    }

    public DirProjectRevision fetchProjectRevision(int in) {
        Revision r = directory.revisions.get(in);
        return r == null ? null : new DirProjectRevision(r.in, r.project, r.revision);
    }

    private Jar find(String fileName, long hashCode, boolean sharedJar) {
        for (Jar jar : directory.jars.values()) {
            if (jar.fileName.equals(fileName) && jar.hashCode == hashCode && jar.shared == sharedJar) {
                return jar;
            }
        }
        return null;
    }

    private DirCatalogJar build(Jar jar) {
        return new DirCatalogJar(session, jar.in, jar.fileName, jar.hashCode, String.valueOf(jar.in), jar.shared);
    }

    private Jar stored(DirCatalogJar jar) throws DirectoryException {
        Jar stored = directory.jars.get(jar.getIn());
        if (stored == null) {
            throw new DirectoryException(DirectoryMsg.DIR_00031(jar.getInternalId()));
        }
        return stored;
    }
}
