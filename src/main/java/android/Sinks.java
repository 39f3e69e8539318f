/*
 * Wraps a sink in a BufferedSink, which holds writes until it is closed.
 */
package android;

public final class Sinks {
    public static BufferedSink buffer(Sink sink) {
        return new BufferedSink(sink);
    }
}
