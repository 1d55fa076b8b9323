/*
 * Represents a cached class resource whose package and simple name are byte ranges in a buffer
 * shared with other entries, so lookups never build Strings. equals compares either a String or
 * another CachedResource byte by byte, package first and then name, with a '.' implied between
 * them when a package is present. The superclass keeps code source and bytecode position, and the
 * getters give it access to the name ranges.
 */
package fuego.boot;

public final class SharedBufferCachedResource extends CachedResource {
    public SharedBufferCachedResource(ClassCache classCache, byte[] bytes, int packageOffset, short packageLength, int nameOffset, short nameLength, int codeSourceIndex, int byteCodeOffset, int byteCodeLength, int hashCode) {
        super(classCache, codeSourceIndex, byteCodeOffset, byteCodeLength);

        sharedBuffer = bytes;
        this.packageOffset = packageOffset;
        this.packageLength = packageLength;
        this.nameOffset = nameOffset;
        this.nameLength = nameLength;
        isClass = true;
        // Any '.' in the name range marks the resource as not a class.
        for (int i = 0; i < nameLength; i++) {
            byte b = bytes[nameOffset + i];
            if (b == '.')
                isClass = false;
        }

        // The hash is taken from the caller rather than computed here.
        hashcode = hashCode;
    }

    public boolean equals(Object o) {
        boolean result = this == o;
        if (!result) {
            if (o instanceof String) {
                String text = (String) o;
                // The length check comes first; e.g. package "pkg" and name "Foo" give length 7,
                // matching only strings like "pkg.Foo".
                if (text.length() != length())
                    return false;
                int strIndex = 0;
                int bufferOffset = packageOffset;
                if (packageLength > 0) {
                    for (int i = 0; i < packageLength; i++) {
                        // Each char is narrowed to its low byte before comparing, so only
                        // characters that fit in one byte compare meaningfully.
                        if (((byte) text.charAt(strIndex++)) != sharedBuffer[bufferOffset++]) {
                            return false;
                        }
                    }
                    // The separator is only expected when a package exists; with an empty package
                    // the text must equal the name alone.
                    if ((text.charAt(strIndex++) != '.')) {
                        return false;
                    }
                }
                bufferOffset = nameOffset;

                for (int i = 0; i < nameLength; i++) {
                    if (((byte) text.charAt(strIndex++)) != sharedBuffer[bufferOffset++]) {
                        return false;
                    }
                }
                result = true;
            } else if (o instanceof CachedResource) {
                CachedResource that = (CachedResource) o;
                //first compare package section:
                result = ByteArray.equals(getPkgBytes(), getPackageOffset(), getPackageLength(), that.getPkgBytes(), that.getPackageOffset(), that.getPackageLength());
                if (result) {
                    //now compare class name itself:
                    result = ByteArray.equals(getNameBytes(), getNameOffset(), getNameLength(), that.getNameBytes(), that.getNameOffset(), that.getNameLength());
                }
            }
        }
        return result;
    }

    public int hashCode() {
        // The hashcode field alone, which holds package bytes, '.', then name bytes as equals
        // compares them; offsets and the shared buffer are left out.
        return super.hashCode();
    }

    protected char getNameCharAt(int i) {
        if (i < 0 || i >= nameLength)
            throw new IndexOutOfBoundsException();
        // Masking with 0xFF maps bytes 0x80 and above to chars 128 to 255 instead of negative
        // values.
        return (char) (sharedBuffer[nameOffset + i] & 0x00FF);
    }

    protected char getPackageCharAt(int i) {
        if (i < 0 || i >= packageLength)
            throw new IndexOutOfBoundsException();
        return (char) (sharedBuffer[packageOffset + i] & 0x00FF);
    }

    protected void calculateHash() {
        // Chains the package bytes, a '.', and the name bytes into one hash, feeding each result
        // into the next step.
        hashcode = ByteArray.computeHashCode(sharedBuffer, packageOffset, packageLength, 0);
        hashcode = ByteArray.computeHashCode((byte) '.', hashcode);
        hashcode = ByteArray.computeHashCode(sharedBuffer, nameOffset, nameLength, hashcode);
    }

    byte[] getNameBytes() {
        return sharedBuffer;
    }

    int getNameLength() {
        return nameLength;
    }

    int getNameOffset() {
        return nameOffset;
    }

    int getPackageLength() {
        return packageLength;
    }

    int getPackageOffset() {
        return packageOffset;
    }

    int length() {
        int result = nameLength;
        // Example: package length 9 and name length 4 give 14, counting the separating '.'.
        if (packageLength != 0)
            result += packageLength + 1;// 1 is for "."
        return result;
    }
    byte[] getPkgBytes() {
        return sharedBuffer;
    }

    private final byte[] sharedBuffer;

    private final short packageLength, nameLength;

    private final int nameOffset, packageOffset;
}
