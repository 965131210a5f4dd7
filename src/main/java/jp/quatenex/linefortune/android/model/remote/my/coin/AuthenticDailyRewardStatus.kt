/*
 * Wraps only a reward status, read from the JSON key rewardStatus, which stays EARNED when Gson
 * finds no such key.
 */
package jp.quatenex.linefortune.android.model.remote.my.coin

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticRewardStatus
import model.Model

class AuthenticDailyRewardStatus : Model() {
    @SerializedName("rewardStatus")
    val rewardStatus: AuthenticRewardStatus = AuthenticRewardStatus.EARNED
}
