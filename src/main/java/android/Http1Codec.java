/*
 * Speaks HTTP/1.1 on a connection's socket through one buffered input stream and one buffered
 * output stream. The request head is built in memory and written in one go, and the body goes
 * through a sink that counts down its declared length; bytes reach the socket on a flush or when
 * the output buffer fills. Responses are read line by line: the status line and header lines
 * first, then a body whose length comes from Content-Length or runs to the end of the stream.
 * Every call shares the two streams, so calls must follow the exchange order: head, body, finish,
 * then response headers and body.
 */
package android;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP/1.1 over a connection's socket.
 */
public final class Http1Codec implements HttpCodec {
    public final InputStream in;
    public final OutputStream out;

    public Http1Codec(Connection connection) throws IOException {
        in = new BufferedInputStream(connection.socket.getInputStream());
        // Writes wait in this buffer until flushRequest, finishRequest, or the body sink's flush
        // or close pushes them out, so a caller must flush before it waits on a reply.
        out = new BufferedOutputStream(connection.socket.getOutputStream());
    }

    @Override
    public void writeRequestHeaders(Request request) throws IOException {
        URL url = request.url;
        // getFile gives the path plus the query, so /items?id=1 stays whole; a URL with no path at
        // all is sent as /.
        String target = url.getFile().isEmpty() ? "/" : url.getFile();
        StringBuilder head = new StringBuilder(request.method + " " + target + " HTTP/1.1\r\n");
        // Host and Content-Length are written ahead of the caller's own fields, and only when the
        // caller did not supply them; getPort gives -1 when the URL names no port, and then no
        // :port suffix is written.
        if (request.headers.get("Host") == null) {
            head.append("Host: ").append(url.getHost())
                    .append(url.getPort() == -1 ? "" : ":" + url.getPort()).append("\r\n");
        }
        if (request.body != null && request.headers.get("Content-Length") == null) {
            head.append("Content-Length: ").append(request.body.byteCount).append("\r\n");
        }
        for (int i = 0; i < request.headers.namesAndValues.size(); i += 2) {
            head.append(request.headers.namesAndValues.get(i)).append(": ")
                    .append(request.headers.namesAndValues.get(i + 1)).append("\r\n");
        }
        head.append("\r\n");
        // ISO-8859-1 turns each char into one byte; the blank line appended just above ends the
        // head.
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * A sink that takes exactly contentLength bytes of request body.
     */
    @Override
    public Sink createRequestBody(Request request, final long contentLength) {
        return new Sink() {
            long remaining = contentLength;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // A write past the declared length fails before any byte leaves the buffer; for
                // example, with 3 bytes remaining, a write of 5 throws.
                if (byteCount > remaining) {
                    throw new ProtocolException("expected " + remaining + " bytes but received " + byteCount);
                }
                source.writeTo(out, byteCount);
                remaining -= byteCount;
            }

            @Override
            public void flush() throws IOException {
                out.flush();
            }

            @Override
            public void close() throws IOException {
                // Closing before all contentLength bytes were written is an error, so a short body
                // cannot end unnoticed.
                if (remaining > 0) {
                    throw new ProtocolException("unexpected end of stream");
                }
                out.flush();
            }
        };
    }

    @Override
    public void flushRequest() throws IOException {
        out.flush();
    }

    @Override
    public void finishRequest() throws IOException {
        out.flush();
    }

    @Override
    public Response.Builder readResponseHeaders(boolean expectContinue) throws IOException {
        String statusLine = readLine();
        // The split stops at three parts, so a reason phrase that contains spaces stays whole in
        // parts[2]; "HTTP/1.1 200 OK" gives code 200. A status line with no reason phrase still
        // has two parts and passes this check.
        String[] parts = statusLine.split(" ", 3);
        if (parts.length < 2 || !parts[0].startsWith("HTTP/1.")) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        Response.Builder builder = new Response.Builder();
        builder.code = Integer.parseInt(parts[1]);
        builder.headers = new Headers();
        // Header lines are read until the empty line that ends the head; each line is split at its
        // first colon, and both sides are trimmed.
        for (String line = readLine(); !line.isEmpty(); line = readLine()) {
            int colon = line.indexOf(':');
            builder.headers.add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        // When expectContinue is set, a 100 reply gives null, so the caller knows to send the body
        // and read again; when expectContinue is not set, a 100 comes back as an ordinary builder.
        if (expectContinue && builder.code == 100) {
            return null;
        }
        return builder;
    }

    /**
     * The body by its Content-Length, or up to the end of the connection without one.
     */
    @Override
    public ResponseBody openResponseBody(Response response) {
        String length = response.headers.get("Content-Length");
        // -1 marks an unknown length, and ResponseBody then reads to the end of the stream. The
        // body reads straight from the shared input, so it must be consumed after the headers are
        // read.
        return new ResponseBody(length == null ? -1 : Long.parseLong(length), in);
    }

    private String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Reads one byte at a time up to \n and drops a trailing \r, so both CRLF and bare LF
        // endings work; if the stream ends mid-line, an EOFException is thrown.
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b == -1) {
                throw new EOFException("connection closed before the end of a line");
            }
            line.write(b);
        }
        String text = line.toString(StandardCharsets.ISO_8859_1);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }
}
