/*
 * Holds a request body as byteCount bytes of content starting at offset; Http1Codec sends
 * byteCount as the Content-Length.
 */
package android;

public final class BytesRequestBody {
    public final byte[] content;
    public final int offset;
    public final int byteCount;

    public BytesRequestBody(byte[] content, int offset, int byteCount) {
        this.content = content;
        this.offset = offset;
        this.byteCount = byteCount;
    }
}
