/*
 * Runs ConfirmAPIImpl.confirmPurchase on a background thread, then passes the purchase and its
 * answer to BillingManager.onCompleteConfirm on the main thread.
 */
package jp.quatenex.common.android.billing.api.task;

import android.os.AsyncTask;

import jp.quatenex.common.android.billing.api.request.ConfirmAPIImpl;
import jp.quatenex.common.android.billing.control.BillingManager;
import jp.quatenex.common.android.billing.model.ConfirmInfo;
import jp.quatenex.common.android.billing.model.ConfirmResult;

/** Confirms a purchase off the main thread and hands the answer to BillingManager on it. */
public class ConfirmAsyncTask extends AsyncTask<Void, Void, ConfirmResult> {
  private final ConfirmInfo info;

  public ConfirmAsyncTask(ConfirmInfo info) {
    this.info = info;
  }

  @Override
  protected ConfirmResult doInBackground(Void... params) {
    // Network and parse errors come back as a result with status 1, not as an exception.
    return new ConfirmAPIImpl().confirmPurchase(info);
  }

  @Override
  protected void onPostExecute(ConfirmResult result) {
    BillingManager.getInstance().onCompleteConfirm(info, result);
  }
}
