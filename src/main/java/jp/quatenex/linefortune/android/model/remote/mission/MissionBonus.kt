/*
 * Describes a mission bonus, coin or ticket as chosen by rewardType, with its title, link, button
 * text, activation and expiry times and reward count.
 */
package jp.quatenex.linefortune.android.model.remote.mission

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.common.RewardType
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import meta.PropertyTag

class MissionBonus {
    val rewardType = RewardType.TICKET // 보너스 코인인지 운세권인지 결정하기 위한 값

    @property:PropertyTag
    val title = ""

    /**
     * The JSON key ticketType fills this field, and it stays null when no grade is given.
     */
    @SerializedName("ticketType")
    var ticketGrade: TalkExpertGrade? = null
        private set

    val url = ""

    @property:PropertyTag
    val buttonText = ""

    var completedAt: Long = 0  // 보너스 운세권 발동 받은 날짜 및 시각
        private set

    var expireAt: Long = 0
        private set

    var rewardCount = 0
        private set
}
