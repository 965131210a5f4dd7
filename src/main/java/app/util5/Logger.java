/*
 * Wraps android.util.Log with one process-wide priority threshold and puts a "[method:line] "
 * prefix on each message, taken from a stack trace. Every public level method goes through log.
 * log first checks the threshold. It then takes the location from the passed throwable, or from
 * the code that called the level method when there is none, and finally calls the matching Log
 * method.
 */
package app.util5;

import android.util.Log;

public class Logger {
    private static int logLevel = Log.DEBUG;

    private static String callerInfo() {
        // Depth 3 skips callerInfo, log and the public level method such as debug, so it lands on
        // the frame that called the logger; reaching log by any other path would shift this frame.
        return stackLocation(new Throwable(), 3);
    }

    public static String throwableLocation(Throwable throwable) {
        // Depth 0 is the frame where the throwable was created, so the prefix points at the
        // failure site rather than at the logging call.
        return stackLocation(throwable, 0);
    }

    private static String stackLocation(Throwable throwable, int depth) {
        try {
            StackTraceElement element = throwable.getStackTrace()[depth];
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[");
            stringBuilder.append(element.getMethodName());
            stringBuilder.append(":");
            stringBuilder.append(element.getLineNumber());
            stringBuilder.append("] ");
            return stringBuilder.toString();
        } catch (Exception exception) {
            return ":";
        }
    }

    public static int debug(String tag, String message) {
        return log(Log.DEBUG, tag, message, null);
    }

    public static int debug(String tag, String message, Throwable throwable) {
        return log(Log.DEBUG, tag, message, throwable);
    }

    public static int error(String tag, String message) {
        return log(Log.ERROR, tag, message, null);
    }

    public static int error(String tag, String message, Throwable throwable) {
        return log(Log.ERROR, tag, message, throwable);
    }

    public static int info(String tag, String message) {
        return log(Log.INFO, tag, message, null);
    }

    public static boolean isLoggable(String tag, int priority) {
        return priority >= logLevel;
    }

    private static int log(int priority, String tag, String message, Throwable throwable) {
        if (!isLoggable(tag, priority)) {
            // Filtered messages return -1, the same value returned for an unsupported priority at
            // the end.
            return -1;
        }
        String location;
        if (throwable != null) {
            location = throwableLocation(throwable);
        } else {
            location = callerInfo();
        }
        message = location + message;
        if (priority == Log.DEBUG) {
            if (throwable == null) {
                return Log.d(tag, message);
            }
            return Log.d(tag, message, throwable);
        }
        if (priority == Log.INFO) {
            if (throwable == null) {
                return Log.i(tag, message);
            }
            return Log.i(tag, message, throwable);
        }
        if (priority == Log.WARN) {
            if (throwable == null) {
                return Log.w(tag, message);
            }
            return Log.w(tag, message, throwable);
        }
        if (priority == Log.ERROR) {
            if (throwable == null) {
                return Log.e(tag, message);
            }
            return Log.e(tag, message, throwable);
        }
        // Reached only by a priority that passed the threshold but is not DEBUG, INFO, WARN or
        // ERROR; nothing is written.
        return -1;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int warn(String tag, String message) {
        return log(Log.WARN, tag, message, null);
    }

    public static int warn(String tag, String message, Throwable throwable) {
        return log(Log.WARN, tag, message, throwable);
    }
}
