package billingapi

import android.app.Activity
import app.billing3.PurchaseInfo2
import com.android.billingclient.api.Purchase

/** The billing client the app talks to: setup, purchase launch and confirmation with the billing gateway. */
interface PlayBillingClient {
    fun setup(userHash: String, setupResultListener: (SetupResult) -> Unit, purchaseResultListener: (BillingEvent) -> Unit)

    fun setUserHash(userHash: String)

    fun launchPurchase(activity: Activity, purchaseInfo: PurchaseInfo2)

    fun confirmPurchase(
        productType: String,
        billingOrderId: String,
        purchase: Purchase? = null,
        userData: String,
        consumable: Boolean? = null,
    )
}
