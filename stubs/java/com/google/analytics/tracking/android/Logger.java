// Stand-in for Google Analytics v3 (com.google.analytics.tracking.android, no longer obtainable):
// only the members the app calls, under the app's (obfuscated) names. Hits are kept in memory
// (EasyTracker.sent) instead of being sent anywhere.
package com.google.analytics.tracking.android;

public interface Logger {
    enum LogLevel { VERBOSE, INFO, WARNING, ERROR }

    /** setLogLevel. */
    void a(LogLevel level);
}
