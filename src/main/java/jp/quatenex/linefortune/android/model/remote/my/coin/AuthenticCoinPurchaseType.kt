/*
 * The kinds of coin history entry that AuthenticCoinPurchase.type can hold.
 */
package jp.quatenex.linefortune.android.model.remote.my.coin

enum class AuthenticCoinPurchaseType {
    PURCHASE_EARNED,
    BONUS,
    PURCHASE,
}
