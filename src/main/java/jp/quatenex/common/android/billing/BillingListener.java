package jp.quatenex.common.android.billing;

/** Receives the result of a purchase. */
public interface BillingListener {
  void onPurchaseResult(BillingResult result);
}
