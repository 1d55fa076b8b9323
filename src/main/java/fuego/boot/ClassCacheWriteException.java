package fuego.boot;

import java.io.IOException;

/**
 * Wraps the IOException of a failed class cache write.
 */
final class ClassCacheWriteException extends Exception {

    ClassCacheWriteException(IOException cause) {
        super(cause);
    }

    IOException getIOException() {
        return (IOException) getCause();
    }

    private static final long serialVersionUID = 1L;
}
