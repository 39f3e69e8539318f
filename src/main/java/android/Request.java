/*
 * An HTTP request held in final fields: the method, the URL, the header fields and a byte body
 * that is null when none is sent.
 */
package android;

import java.net.URL;

public final class Request {
    public final String method;
    public final URL url;
    public final Headers headers;
    public final BytesRequestBody body;

    public Request(String method, URL url, Headers headers, BytesRequestBody body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
