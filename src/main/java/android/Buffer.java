package android;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Bytes waiting to be written, oldest first.
 */
public final class Buffer {
    public byte[] data = new byte[0];
    public int size;

    public void write(byte[] source, int offset, int byteCount) {
        if (size + byteCount > data.length) {
            data = Arrays.copyOf(data, Math.max(size + byteCount, data.length * 2));
        }
        System.arraycopy(source, offset, data, size, byteCount);
        size += byteCount;
    }

    /**
     * Removes the oldest byteCount bytes and writes them to out.
     */
    public void writeTo(OutputStream out, long byteCount) throws IOException {
        int count = (int) byteCount;
        out.write(data, 0, count);
        System.arraycopy(data, count, data, 0, size - count);
        size -= count;
    }
}
