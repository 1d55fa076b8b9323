package fuego.boot;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.CodeSource;

/**
 * An entry of the class cache: a package (dotted) and a simple name, one byte per character, plus
 * where its bytes lie in the cache data file. Classes are named without the ".class" suffix, so
 * "a/b/C.class" is package "a.b", name "C". Entries of the same name are chained through next.
 */
abstract class CachedResource implements LoadedResource {

    CachedResource(ClassCache classCache, int codeSourceIndex, int byteCodeOffset, int byteCodeLength) {
        this.classCache = classCache;
        this.codeSourceIndex = codeSourceIndex;
        this.byteCodeOffset = byteCodeOffset;
        this.byteCodeLength = byteCodeLength;
    }

    /**
     * Entry for an archive or directory path with '/' separators. Null for directories and for
     * names with no '.' (such as "META-INF/LICENSE" or "conf.d/LICENSE"), the same paths the
     * directory helper leaves out: read back, a name with no '.' counts as a class. Resources
     * other than classes may be duplicated.
     */
    static CachedResource fromPath(String path, ClassCache classCache) {
        int slash = path.lastIndexOf('/');
        String name = path.substring(slash + 1);
        if (name.indexOf('.') == -1) {
            return null;
        }
        boolean isClass = name.endsWith(CLASS_EXT) && name.indexOf('.') == name.length() - CLASS_EXT.length();
        if (isClass) {
            name = name.substring(0, name.length() - CLASS_EXT.length());
        }
        String pkg = slash == -1 ? "" : path.substring(0, slash).replace('/', '.');
        return new PathResource(classCache, pkg, name, isClass);
    }

    /**
     * jar:location!/name for an archive, location plus name for a directory.
     */
    static URL urlForResource(URL location, String name) throws MalformedURLException {
        String loc = location.toExternalForm();
        if (loc.endsWith("/")) {
            return new URL(location, name);
        }
        return new URL("jar:" + loc + "!/" + name);
    }

    /**
     * Appends the entry's bytes to channel and records where they went.
     */
    void init(int codeSourceIndex, ByteArrayPool.Entry entry, FileChannel channel) throws ClassCacheWriteException {
        try {
            int offset = (int) channel.position();
            ByteBuffer b = ByteBuffer.wrap(entry.getBytes(), 0, entry.getLength());
            while (b.hasRemaining()) {
                channel.write(b);
            }
            this.byteCodeOffset = offset;
        } catch (IOException ioe) {
            throw new ClassCacheWriteException(ioe);
        }
        this.codeSourceIndex = codeSourceIndex;
        this.byteCodeLength = entry.getLength();
    }

    public CodeSource getCodeSource() {
        return classCache.getCodeSource(codeSourceIndex);
    }

    /**
     * A view of the entry's bytes; the shared buffer's own position is left alone.
     */
    public ByteBuffer getBytecode() {
        ByteBuffer b = inputFile.duplicate();
        b.limit(byteCodeOffset + byteCodeLength);
        b.position(byteCodeOffset);
        return b;
    }

    public void release() {
    }

    InputStream getInputStream() throws IOException {
        ByteBuffer b = getBytecode();
        byte[] bytes = new byte[b.remaining()];
        b.get(bytes);
        return new ByteArrayInputStream(bytes);
    }

    void setInputFile(MappedByteBuffer inputFile) {
        this.inputFile = inputFile;
    }

    CachedResource getNext() {
        return next;
    }

    /**
     * Appends resource at the end of this entry's chain.
     */
    void add(CachedResource resource) {
        CachedResource last = this;
        while (last.next != null) {
            last = last.next;
        }
        last.next = resource;
    }

    boolean isClass() {
        return isClass;
    }

    int getBytecodeOffset() {
        return byteCodeOffset;
    }

    String getName() {
        StringBuilder sb = new StringBuilder();
        append(sb, getPkgBytes(), getPackageOffset(), getPackageLength());
        if (getPackageLength() > 0) {
            sb.append('.');
        }
        append(sb, getNameBytes(), getNameOffset(), getNameLength());
        return sb.toString();
    }

    public String toString() {
        return getName();
    }

    public boolean equals(Object o) {
        if (!(o instanceof CachedResource)) {
            return false;
        }
        CachedResource that = (CachedResource) o;
        return ByteArray.equals(getPkgBytes(), getPackageOffset(), getPackageLength(), that.getPkgBytes(), that.getPackageOffset(), that.getPackageLength())
            && ByteArray.equals(getNameBytes(), getNameOffset(), getNameLength(), that.getNameBytes(), that.getNameOffset(), that.getNameLength());
    }

    public int hashCode() {
        return hashcode;
    }

    abstract byte[] getNameBytes();

    abstract int getNameOffset();

    abstract int getNameLength();

    abstract byte[] getPkgBytes();

    abstract int getPackageOffset();

    abstract int getPackageLength();

    private static void append(StringBuilder sb, byte[] bytes, int offset, int length) {
        for (int i = 0; i < length; i++) {
            sb.append((char) (bytes[offset + i] & 0xFF));
        }
    }

    /**
     * Package and name in arrays of their own, hashed like SharedBufferCachedResource.
     */
    private static final class PathResource extends CachedResource {

        PathResource(ClassCache classCache, String pkg, String name, boolean isClass) {
            super(classCache, -1, 0, 0);
            this.pkg = bytes(pkg);
            this.name = bytes(name);
            this.isClass = isClass;
            this.canDup = !isClass;
            hashcode = ByteArray.computeHashCode(this.pkg, 0, this.pkg.length, 0);
            hashcode = ByteArray.computeHashCode((byte) '.', hashcode);
            hashcode = ByteArray.computeHashCode(this.name, 0, this.name.length, hashcode);
        }

        private static byte[] bytes(String s) {
            byte[] result = new byte[s.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = (byte) s.charAt(i);
            }
            return result;
        }

        byte[] getNameBytes() {
            return name;
        }

        int getNameOffset() {
            return 0;
        }

        int getNameLength() {
            return name.length;
        }

        byte[] getPkgBytes() {
            return pkg;
        }

        int getPackageOffset() {
            return 0;
        }

        int getPackageLength() {
            return pkg.length;
        }

        private final byte[] pkg;

        private final byte[] name;
    }

    private static final String CLASS_EXT = ".class";

    private final ClassCache classCache;

    int codeSourceIndex;

    int byteCodeOffset;

    int byteCodeLength;

    boolean isClass;

    boolean canDup;

    int hashcode;

    private CachedResource next;

    private MappedByteBuffer inputFile;
}
