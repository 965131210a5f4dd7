/*
 * Balance amounts split by source, plus a success flag, all defaulting to zero or false.
 */
package jp.quatenex.linefortune.android.model.remote.my.coin

import model.Model

data class AuthenticCoinPurchasablesBalance(
    val totalAmount: Int = 0,
    val paidAmount: Int = 0,
    val freeAmount: Int = 0,
    val contentProviderFreeAmount: Int = 0,
    val otherFreeAmount: Int = 0,
    val successful: Boolean = false,
) : Model()
