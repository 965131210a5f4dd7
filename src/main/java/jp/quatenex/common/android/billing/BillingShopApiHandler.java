package jp.quatenex.common.android.billing;

/** A shop's own server calls, registered with BillingManager.addShopHandler under the shop id. */
public interface BillingShopApiHandler {
}
