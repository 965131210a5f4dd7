/*
 * A thin wrapper over android.util.Log that keeps one tag per instance, with each level mapped to
 * Log.d, Log.i, Log.w or Log.e.
 */
package common;

import android.util.Log;

/** Tagged logger of the notice module. */
public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        // String.valueOf turns a null message into "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(message));
    }

    public void info(String message) {
        Log.i(tag, String.valueOf(message));
    }

    public void warn(String message) {
        Log.w(tag, String.valueOf(message));
    }

    public void error(String message) {
        Log.e(tag, String.valueOf(message));
    }

    public void error(String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }
}
