/*
 * Describes one purchase to start, either a one-time product or a subscription, with each form
 * fixing productType to the matching billing client constant. The subscription form adds the offer
 * token, plus an old product id and purchase token that default to none.
 */
package app.billing3

import com.android.billingclient.api.BillingClient

/** What to buy: the product, the gateway's order id and the caller's data handed back with the result. */
sealed class PurchaseInfo2(
    val productId: String,
    val productType: String,
    val billingOrderId: String,
    val userData: String,
    val isOfferPersonalized: Boolean?,
) {
    /**
     * Consumable unless the caller says otherwise.
     */
    class InAppPurchaseInfo(
        productId: String,
        billingOrderId: String,
        userData: String = "",
        val isConsumable: Boolean = true,
        isOfferPersonalized: Boolean? = null,
    ) : PurchaseInfo2(productId, BillingClient.ProductType.INAPP, billingOrderId, userData, isOfferPersonalized)

    class SubscriptionPurchaseInfo(
        productId: String,
        billingOrderId: String,
        val offerToken: String,
        userData: String = "",
        val oldSku: String? = null,
        val oldPurchaseToken: String = "",
        isOfferPersonalized: Boolean? = null,
    ) : PurchaseInfo2(productId, BillingClient.ProductType.SUBS, billingOrderId, userData, isOfferPersonalized)

    /**
     * Prints only the product, type and order id, leaving out userData and the offer fields.
     */
    override fun toString() = "PurchaseInfo2(productId=$productId, type=$productType, orderId=$billingOrderId)"
}
