/*
 * Debug logging of the older code (android.util.Log under the tag "LineFortune").
 */
package jp.quatenex.linefortune.android;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "LineFortune";

    private DebugLog() {
    }

    public static void verbose(String message) {
        // String.valueOf turns a null message into the text "null", so Log always gets a string.
        Log.v(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Same output as debug, under a shorter name.
     */
    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
