/*
 * Holds one shared empty body: length 0 over a stream that yields no bytes.
 */
package android;

import java.io.InputStream;

public final class HttpUtil {
    public static final ResponseBody EMPTY_RESPONSE =
            new ResponseBody(0, InputStream.nullInputStream());
}
