/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the previous
 * handler so it can pass crashes on to it. What happens on a crash depends on the CrashReportMode
 * fixed at construction. SLIENT sends the exception through NeloLog and then calls the previous
 * handler. DIALOG hands off to an async task that starts CrashReportDialog and ends the process.
 * Any other mode calls the previous handler directly. On API 14 and above, lifecycle callbacks
 * keep the latest created non-dialog activity in the activity field and send a single
 * session-start log.
 */
package com.nhncorp.nelo2.android;

import java.lang.Thread.UncaughtExceptionHandler;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.nhncorp.nelo2.android.errorreport.ActivityLifecycleCallbacksCompat;
import com.nhncorp.nelo2.android.errorreport.ApplicationHelper;
import com.nhncorp.nelo2.android.errorreport.BrokenInfo;
import com.nhncorp.nelo2.android.errorreport.Compatibility;
import com.nhncorp.nelo2.android.util.StringUtils;

class CrashHandler implements UncaughtExceptionHandler {

    private static String TAG = "[NELO2-LOGCAT] CrashHandler";

    private final Application application;
    private final boolean enabled;
    /**
     * The handler that was installed before this one; null when none had been set.
     */
    private final UncaughtExceptionHandler defaultHandler;
    private final CrashReportMode reportMode;

    private Transport transport = null;
    /**
     * Package-visible so the crash-dialog task can finish and clear it. It is set on activity
     * creation and cleared when that same activity is destroyed.
     */
    transient Activity activity = null;

    public CrashHandler(Transport transport, Application applicationContext, CrashReportMode reportMode, boolean enabled) {
        super();

        this.application = applicationContext;
        this.transport = transport;
        this.enabled = enabled;
        this.reportMode = reportMode;

        // Activity lifecycle callbacks are only available from API 14, so on older versions
        // activity stays null.
        if ( Compatibility.getApiLevel() >= 14 ) {
            ApplicationHelper.register(application, new ActivityLifecycleCallbacksCompat() {
                @Override
                public void onActivityStarted(Activity activity) {
                }
                @Override
                public void onActivityCreated (Activity activity, Bundle bundle) {

                    // Skipping the dialog keeps activity pointing at an app screen, which the
                    // crash task then finishes.
                    if (activity instanceof CrashReportDialog) {

                    } else {
                        CrashHandler.this.activity = activity;

                        // The session log is sent only once and only when enabled.
                        if (NeloLog.isInitLogSent() || !NeloLog.isSendInitLog()) {
                            return;
                        }
                        // The log type is switched to "NeloInit" for this one message and then set
                        // back, so later messages keep the caller's type.
                        String orgLogType = NeloLog.getCurrentLogType();

                        NeloLog.setLogType("NeloInit");

                        NeloLog.sendMessage("Nelo2 Session created", "Nelo2 Session created");
                        NeloLog.setLogType(orgLogType);
                    }
                    // Reached after the message is sent, and also when the created activity is the
                    // dialog, which marks the log as sent without sending it.
                    NeloLog.markInitLogSent();
                }
                @Override
                public void onActivityResumed(Activity activity) {
                }
                @Override
                public void onActivitySaveInstanceState (Activity activity, Bundle bundle) {
                }
                @Override
                public void onActivityPaused(Activity activity) {
                }
                @Override
                public void onActivityStopped(Activity activity) {
                }
                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (CrashHandler.this.activity == activity) {
                        CrashHandler.this.activity = null;
                    }
                }
            });
        }
        // The previous handler has to be read before this one is installed; in the other order
        // defaultHandler would be this object and chaining would call itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Copies the current NeloLog settings and dialog resource ids into a parcelable BrokenInfo, so
     * CrashReportDialog can apply them again and send the report. FLAG_ACTIVITY_NEW_TASK is
     * required because the activity is started from the Application context rather than from an
     * activity. Any failure is swallowed.
     */
    public final void showCrashDialog(Throwable exception) {
        if (this.application != null) {
            Intent intent = new Intent(application, CrashReportDialog.class);
            try {
                BrokenInfo brokenInfo = new BrokenInfo();
                brokenInfo.throwable = exception;
                brokenInfo.iconId = NeloLog.getConfiguration().getDialogIconId();
                brokenInfo.titleId = NeloLog.getConfiguration().getDialogTitleId();
                brokenInfo.messageId = NeloLog.getConfiguration().getDialogMessageId();
                brokenInfo.crashReportMode = NeloLog.getCrashReportMode();
                brokenInfo.sendMode = NeloLog.getSendMode();
                brokenInfo.enabled = NeloLog.isEnabled();
                brokenInfo.debug = NeloLog.isDebug();
                brokenInfo.maxLogSize = NeloLog.getMaxLogSize();
                brokenInfo.sendInitLog = NeloLog.isSendInitLog();

                intent.putExtra("BROKEN_INFO", brokenInfo);
                intent.putExtra("SessionID", NeloLog.getSessionId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            } catch (Exception e) {
                // The error message is built but not logged.
                new StringBuilder("[notifyDialog] notifyDialog : ").append(e.toString()).append(" / message : ").append(e.getMessage());
            }
        }
    }

    /**
     * Puts the previous handler back, or returns false when there was none to restore.
     */
    public final boolean restoreDefaultHandler() {
        if (defaultHandler == null) {
            return false;
        }
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        return true;
    }

    @Override
    public void uncaughtException (Thread thread, Throwable e) {
        try {
            // The error message is built but not logged.
            if (reportMode == CrashReportMode.SLIENT) {
                new StringBuilder("[uncaughtException] error occur : ").append(e.toString()).append(" / message : ").append(e.getMessage());
                // In SLIENT mode the report is sent with no user interaction before the previous
                // handler runs.
                if (e != null) {
                    NeloLog.sendException(e, StringUtils.causeOrMessage( e.getCause(), e.getMessage() ), e.toString());
                } else {
                    NeloLog.sendFatal("Nelo2 Crash Log","Nelo2 Crash Log");
                }
                defaultHandler.uncaughtException(thread, e);
            } else if (reportMode == CrashReportMode.DIALOG) {
                new StringBuilder("[uncaughtException] error occur : ").append(e.toString()).append(" / message : ").append(e.getMessage());
                // Nothing is sent here; the report waits for the dialog's OK button, and the task
                // ends the process instead of calling the previous handler.
                new CrashHandler$CrashReportDialogAsyncTask(CrashHandler.this).execute(e);
            } else if (reportMode == CrashReportMode.NONE) {
                new StringBuilder("[uncaughtException] error occur : ").append(e.toString()).append(" / message : ").append(e.getMessage());
                defaultHandler.uncaughtException(thread, e);
            } else {
                new StringBuilder("[uncaughtException] error occur : ").append(e.toString()).append(" / message : ").append(e.getMessage());
                defaultHandler.uncaughtException(thread, e);
            }
        } catch (Exception ex) {
            // If reporting itself throws, the crash still reaches the previous handler.
            new StringBuilder("[uncaughtException] error occur : ").append(e.toString()).append(" / message : ").append(e.getMessage());
            defaultHandler.uncaughtException(thread, e);
        }
    }
}
