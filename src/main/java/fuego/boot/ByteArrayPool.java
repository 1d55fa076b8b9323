package fuego.boot;

import java.util.ArrayDeque;

/**
 * Reusable byte arrays, kept in buckets of power-of-two sizes up to 1 MB. Larger arrays are
 * allocated at their exact size and not kept.
 */
final class ByteArrayPool {

    /**
     * A byte array lent by the pool; the first getLength() bytes hold the data. The entry must not
     * be used after release().
     */
    static final class Entry {

        Entry(ByteArrayPool pool, byte[] bytes, int length) {
            this.pool = pool;
            this.bytes = bytes;
            this.length = length;
        }

        byte[] getBytes() {
            return bytes;
        }

        int getLength() {
            return length;
        }

        void release() {
            if (bytes != null) {
                pool.giveBack(bytes);
                bytes = null;
            }
        }

        private final ByteArrayPool pool;
        private byte[] bytes;
        private final int length;
    }

    private ByteArrayPool() {
        free = new ArrayDeque[MAX_BUCKET + 1];
        for (int i = 0; i < free.length; i++) {
            free[i] = new ArrayDeque<byte[]>();
        }
    }

    static ByteArrayPool create() {
        return new ByteArrayPool();
    }

    /**
     * Returns an entry whose length is size and whose array holds at least size bytes.
     */
    synchronized Entry findAvailableEntry(int size) {
        int bucket = bucketOf(size);
        byte[] bytes = null;
        if (bucket <= MAX_BUCKET) {
            bytes = free[bucket].pollLast();
            if (bytes == null) {
                bytes = new byte[1 << bucket];
            }
        } else {
            bytes = new byte[size];
        }
        return new Entry(this, bytes, size);
    }

    private synchronized void giveBack(byte[] bytes) {
        int bucket = bucketOf(bytes.length);
        if (bucket <= MAX_BUCKET && bytes.length == 1 << bucket && free[bucket].size() < MAX_KEPT) {
            free[bucket].addLast(bytes);
        }
    }

    /**
     * The smallest k with 2^k >= size.
     */
    private static int bucketOf(int size) {
        return size <= 1 ? 0 : 32 - Integer.numberOfLeadingZeros(size - 1);
    }

    private static final int MAX_BUCKET = 20;

    private static final int MAX_KEPT = 4;

    private final ArrayDeque<byte[]>[] free;
}
