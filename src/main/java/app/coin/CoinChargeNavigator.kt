package app.coin

import android.app.Activity
import app.bo.BillingBO
import app.toolbox.StringResolver
import app.util2.runOnMain
import app.widget.CoroutineProgressDialog
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem

/** Buys a coin package through the billing flow, behind a progress dialog; a failure is shown as a toast. */
object CoinChargeNavigator {
    /** The billing screen waits for the user, so the purchase may take minutes. */
    private const val PURCHASE_TIMEOUT_MILLIS = 10 * 60 * 1000L

    @JvmStatic
    fun openCharge(activity: Activity, item: AuthenticCoinItem) {
        CoroutineProgressDialog(activity).executeTask(
            task = { BillingBO.purchaseCoinUsingGoogleIap(activity, item, PURCHASE_TIMEOUT_MILLIS) },
            // a purchase that did not complete (store not available, not paid) says why, in the billing client's words
            onSuccess = { result -> if (BillingBO.isFailed(result)) runOnMain { StringResolver.showToast(result.getMessage()) } }
        )
    }
}
