package fuego.boot;

import java.nio.ByteBuffer;
import java.security.CodeSource;

/**
 * A class read by a helper into a pooled buffer, outside the cache file.
 */
final class ResourceFromHelper implements LoadedResource {

    private ResourceFromHelper(ByteArrayPool.Entry entry, CodeSource codeSource) {
        this.entry = entry;
        this.codeSource = codeSource;
    }

    /**
     * Null when the helper cannot read the class.
     */
    static ResourceFromHelper fromClass(ClassCache classCache, String className, ClassHelper helper) {
        ByteArrayPool.Entry entry = helper.loadBytecode(className, classCache.getByteArrayPool());
        return entry == null ? null : new ResourceFromHelper(entry, helper.getCodeSource());
    }

    public ByteBuffer getBytecode() {
        return ByteBuffer.wrap(entry.getBytes(), 0, entry.getLength());
    }

    public CodeSource getCodeSource() {
        return codeSource;
    }

    public void release() {
        entry.release();
    }

    private final ByteArrayPool.Entry entry;

    private final CodeSource codeSource;
}
