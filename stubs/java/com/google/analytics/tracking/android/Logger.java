// Stand-in for Google Analytics v3 (com.google.analytics.tracking.android, no longer obtainable):
// only the members the app calls. Hits are kept in memory
// (EasyTracker.sent) instead of being sent anywhere.
package com.google.analytics.tracking.android;

public interface Logger {
    enum LogLevel { VERBOSE, INFO, WARNING, ERROR }

    void setLogLevel(LogLevel level);
}
