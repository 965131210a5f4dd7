/*
 * Static wrappers around Android trace sections; each beginTrace must be matched by endTrace on
 * the same thread.
 */
package app.trace;

import android.os.Trace;

public final class TraceHelper {
    public static void endTrace() {
        Trace.endSection();
    }

    public static void beginTrace(String name) {
        Trace.beginSection(name);
    }
}
