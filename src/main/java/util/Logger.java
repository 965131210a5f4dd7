package util;

import android.util.Log;
import java.io.PrintWriter;
import java.io.StringWriter;

/** Tagged logging of the analytics and notice code, written to the Android log. */
public final class Logger {
    private Logger() {}

    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void w(String tag, String msg, Throwable tr) { Log.w(tag, msg, tr); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void e(String tag, String msg, Throwable tr) { Log.e(tag, msg, tr); }

    /** The stack trace of the throwable as text. */
    public static String getStackTrace(Throwable tr) {
        StringWriter writer = new StringWriter();
        tr.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
