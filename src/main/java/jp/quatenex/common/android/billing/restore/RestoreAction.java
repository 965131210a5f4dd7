package jp.quatenex.common.android.billing.restore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

import jp.quatenex.common.android.billing.BillingError;
import jp.quatenex.common.android.billing.commons.SimpleHttpClient;
import jp.quatenex.common.android.billing.google.util.ReceiptAnalysis;
import jp.quatenex.common.android.billing.restore.model.RestoreProduct;
import jp.quatenex.common.android.billing.restore.model.RestoreReceipt;
import jp.quatenex.common.android.billing.restore.model.RestoreRequest;
import jp.quatenex.common.android.billing.restore.model.RestoreResult;

/**
 * A gateway's restore of owned purchases. onStartRestore runs off the main thread (the market is
 * queried there) and ends in onSuccess or onFail, or sends the receipts to the shop server through
 * confirmRestore; the result reaches the listener on the main thread, after onPostRestore.
 */
public abstract class RestoreAction {
  /** Receives the end of a restore. */
  public interface RestoreActionListener {
    void onFinishRestore(RestoreResult result);
  }

  protected Context context;
  protected RestoreRequest restoreRequest;
  private RestoreActionListener listener;
  private final Handler main = new Handler(Looper.getMainLooper());

  public final void restorePurchase(Context context, RestoreActionListener listener, RestoreRequest request) {
    this.context = context;
    this.listener = listener;
    this.restoreRequest = request;
    new Thread(new Runnable() {
      @Override
      public void run() {
        onStartRestore();
      }
    }, "billing-restore").start();
  }

  protected abstract void onStartRestore();

  protected abstract void onPostRestore();

  /** Sends the receipts to the shop server, whose answer names the products restored. */
  protected final void confirmRestore(RestoreReceipt receipt) {
    SimpleHttpClient client = new SimpleHttpClient();
    try {
      String answer = client.postText(restoreRequest.restoreUrl, new StringEntity(receipt.toJson(), ContentType.APPLICATION_JSON));
      onSuccess(ReceiptAnalysis.getRestoreProducts(answer), restoreRequest.returnParam);
    } catch (Exception e) {
      onFail(4, 1, "confirmRestore_fail:" + e.getMessage());
    } finally {
      client.close();
    }
  }

  protected final void onSuccess(ArrayList<RestoreProduct> products, String returnParam) {
    finish(new RestoreResult(products, returnParam));
  }

  protected final void onFail(int step, int status, String message) {
    finish(new RestoreResult(new BillingError(step, status, message)));
  }

  private void finish(final RestoreResult result) {
    main.post(new Runnable() {
      @Override
      public void run() {
        onPostRestore();
        listener.onFinishRestore(result);
      }
    });
  }
}
