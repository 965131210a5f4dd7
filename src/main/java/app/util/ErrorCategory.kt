/*
 * Holds string resource ids as plain Ints, so callers resolve them with a Context. CONNECTION and
 * API name failures; the other fields name messages.
 */
package app.util

import jp.quatenex.linefortune.android.R

/** The messages of the billing stack's results, by kind (string resources). */
object ErrorCategory {
    val CONNECTION: Int = R.string.billing_error_connection
    val API: Int = R.string.billing_error_api
    val purchaseStateMessage: Int = R.string.billing_message_purchase_state
    val userCanceledMessage: Int = R.string.billing_message_user_canceled
    val errorMessage: Int = R.string.billing_message_error
    val confirmSuccessMessage: Int = R.string.billing_message_confirm_success
    val notConnectedMessage: Int = R.string.billing_message_not_connected
}
