/*
 * Holds a received HTTP response in final fields and is built only through Builder, whose public
 * fields are set one by one and then read by build. Builder(Response) copies every field back out,
 * so a step can take a response, replace one part such as the body, and build a new response.
 */
package android;

import javax.net.ssl.SSLSession;

public final class Response {
    public final Request request;
    public final int code;
    public final Headers headers;
    public final ResponseBody body;
    public final SSLSession handshake;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    /**
     * Package-private, so code outside this package must go through Builder.
     */
    Response(Builder builder) {
        request = builder.request;
        code = builder.code;
        headers = builder.headers;
        body = builder.body;
        handshake = builder.handshake;
        sentRequestAtMillis = builder.sentRequestAtMillis;
        receivedResponseAtMillis = builder.receivedResponseAtMillis;
    }

    public static final class Builder {
        public Request request;
        public int code;
        public Headers headers;
        public ResponseBody body;
        public SSLSession handshake;
        public long sentRequestAtMillis;
        public long receivedResponseAtMillis;

        public Builder() {
        }

        /**
         * Copies references rather than contents, so the new response shares its Headers object
         * and its body with the old one.
         */
        public Builder(Response response) {
            request = response.request;
            code = response.code;
            headers = response.headers;
            body = response.body;
            handshake = response.handshake;
            sentRequestAtMillis = response.sentRequestAtMillis;
            receivedResponseAtMillis = response.receivedResponseAtMillis;
        }

        public Response build() {
            return new Response(this);
        }
    }
}
