/*
 * Background task for dialog crash mode: when exactly one Throwable is passed, it has the handler
 * start the crash dialog. Then, with or without a Throwable, it finishes and clears the activity
 * the handler tracks and ends the process with exit code 10.
 */
package com.nhncorp.nelo2.android;

import android.os.AsyncTask;
import android.os.Process;

public class CrashHandler$CrashReportDialogAsyncTask extends AsyncTask<Throwable, Void, Void> {
    final CrashHandler handler;

    public CrashHandler$CrashReportDialogAsyncTask (CrashHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(Throwable... args) {
        Throwable e = null;
        if (args != null && args.length == 1) {
            e = args[0];
            handler.showCrashDialog(e);
        }
        if (this.handler.activity != null) {
            this.handler.activity.finish();
            this.handler.activity = null;
        }
        Process.killProcess(Process.myPid());
        System.exit(10);
        return null;
    }
}
