/*
 * Coin summary for a purchase. The total and missing counts default to zero, and the smallest
 * package may be null.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item

import java.io.Serializable
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem
import model.AbstractModel

data class PurchaseInfo(
    val totalCoin: Int = 0,
    val missingCoin: Int = 0,
    val minPackage: AuthenticCoinItem?
) : AbstractModel(), Serializable
