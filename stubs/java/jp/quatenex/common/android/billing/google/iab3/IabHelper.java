// Stand-in for the in-app billing v3 helper and the market's billing service behind it (the store
// can't be had). Setup succeeds and billing v3 is reported supported, but nothing is ever paid: a
// purchase flow ends unpaid (the purchase screen closed without payment), the user owns nothing,
// and a consume finds nothing to consume.
package jp.quatenex.common.android.billing.google.iab3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class IabHelper {
  public static final int BILLING_RESPONSE_RESULT_OK = 0;
  public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
  public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
  public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

  public interface OnIabSetupFinishedListener {
    void onIabSetupFinished(IabResult result);
  }

  public interface OnIabPurchaseFinishedListener {
    void onIabPurchaseFinished(IabResult result, Purchase purchase);
  }

  public interface OnConsumeFinishedListener {
    void onConsumeFinished(SimplePurchase purchase, IabResult result);
  }

  public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(IabResult result, GetPurchaseResult inventory);
  }

  private final Handler main = new Handler(Looper.getMainLooper());
  private boolean setupDone;
  private boolean disposed;

  public IabHelper(Context context) {
  }

  public boolean isSetupDone() {
    return setupDone && !disposed;
  }

  public void startSetup(final OnIabSetupFinishedListener listener) {
    disposed = false;
    setupDone = true;
    if (listener != null) {
      main.post(() -> listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")));
    }
  }

  public int isBillingSupported(int apiVersion) throws android.os.RemoteException {
    return BILLING_RESPONSE_RESULT_OK;
  }

  /**
   * The activity, requestCode and extraData are ignored and no purchase screen starts, unlike the
   * IAB v3 helper, which launches the store's screen and answers through handleActivityResult.
   */
  public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
      final OnIabPurchaseFinishedListener listener, String extraData) {
    main.post(() -> listener.onIabPurchaseFinished(
        new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "unpaid: the purchase of " + sku + " was not paid"), null));
  }

  /**
   * Always false, whatever the request code; the IAB v3 helper returns true for the request code
   * of its own purchase flow.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    return false;
  }

  public GetPurchaseResult queryInventory() throws IabException {
    return new GetPurchaseResult(BILLING_RESPONSE_RESULT_OK);
  }

  public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
    main.post(() -> listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK),
        new GetPurchaseResult(BILLING_RESPONSE_RESULT_OK)));
  }

  /**
   * productList is ignored; only an OK code and message come back.
   */
  public SkuDetailResult querySkuDetails(ArrayList<String> productList) {
    return new SkuDetailResult(BILLING_RESPONSE_RESULT_OK, "OK");
  }

  public int consume(SimplePurchase purchase) throws IabException {
    return BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
  }

  public void consumeAsync(final SimplePurchase purchase, final OnConsumeFinishedListener listener) {
    if (listener != null) {
      main.post(() -> listener.onConsumeFinished(purchase,
          new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned")));
    }
  }

  public void dispose() {
    disposed = true;
  }
}
