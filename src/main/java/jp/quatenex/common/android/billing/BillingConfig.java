package jp.quatenex.common.android.billing;

/** Settings of the billing library: debug logging. */
public final class BillingConfig {
  private static boolean debug;

  private BillingConfig() {
  }

  public static boolean isDebug() {
    return debug;
  }

  public static void setDebug(boolean debug) {
    BillingConfig.debug = debug;
  }
}
