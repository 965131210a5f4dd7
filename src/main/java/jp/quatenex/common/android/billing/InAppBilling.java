package jp.quatenex.common.android.billing;

import jp.quatenex.common.android.billing.control.BillingManager;

/** The screens' entry to the billing library. */
public final class InAppBilling {
  private InAppBilling() {
  }

  /** The screen that started purchases is going away: the plugin is told and the dialog closed. */
  public static void onDestroyContext() {
    BillingManager.getInstance().onDestroyContext();
  }
}
