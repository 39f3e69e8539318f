package android;

import java.io.Closeable;
import java.io.IOException;

/**
 * Gathers bytes in a buffer and hands them to its sink when closed.
 */
public final class BufferedSink implements Closeable {
    public final Buffer buffer = new Buffer();
    public final Sink sink;

    public BufferedSink(Sink sink) {
        this.sink = sink;
    }

    public void write(byte[] source, int offset, int byteCount) {
        buffer.write(source, offset, byteCount);
    }

    @Override
    public void close() throws IOException {
        sink.write(buffer, buffer.size);
        sink.close();
    }
}
