package fuego.boot;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The entries of a class cache, looked up by their hashcode field and equals. Only the head of
 * each chain of same-named entries is held here.
 *
 * Stored layout: entry count, name bytes length, name bytes, then per head its record, the number
 * of chained entries and their records. A record is package offset (int), package length (short),
 * name offset (int), name length (short), code source index, bytecode offset, bytecode length and
 * hash (ints); the offsets point into the name bytes.
 */
final class ClassSet {

    ClassSet() {
    }

    static ClassSet read(ClassCache classCache, MappedByteBuffer mbb) throws IOException {
        ClassSet result = new ClassSet();
        int count = mbb.getInt();
        byte[] names = new byte[mbb.getInt()];
        mbb.get(names);
        for (int i = 0; i < count; i++) {
            CachedResource head = readEntry(classCache, names, mbb);
            for (int chained = mbb.getInt(); chained > 0; chained--) {
                head.add(readEntry(classCache, names, mbb));
            }
            result.put(head);
        }
        return result;
    }

    void write(RandomAccessFile raf) throws IOException {
        ByteArrayOutputStream names = new ByteArrayOutputStream();
        for (CachedResource head : entries) {
            for (CachedResource r = head; r != null; r = r.getNext()) {
                names.write(r.getPkgBytes(), r.getPackageOffset(), r.getPackageLength());
                names.write(r.getNameBytes(), r.getNameOffset(), r.getNameLength());
            }
        }
        raf.writeInt(entries.size());
        raf.writeInt(names.size());
        raf.write(names.toByteArray());
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(records);
        int offset = 0;
        for (CachedResource head : entries) {
            offset = writeEntry(out, head, offset);
            int chained = 0;
            for (CachedResource r = head.getNext(); r != null; r = r.getNext()) {
                chained++;
            }
            out.writeInt(chained);
            for (CachedResource r = head.getNext(); r != null; r = r.getNext()) {
                offset = writeEntry(out, r, offset);
            }
        }
        out.flush();
        raf.write(records.toByteArray());
    }

    CachedResource get(CachedResource resource) {
        List<CachedResource> bucket = buckets.get(resource.hashcode);
        if (bucket != null) {
            for (CachedResource r : bucket) {
                if (resource.equals(r)) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * An entry equal to one already present is chained to it when it may be duplicated, and
     * dropped otherwise, so the first location found wins.
     */
    boolean add(CachedResource resource) {
        CachedResource present = get(resource);
        if (present == null) {
            put(resource);
            return true;
        }
        if (resource.canDup) {
            present.add(resource);
        }
        return false;
    }

    CachedResource getFromClassName(String className) {
        return getFromPath(className.replace('.', '/') + ".class", null);
    }

    /**
     * path uses '/' separators; "a/b/C.class" finds the class a.b.C.
     */
    CachedResource getFromPath(String path, ClassCache classCache) {
        CachedResource key = CachedResource.fromPath(path, classCache);
        return key == null ? null : get(key);
    }

    Iterator iterator() {
        return entries.iterator();
    }

    private void put(CachedResource resource) {
        List<CachedResource> bucket = buckets.get(resource.hashcode);
        if (bucket == null) {
            bucket = new ArrayList<CachedResource>(1);
            buckets.put(resource.hashcode, bucket);
        }
        bucket.add(resource);
        entries.add(resource);
    }

    private static CachedResource readEntry(ClassCache classCache, byte[] names, MappedByteBuffer mbb) {
        int packageOffset = mbb.getInt();
        short packageLength = mbb.getShort();
        int nameOffset = mbb.getInt();
        short nameLength = mbb.getShort();
        int codeSourceIndex = mbb.getInt();
        int byteCodeOffset = mbb.getInt();
        int byteCodeLength = mbb.getInt();
        int hash = mbb.getInt();
        return new SharedBufferCachedResource(classCache, names, packageOffset, packageLength, nameOffset, nameLength, codeSourceIndex, byteCodeOffset, byteCodeLength, hash);
    }

    /**
     * Returns the offset of the next entry's name bytes, which write laid out in the same order.
     */
    private static int writeEntry(DataOutputStream out, CachedResource r, int offset) throws IOException {
        out.writeInt(offset);
        out.writeShort(r.getPackageLength());
        out.writeInt(offset + r.getPackageLength());
        out.writeShort(r.getNameLength());
        out.writeInt(r.codeSourceIndex);
        out.writeInt(r.byteCodeOffset);
        out.writeInt(r.byteCodeLength);
        out.writeInt(r.hashcode);
        return offset + r.getPackageLength() + r.getNameLength();
    }

    private final Map<Integer, List<CachedResource>> buckets = new HashMap<Integer, List<CachedResource>>();

    private final List<CachedResource> entries = new ArrayList<CachedResource>();
}
