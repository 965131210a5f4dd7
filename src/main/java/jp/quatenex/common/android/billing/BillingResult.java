package jp.quatenex.common.android.billing;

/** The end of a purchase as the listener gets it: success, the caller's return parameter and the error. */
public class BillingResult {
  public final boolean result;
  public final String returnParam;
  public final BillingError error;

  public BillingResult(boolean result, String returnParam, BillingError error) {
    this.result = result;
    this.returnParam = returnParam;
    this.error = error;
  }
}
