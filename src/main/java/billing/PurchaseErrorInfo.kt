/*
 * Bundles the error and market codes of a failed purchase, with the purchase and its order id, for
 * logging.
 */
package billing

import com.android.billingclient.api.Purchase

data class PurchaseErrorInfo(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val resultCode: String? = null,
    val debugMessage: String? = null,
    val purchase: Purchase? = null,
    val lineBillingOrderId: String? = null,
) {
    /**
     * resultCode prints as marketCode and debugMessage as marketMsg.
     */
    override fun toString(): String =
        "NeloInfo(errorCode=$errorCode, errorMsg=$errorMessage, marketCode=$resultCode, marketMsg=$debugMessage, " +
                "purchase=$purchase, lineBillingOrderId=$lineBillingOrderId)"
}
