// Stand-in for Google Analytics v3 (com.google.analytics.tracking.android, no longer obtainable):
// only the members the app calls. Hits are kept in memory
// (EasyTracker.sent) instead of being sent anywhere.
package com.google.analytics.tracking.android;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private Logger.LogLevel level = Logger.LogLevel.WARNING;
    private final Logger logger = new Logger() {
        @Override
        public void setLogLevel(LogLevel l) {
            level = l;
        }
    };

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    private boolean dryRun;

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public Logger getLogger() {
        return logger;
    }
}
