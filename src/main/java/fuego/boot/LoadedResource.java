package fuego.boot;

import java.nio.ByteBuffer;
import java.security.CodeSource;

/**
 * The bytes of a class found by a class cache, with the code source they come from. release()
 * gives back any pooled buffer once the class is defined.
 */
interface LoadedResource {

    ByteBuffer getBytecode();

    CodeSource getCodeSource();

    void release();
}
