package billingapi

import com.android.billingclient.api.BillingResult

/** The answer of connecting to Play Billing; [errorType] is set when the stack itself failed first. */
data class SetupResult(
    val errorType: ErrorType? = null,
    val billingResult: BillingResult,
)
