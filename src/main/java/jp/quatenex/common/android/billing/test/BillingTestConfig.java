package jp.quatenex.common.android.billing.test;

/**
 * Switches for trying the purchase paths by hand: virtualPurchase confirms with a made-up receipt
 * instead of buying at the market; consumeFail consumes with a token the market refuses.
 */
public final class BillingTestConfig {
  public static boolean virtualPurchase = false;
  public static boolean consumeFail = false;

  private BillingTestConfig() {
  }
}
