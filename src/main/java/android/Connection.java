package android;

import java.net.Socket;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * A connection to an HTTP/1.1 server over one socket.
 */
public final class Connection {
    public final Socket socket;
    /**
     * The TLS session, or null for plain HTTP.
     */
    public final SSLSession handshake;

    public Connection(Socket socket) {
        this.socket = socket;
        this.handshake = socket instanceof SSLSocket ? ((SSLSocket) socket).getSession() : null;
    }

    public boolean isMultiplexed() {
        return false;
    }
}
