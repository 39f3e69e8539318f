package android;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A response's body: contentLength bytes of the stream, or all of it up to its end when the
 * length is -1.
 */
public class ResponseBody {
    public final long contentLength;
    public final InputStream source;

    public ResponseBody(long contentLength, InputStream source) {
        this.contentLength = contentLength;
        this.source = source;
    }

    public long contentLength() {
        return contentLength;
    }

    public byte[] bytes() throws IOException {
        if (contentLength < 0) {
            return source.readAllBytes();
        }
        byte[] bytes = source.readNBytes((int) contentLength);
        if (bytes.length < contentLength) {
            throw new EOFException("expected " + contentLength + " bytes but got " + bytes.length);
        }
        return bytes;
    }
}
