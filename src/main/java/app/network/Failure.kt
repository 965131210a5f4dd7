/*
 * Immutable error details: a billing ErrorType, a message id and a debug message.
 */
package app.network

import billingapi.ErrorType

data class Failure(
	val lineBillingResponseStatus: ErrorType,
	val lineBillingMessageId: Int,
	val lineBillingDebugMessage: String
)
