package android;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Takes bytes from a buffer.
 */
public interface Sink extends Closeable, Flushable {
    /**
     * Removes byteCount bytes from source and writes them.
     */
    void write(Buffer source, long byteCount) throws IOException;
}
