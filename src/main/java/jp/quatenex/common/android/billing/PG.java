package jp.quatenex.common.android.billing;

import jp.quatenex.common.android.billing.control.BillingManagerPlugin;

/** The payment gateways; each holds the plugin registered for it (DEFAULT is the fallback). */
public enum PG {
  DEFAULT, GOOGLE;

  private BillingManagerPlugin plugin;

  public BillingManagerPlugin getPlugin() {
    return plugin;
  }

  public void setPlugin(BillingManagerPlugin plugin) {
    this.plugin = plugin;
  }
}
