// Stand-in for the LINE billing client library (com.linecorp.billing), which is not served: it hands its
// setup and purchase launch on to the app's own Play Billing client (playbilling.PlayBillingClientImpl, on
// the served Play Billing Library) and reports its events back; there is no store here, so the client
// answers unavailable and every purchase ends unpaid (BILLING_UNAVAILABLE).
package com.linecorp.billing.google.api

import android.app.Activity
import android.app.Application
import android.content.Context
import app.billing3.PurchaseInfo2
import billingapi.BillingEvent
import billingapi.ErrorType
import billingapi.ServerType
import playbilling.PlayBillingClientImpl

enum class LineBillingEnvironment { BETA, REAL }

enum class LineBillingResponseStatus { SUCCESS, PENDING, USER_CANCELED, BILLING_UNAVAILABLE, ERROR }

class LineBillingSetupResult(private val status: LineBillingResponseStatus, private val debugMessage: String) {
    fun getResponseStatus(): LineBillingResponseStatus = status
    fun getDebugMessage(): String = debugMessage
    override fun toString() = "LineBillingSetupResult(status=$status, debugMessage=$debugMessage)"
}

class LineBillingPurchaseResult(
    private val status: LineBillingResponseStatus,
    private val debugMessage: String,
    private val params: PurchaseParams?,
    private val message: String = "",
) {
    /** The localized message for the user (the billing client's own words for the outcome). */
    fun getMessage(): String = message
    fun isSuccess(): Boolean = status == LineBillingResponseStatus.SUCCESS
    fun getResponseStatus(): LineBillingResponseStatus = status
    fun getDebugMessage(): String = debugMessage
    fun getPurchaseParams(): PurchaseParams? = params
    override fun toString() = "LineBillingPurchaseResult(status=$status, debugMessage=$debugMessage, params=$params)"
}

sealed class PurchaseParams(val productId: String, val orderId: String, val developerPayload: String) {
    class Item(productId: String, orderId: String, developerPayload: String, val replaceItem: Boolean = false) :
        PurchaseParams(productId, orderId, developerPayload)

    override fun toString() = "PurchaseParams(productId=$productId, orderId=$orderId)"
}

class LineBillingClient private constructor(
    val context: Context,
    val environment: LineBillingEnvironment,
    val debug: Boolean,
    val pendingPurchasesEnabled: Boolean,
) {
    private val playBilling = PlayBillingClientImpl(context.applicationContext as Application,
        environment == LineBillingEnvironment.BETA,
        if (environment == LineBillingEnvironment.BETA) ServerType.BETA else ServerType.REAL, debug, "")
    private var launched: PurchaseParams? = null

    fun startConnection(
        userId: String,
        setupListener: (LineBillingSetupResult) -> Unit,
        purchaseListener: (LineBillingPurchaseResult) -> Unit,
    ) {
        playBilling.setup(userId, { setup ->
            setupListener(LineBillingSetupResult(status(setup.errorType ?: ErrorType.SUCCESS), setup.billingResult.debugMessage))
        }, { event: BillingEvent ->
            purchaseListener(LineBillingPurchaseResult(status(event.errorType), event.debugMessage ?: "", launched, event.message ?: ""))
        })
    }

    /** Forgets the purchases cached for the user; the stand-in keeps none. */
    fun clearPurchases(userId: String) = Unit

    fun launchBillingFlow(activity: Activity, params: PurchaseParams) {
        launched = params
        playBilling.launchPurchase(activity, PurchaseInfo2.InAppPurchaseInfo(params.productId, params.orderId, params.developerPayload))
    }

    private fun status(type: ErrorType) = when (type) {
        ErrorType.SUCCESS -> LineBillingResponseStatus.SUCCESS
        ErrorType.PENDING -> LineBillingResponseStatus.PENDING
        ErrorType.USER_CANCELED -> LineBillingResponseStatus.USER_CANCELED
        ErrorType.SERVICE_NOT_CONNECTED -> LineBillingResponseStatus.BILLING_UNAVAILABLE
        else -> LineBillingResponseStatus.ERROR
    }

    class Builder(private val context: Context) {
        private var environment = LineBillingEnvironment.REAL
        private var debug = false
        private var pendingPurchases = false

        fun setEnvironment(environment: LineBillingEnvironment) = apply { this.environment = environment }
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun enablePendingPurchases(enabled: Boolean) = apply { pendingPurchases = enabled }
        fun build() = LineBillingClient(context, environment, debug, pendingPurchases)
    }

    companion object {
        var debugLogEnabled = false
            private set

        fun setDebugLogEnabled(enabled: Boolean) {
            debugLogEnabled = enabled
        }

        fun newBuilder(context: Context) = Builder(context)
    }
}
