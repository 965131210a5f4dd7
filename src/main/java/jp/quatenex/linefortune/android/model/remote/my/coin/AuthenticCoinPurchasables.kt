/*
 * Bundles the offered coin items with the current balance, each defaulting to an empty value.
 */
package jp.quatenex.linefortune.android.model.remote.my.coin

import model.Model

data class AuthenticCoinPurchasables(
    val coinList: List<AuthenticCoinItem> = emptyList(),
    val balance: AuthenticCoinPurchasablesBalance = AuthenticCoinPurchasablesBalance(),
) : Model()
