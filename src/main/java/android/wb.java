package android;

import android.content.Context;

/**
 * The SDK's entry point: app start hands it the application context.
 */
public class wb {

    public static void a(Context context) {
        Net.Holder.INSTANCE.context = context;
    }
}
