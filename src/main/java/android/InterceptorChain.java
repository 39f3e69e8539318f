/*
 * Bundles what one interceptor step needs into fields fixed at construction: the request, the
 * codec that writes it and reads the reply, the stream allocation and connection it runs on, and
 * the listener told of each stage.
 */
package android;

/**
 * What an interceptor works with: the request and the connection that carries it.
 */
public final class InterceptorChain implements Interceptor.Chain {
    public final Request request;
    public final HttpCodec httpCodec;
    public final StreamAllocation streamAllocation;
    public final Connection connection;
    public final EventListener eventListener;

    public InterceptorChain(Request request, HttpCodec httpCodec, StreamAllocation streamAllocation,
                            Connection connection, EventListener eventListener) {
        this.request = request;
        this.httpCodec = httpCodec;
        this.streamAllocation = streamAllocation;
        this.connection = connection;
        this.eventListener = eventListener;
    }
}
