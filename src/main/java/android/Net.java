package android;

import android.content.Context;

/**
 * The SDK's network state: the application context and the network key once it is known.
 */
public class Net {
    public Context context;
    public String netKey;

    public static class Holder {
        public static final Net INSTANCE = new Net();
    }
}
