/*
 * Coin balance model with free, paid and total counts, purchase histories, reward status and
 * expiring-coin entries, each defaulting to zero, empty or EARNED.
 */
package jp.quatenex.linefortune.android.model.remote.my.coin

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticRewardStatus
import model.Model

class AuthenticCoinBalance : Model() {
    var freeCoin = 0
        private set
    var paidCoin = 0
        private set
    var totalCoin = 0
        private set
    val histories: List<AuthenticCoinPurchase> = emptyList()
    var rewardStatus: AuthenticRewardStatus = AuthenticRewardStatus.EARNED
    val expirationDates: List<RevocationCoinList.AuthenticRevocationCoin> = emptyList()
}
