package billingapi

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** What the billing client tells its purchase listener: the step, the outcome and what it concerns. */
data class BillingEvent(
    val eventType: EventType,
    val errorType: ErrorType,
    val message: String? = null,
    val debugMessage: String? = null,
    val purchaseOrderId: String? = null,
    val products: List<String>? = null,
    val userData: String? = null,
    val purchaseResult: BillingResult? = null,
    val purchases: List<Purchase>? = null,
)
