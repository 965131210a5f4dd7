package jp.quatenex.linefortune.android.model.remote.my.coin

import ef.c_2
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticRewardStatus
import model.Model

class AuthenticDailyRewardStatus : Model() {
    /**
     * Stays EARNED whenever the payload lacks "rewardStatus".
     */
    @c_2("rewardStatus")
    val rewardStatus: AuthenticRewardStatus = AuthenticRewardStatus.EARNED
}
