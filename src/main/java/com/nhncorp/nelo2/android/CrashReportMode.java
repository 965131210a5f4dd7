/*
 * Crash handling choices for CrashHandler: SLIENT reports and chains, DIALOG asks first, NONE only
 * chains.
 */
package com.nhncorp.nelo2.android;

public enum CrashReportMode {
    SLIENT, DIALOG, NONE
}
