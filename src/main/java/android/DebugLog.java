package android;

import android.util.Log;

public class DebugLog {

    /**
     * Writes the place it was called from to Android's log.
     */
    public static void log() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d("DebugLog", caller.toString());
    }
}
