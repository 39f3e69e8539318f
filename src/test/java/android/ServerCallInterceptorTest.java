/*
 * Each test starts a one-shot server on a loopback port with serve, runs one request through
 * ServerCallInterceptor over a real socket with exchange, then checks the response, the bytes the
 * server received, and whether the stream allocation was told to take no new streams. received is
 * completed on the server thread once the client side closes, and received() waits up to ten
 * seconds for it. exchange closes the listening socket in its finally block, so each server
 * handles one exchange.
 */
package android;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * One exchange each against a server on 127.0.0.1 that sends the given replies.
 */
public class ServerCallInterceptorTest {
    ServerSocket server;
    CompletableFuture<String> received = new CompletableFuture<>();
    StreamAllocation allocation;

    /**
     * Starts a server that answers one request: the interim reply (if any) once the request's
     * head is read, then the final reply; it records all it received until the client closes.
     */
    void serve(String interim, String reply) throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // client.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                // Reads one byte at a time until the blank line that ends the request head, so no
                // body byte has been read yet.
                while (!all.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                    all.write(in.read());
                }
                if (interim != null) {
                    out.write(interim.getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                // The body is read here only when no interim reply was sent or the interim was 100
                // Continue. After a refusal such as 417, any body would instead turn up later
                // through transferTo, so the test can check that none came.
                if (interim == null || interim.startsWith("HTTP/1.1 100")) {
                    String head = all.toString(StandardCharsets.ISO_8859_1);
                    int at = head.indexOf("Content-Length: ");
                    if (at >= 0) {
                        // 16 is the length of "Content-Length: ", so the number runs from there to
                        // the next \r; for example, "Content-Length: 5" reads 5 body bytes.
                        all.write(in.readNBytes(Integer.parseInt(head.substring(at + 16, head.indexOf('\r', at)))));
                    }
                }
                out.write(reply.getBytes(StandardCharsets.ISO_8859_1));
                // Shutting down output gives the client end of stream, which lets a body without
                // Content-Length finish; transferTo then collects anything more the client sends
                // until it closes.
                socket.shutdownOutput();
                in.transferTo(all);
                received.complete(all.toString(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                received.completeExceptionally(e);
            }
        }).start();
    }

    Response exchange(String method, String body, Headers headers) throws Exception {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
            URL url = new URL("http://127.0.0.1:" + server.getLocalPort() + "/items?id=1");
            Request request = new Request(method, url, headers,
                    body == null ? null : new BytesRequestBody(body.getBytes(), 0, body.length()));
            Connection connection = new Connection(socket);
            allocation = new StreamAllocation(connection);
            Response response = new ServerCallInterceptor(false).intercept(new InterceptorChain(
                    request, new Http1Codec(connection), allocation, connection, new EventListener()));
            // A 204 carries no body to read; every other reply in these tests is expected to carry
            // the body "reply", including the 417 sent as the interim.
            if (response.code != 204) {
                assertEquals("reply", new String(response.body.bytes()));
            }
            return response;
        } finally {
            server.close();
        }
    }

    String received() throws Exception {
        return received.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void getComesBackWithCodeHeadersAndBody() throws Exception {
        serve(null, "HTTP/1.1 200 OK\r\nX-Kind: test\r\nContent-Length: 5\r\n\r\nreply");
        Response response = exchange("GET", null, new Headers());
        assertEquals(200, response.code);
        assertEquals("test", response.headers.get("x-kind"));
        // Host carries the port because the URL names one, and it comes first, ahead of the
        // caller's headers.
        assertTrue(received().startsWith("GET /items?id=1 HTTP/1.1\r\nHost: 127.0.0.1:" + server.getLocalPort() + "\r\n"));
        // A plain 200 without Connection: close leaves the connection open for more exchanges.
        assertFalse(allocation.noNewStreams);
    }

    @Test
    public void postSendsBodyOnceServerSaysContinue() throws Exception {
        serve("HTTP/1.1 100 Continue\r\n\r\n", "HTTP/1.1 201 Created\r\nContent-Length: 5\r\n\r\nreply");
        Response response = exchange("POST", "hello", new Headers().add("Expect", "100-continue"));
        assertEquals(201, response.code);
        // The generated Content-Length comes before the caller's Expect field, and the body
        // follows the head only after the 100 Continue.
        assertTrue(received().endsWith("Content-Length: 5\r\nExpect: 100-continue\r\n\r\nhello"));
    }

    @Test
    public void refusedExpectationSendsNoBodyAndEndsConnection() throws Exception {
        // The 417 goes out as the interim reply and the final reply is empty, so the client takes
        // the 417 as its final answer.
        serve("HTTP/1.1 417 Expectation Failed\r\nContent-Length: 5\r\n\r\nreply", "");
        Response response = exchange("POST", "hello", new Headers().add("Expect", "100-continue"));
        assertEquals(417, response.code);
        // Received data that ends at the head's blank line shows the body was never sent.
        assertTrue(received().endsWith("\r\n\r\n"));
        assertTrue(allocation.noNewStreams);
    }

    @Test
    public void connectionCloseEndsConnection() throws Exception {
        // With no Content-Length, the body runs to the end of the stream, which the server marks
        // by shutting down its output.
        serve(null, "HTTP/1.1 200 OK\r\nConnection: close\r\n\r\nreply");
        exchange("GET", null, new Headers());
        assertTrue(allocation.noNewStreams);
    }

    @Test
    public void noContentWithLengthIsProtocolError() throws Exception {
        // A 204 that announces a body length is expected to make the exchange fail with
        // ProtocolException.
        serve(null, "HTTP/1.1 204 No Content\r\nContent-Length: 3\r\n\r\n");
        assertThrows(ProtocolException.class, () -> exchange("GET", null, new Headers()));
    }
}
