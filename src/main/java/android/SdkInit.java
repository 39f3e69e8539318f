package android;

import android.content.Context;

/**
 * The SDK's entry point: app start hands it the application context.
 */
public class SdkInit {

    public static void init(Context context) {
        Net.Holder.INSTANCE.context = context;
    }
}
