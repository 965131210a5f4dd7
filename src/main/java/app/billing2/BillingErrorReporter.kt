/*
 * Turns failures from Play Billing steps (purchase flow, purchase query, server confirmation,
 * acknowledge and consume) into PurchaseErrorInfo records with an error code and message, and
 * posts each one to the billing gateway's error log. Most report methods drop successful results
 * unless a matching NeloTestSettings force flag is on; forced reports get a test prefix in their
 * message. Every path ends in send, which serializes the record inside a fresh IO coroutine.
 * Callers never wait, and reports may arrive in any order.
 */
package app.billing2

import app.billing.BillingGateway
import app.billing.ServerEnv
import app.util.BillingLogger
import billing.PurchaseErrorInfo
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import core.NeloTestSettings
import response.DetailedResponse as ConfirmResultDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payload.PayloadSerializer

/**
 * isTestMode only picks the server URL in send. The forced logging and the NeloTest prefix come
 * from NeloTestSettings flags, not from this value.
 */
internal class BillingErrorReporter(
    private val billingGateway: BillingGateway,
    private val isTestMode: Boolean,
) {

    /**
     * Callers pass the same flag they used to bypass the success check. So a real failure that is
     * logged while that flag is on is marked as well.
     */
    private fun testPrefix(isTest: Boolean) = if (isTest) "[NeloTest]:" else ""

    private fun logBillingResult(billingResult: BillingResult, code: String, message: String) {
        // BillingResponseCode.OK is 0, so only OK results are skipped; every other code is
        // reported under the given code.
        if (billingResult.responseCode == 0 && !NeloTestSettings.Flags.forceQueryLog()) return
        send(
            PurchaseErrorInfo(
                errorCode = code,
                errorMessage = "${testPrefix(NeloTestSettings.Flags.forceQueryLog())}$message",
                resultCode = billingResult.responseCode.toString(),
                debugMessage = billingResult.debugMessage
            )
        )
    }

    fun reportPurchaseFailure(billingResult: BillingResult, purchases: List<Purchase>?) {
        // This parses as (not 0, 7 or 1) || forced. The flag therefore also reports OK,
        // already-owned and user-cancelled results. For example, code 3 without the flag is
        // reported as L1_999, while code 7 sends nothing.
        if (billingResult.responseCode != 0 &&
            billingResult.responseCode != 7 &&
            billingResult.responseCode != 1 ||
            NeloTestSettings.Flags.forcePurchaseLog()
        ) {
            // A forced report of a successful result (code 0) falls through to L1_999.
            val errorCode = when (billingResult.responseCode) {
                -3 -> "L1_002"
                -1, 2 -> "L1_001"
                4, 6 -> "L1_003"
                else -> "L1_999"
            }
            val prefix = testPrefix(NeloTestSettings.Flags.forcePurchaseLog())
            // One report is sent per purchase, so each carries its own purchase details. An empty
            // non-null list sends nothing at all.
            if (purchases != null) {
                for (purchase in purchases) {
                    send(
                        PurchaseErrorInfo(
                            errorCode = errorCode,
                            errorMessage = "${prefix}purchase failed",
                            resultCode = billingResult.responseCode.toString(),
                            debugMessage = billingResult.debugMessage,
                            purchase = purchase
                        )
                    )
                }
            } else {
                send(
                    PurchaseErrorInfo(
                        errorCode = errorCode,
                        errorMessage = "${prefix}purchase failed",
                        resultCode = billingResult.responseCode.toString(),
                        debugMessage = billingResult.debugMessage
                    )
                )
            }
        }
    }

    /**
     * Always sent. It carries no result code or debug message, only the purchase and the order id.
     */
    fun reportConfirmFailure(purchase: Purchase?, lineBillingOrderId: String) {
        send(
            PurchaseErrorInfo(
                errorCode = "L2_002",
                errorMessage = "Purchase confirm request failed",
                purchase = purchase,
                lineBillingOrderId = lineBillingOrderId
            )
        )
    }

    fun reportResponseError(resDto: ConfirmResultDto, purchase: Purchase?, lineBillingOrderId: String) {
        // The server's message becomes the report text, after the prefix.
        if (resDto.isSuccess && !NeloTestSettings.Flags.forceConfirmLog()) return
        val prefix = testPrefix(NeloTestSettings.Flags.forceConfirmLog())
        send(
            PurchaseErrorInfo(
                errorCode = "L2_003",
                errorMessage = "${prefix}" + resDto.message,
                purchase = purchase,
                lineBillingOrderId = lineBillingOrderId
            )
        )
    }

    /**
     * Shares L2_001 with reportDeveloperPayloadError; only the message tells the two apart.
     */
    fun reportMissingOrderId(purchase: Purchase) {
        send(
            PurchaseErrorInfo(
                errorCode = "L2_001",
                errorMessage = "OrderId is empty!",
                purchase = purchase
            )
        )
    }

    fun reportDeveloperPayloadError(purchase: Purchase) {
        send(
            PurchaseErrorInfo(
                errorCode = "L2_001",
                errorMessage = "Developer payload parsing failed!",
                purchase = purchase
            )
        )
    }

    fun reportAcknowledgeFailure(billingResult: BillingResult, purchase: Purchase, lineBillingOrderId: String?) {
        // Acknowledge and consume share code L3_001 and the forceConsumeLog flag; the message
        // names the call that failed.
        if (billingResult.responseCode == 0 && !NeloTestSettings.Flags.forceConsumeLog()) return
        val prefix = testPrefix(NeloTestSettings.Flags.forceConsumeLog())
        send(
            PurchaseErrorInfo(
                errorCode = "L3_001",
                errorMessage = "${prefix}acknowledgePurchase() failed",
                resultCode = billingResult.responseCode.toString(),
                debugMessage = billingResult.debugMessage,
                purchase = purchase,
                lineBillingOrderId = lineBillingOrderId
            )
        )
    }

    fun reportConsumeFailure(billingResult: BillingResult, purchase: Purchase, lineBillingOrderId: String?) {
        if (billingResult.responseCode == 0 && !NeloTestSettings.Flags.forceConsumeLog()) return
        val prefix = testPrefix(NeloTestSettings.Flags.forceConsumeLog())
        send(
            PurchaseErrorInfo(
                errorCode = "L3_001",
                errorMessage = "${prefix}consumeAsync() failed",
                resultCode = billingResult.responseCode.toString(),
                debugMessage = billingResult.debugMessage,
                purchase = purchase,
                lineBillingOrderId = lineBillingOrderId
            )
        )
    }

    fun reportQueryPurchasesFailure(billingResult: BillingResult) {
        logBillingResult(billingResult, "L1_004", "queryPurchases() failed")
    }

    private fun send(info: PurchaseErrorInfo) {
        // Each report gets its own IO scope that is not tied to any lifecycle, so this returns at
        // once. Several reports may be sent at the same time and out of order, and serialization
        // also runs off the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            BillingLogger.debug("$this")
            val serverUrl = ServerEnv.realUrlFor(isTestMode)
            billingGateway.errorLog(serverUrl, PayloadSerializer.serialize(info))
        }
    }

    companion object
}
