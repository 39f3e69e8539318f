package android;

import java.io.IOException;

/**
 * Writes HTTP requests and reads HTTP responses on one connection.
 */
public interface HttpCodec {
    void writeRequestHeaders(Request request) throws IOException;

    Sink createRequestBody(Request request, long contentLength) throws IOException;

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    /**
     * Gives null when asked to expect 100-continue and the server answers 100.
     */
    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    ResponseBody openResponseBody(Response response) throws IOException;
}
