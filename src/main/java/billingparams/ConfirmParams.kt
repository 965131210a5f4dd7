package billingparams

import com.android.billingclient.api.Purchase

/** The form fields of a confirmation sent to the billing gateway. */
object ConfirmParams {
    fun build(purchase: Purchase?, iabVersion: String): Map<String, String> {
        val params = linkedMapOf("iabVersion" to iabVersion)
        if (purchase != null) {
            params["purchaseData"] = purchase.originalJson
            params["signature"] = purchase.signature
        }
        return params
    }
}
