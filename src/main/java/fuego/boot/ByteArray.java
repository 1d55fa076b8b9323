package fuego.boot;

/**
 * Comparison and hashing of byte slices. Hashing folds byte by byte, so hashing "a", then ".",
 * then "b" gives the same value as hashing "a.b" in one pass.
 */
final class ByteArray {

    private ByteArray() {
    }

    static boolean equals(byte[] a, int aOffset, int aLength, byte[] b, int bOffset, int bLength) {
        if (aLength != bLength) {
            return false;
        }
        for (int i = 0; i < aLength; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    static int computeHashCode(byte[] bytes, int offset, int length, int seed) {
        int result = seed;
        for (int i = 0; i < length; i++) {
            result = computeHashCode(bytes[offset + i], result);
        }
        return result;
    }

    static int computeHashCode(byte b, int seed) {
        return 31 * seed + b;
    }
}
