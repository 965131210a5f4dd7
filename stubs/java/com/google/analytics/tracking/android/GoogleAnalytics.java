// Stand-in for Google Analytics v3 (com.google.analytics.tracking.android, no longer obtainable):
// only the members the app calls, under the app's (obfuscated) names. Hits are kept in memory
// (EasyTracker.sent) instead of being sent anywhere.
package com.google.analytics.tracking.android;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private Logger.LogLevel level = Logger.LogLevel.WARNING;
    private final Logger logger = new Logger() {
        @Override
        public void a(LogLevel l) {
            level = l;
        }
    };

    /** getInstance. */
    public static synchronized GoogleAnalytics a(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    private boolean dryRun;

    /** setDryRun. */
    public void a(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /** getLogger. */
    public Logger d() {
        return logger;
    }
}
