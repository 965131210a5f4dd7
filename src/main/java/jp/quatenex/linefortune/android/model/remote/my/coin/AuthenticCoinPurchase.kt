/*
 * One coin history entry with a title, kind, amount and charge time, plus an expireAt that stays
 * null unless set.
 */
package jp.quatenex.linefortune.android.model.remote.my.coin

import model.Model

class AuthenticCoinPurchase : Model() {
    val title: String = ""
    var type: AuthenticCoinPurchaseType? = null
        private set

    var expireAt: Long? = null
        private set
    var amount = 0
        private set
    var chargedAt: Long = 0
        private set
}
