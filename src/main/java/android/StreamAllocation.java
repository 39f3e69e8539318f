package android;

/**
 * The connection an exchange runs on, and whether it may carry another.
 */
public final class StreamAllocation {
    public final Connection connection;
    public boolean noNewStreams;

    public StreamAllocation(Connection connection) {
        this.connection = connection;
    }

    public Connection connection() {
        return connection;
    }

    public void noNewStreams() {
        noNewStreams = true;
    }
}
