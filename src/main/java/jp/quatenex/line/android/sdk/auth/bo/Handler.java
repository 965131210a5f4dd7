package jp.quatenex.line.android.sdk.auth.bo;

import android.app.Activity;

import jp.quatenex.line.android.sdk.commons.LogObject;

/** A sign-in SDK job run off the main thread for an activity, with its channel parameter; it can log how long it took. */
public abstract class Handler implements Runnable {
  protected final Activity activity;
  protected final String param;
  private long startTime;

  protected Handler(Activity activity, String param) {
    this.activity = activity;
    this.param = param;
  }

  protected void logStart() {
    startTime = System.currentTimeMillis();
    LogObject.logValue("[" + getClass().getSimpleName() + "] start");
  }

  protected void logEnd() {
    LogObject.logValue("[" + getClass().getSimpleName() + "] end " + (System.currentTimeMillis() - startTime) + "ms");
  }
}
