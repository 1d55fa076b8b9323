package fuego.directory.provider;

import fuego.directory.DirCatalogJar;
import fuego.directory.DirProjectRevision;
import fuego.directory.DirectoryException;

/**
 * What a directory service does with catalog jars and the project revisions that use them.
 */
public interface ProjectAccessor {

    /**
     * @param bytes the jar's content; null for a jar kept only by the caller
     */
    DirCatalogJar createCatalogJar(String fileName, long hashCode, byte[] bytes, boolean sharedJar) throws DirectoryException;

    DirCatalogJar fetchCatalogJarByIn(int in) throws DirectoryException;

    DirCatalogJar fetchCatalogJarByFileNameAndHashCode(String fileName, long hashCode, boolean sharedJar) throws DirectoryException;

    byte[] fetchCatalogJar(DirCatalogJar jar) throws DirectoryException;

    void updateCatalogJarJar(DirCatalogJar jar, long hashCode, byte[] bytes) throws DirectoryException;

    void deleteCatalogJar(DirCatalogJar jar) throws DirectoryException;

    /**
     * @return the ins of the project revisions whose catalogs use the jar
     */
    int[] fetchCatalogsInForJar(int jarIn) throws DirectoryException;

    DirProjectRevision fetchProjectRevision(int in) throws DirectoryException;
}
