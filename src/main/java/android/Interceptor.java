package android;

import java.io.IOException;

/**
 * One step of an HTTP exchange: takes the chain and gives the response.
 */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
    }
}
