package android;

/**
 * Told of each stage of an exchange; this default does nothing with them.
 */
public class EventListener {
    public void requestHeadersStart() {
    }

    public void requestHeadersEnd() {
    }

    public void requestBodyStart() {
    }

    public void requestBodyEnd() {
    }

    public void responseHeadersStart() {
    }

    public void responseHeadersEnd() {
    }
}
