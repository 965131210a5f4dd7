package jp.quatenex.common.android.billing.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import jp.quatenex.common.android.billing.control.BillingManager;
import jp.quatenex.common.android.billing.util.DialogHelper;

/** A billing job run on the main thread, one at a time through BillingManager, with its progress dialog. */
public abstract class BillingHandler extends Handler {
  protected final Context context;

  protected BillingHandler(Context context) {
    super(Looper.getMainLooper());
    this.context = context;
  }

  public abstract void execute();

  protected void startProgress(Context context, String message) {
    DialogHelper.startProgress(context, message);
  }

  protected void stopProgress() {
    DialogHelper.stopProgress();
  }

  /** Ends the job: BillingManager may start another. */
  protected void dispose() {
    BillingManager.getInstance().disposeHandler(this);
  }
}
