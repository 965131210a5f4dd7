/*
 * Wraps a Play BillingClient built with pending purchases enabled and forwards its purchase
 * updates to the listener given at construction. It offers the connection result either through a
 * callback (startConnection) or as a suspend call (awaitConnection). Both go through
 * connectToPlayBilling, which starts a connection only when the client is not ready and otherwise
 * reports OK at once. Disconnections are only logged; no reconnection happens here.
 */
package app.billing2

import android.app.Application
import app.util.BillingLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import billingapi.SetupResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class BillingManager(application: Application, private val purchasesUpdatedListener: PurchasesUpdatedListener) {

    /**
     * Routes every update through onPurchasesUpdated, which forwards the update first and then
     * logs it.
     */
    private val internalPurchasesListener = PurchasesUpdatedListener { billingResult: BillingResult, list: List<Purchase>? ->
        onPurchasesUpdated(billingResult, list)
    }

    val billingClient: BillingClient = BillingClient.newBuilder(application)
        .enablePendingPurchases()
        .setListener(internalPurchasesListener)
        .build()

    private fun connectToPlayBilling(setupResultListener: ((SetupResult) -> Unit)?) {
        // A local copy lets the setup listener drop the callback after the first result. Any later
        // onBillingSetupFinished on the same listener then reports nothing.
        var callback = setupResultListener
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    BillingLogger.verbose(
                        "connectToPlayBillingServiceInternal: onBillingSetupFinished ${billingResult.responseCode}"
                    )
                    callback?.invoke(SetupResult(billingResult = billingResult))
                    callback = null
                }

                override fun onBillingServiceDisconnected() {
                    BillingLogger.verbose("onBillingServiceDisconnected")
                }
            })
        } else {
            callback?.invoke(
                SetupResult(
                    billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
                )
            )
            callback = null
        }
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        purchasesUpdatedListener.onPurchasesUpdated(billingResult, list)
        BillingLogger.info("Purchase updated: ${billingResult.responseCode}")
    }

    /**
     * Cancelling the coroutine does not stop the connection attempt. The isActive check keeps a
     * late result from resuming a cancelled continuation.
     */
    suspend fun awaitConnection(): BillingResult =
        suspendCancellableCoroutine { continuation ->
            connectToPlayBilling { setupResult ->
                if (continuation.isActive) continuation.resume(setupResult.billingResult)
            }
        }

    fun startConnection(setupResultListener: (SetupResult) -> Unit) {
        connectToPlayBilling(setupResultListener)
    }
}
