package fuego.boot;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes everything to each of its streams, in order.
 */
final class MultiplexingOutputStream extends OutputStream {

    MultiplexingOutputStream(OutputStream[] streams) {
        this.streams = streams;
    }

    public void write(int b) throws IOException {
        for (OutputStream os : streams) {
            os.write(b);
        }
    }

    public void write(byte[] b, int off, int len) throws IOException {
        for (OutputStream os : streams) {
            os.write(b, off, len);
        }
    }

    public void flush() throws IOException {
        for (OutputStream os : streams) {
            os.flush();
        }
    }

    /**
     * Only flushes: the streams may be shared with other users, such as the console.
     */
    public void close() throws IOException {
        flush();
    }

    private final OutputStream[] streams;
}
