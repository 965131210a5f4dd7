/*
 * Describes one mission for display: its text, links, reward and a nested progress object. Nothing
 * in this class assigns the fields after construction, so their values come from deserialization.
 * Reward details combine rewardType and rewardCount with an optional ticket grade, unit title or
 * item name. profileName picks the label that matches the reward type.
 */
package jp.quatenex.linefortune.android.model.remote.mission

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.common.RewardType
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import meta.PropertyTag
import model.BaseModel
import java.io.Serializable

class Mission : AbstractRemoteObject() {
    /**
     * The JSON keys missionCampaignConditionId and missionCompletionId fill id and completionId,
     * so one mission keeps separate condition and completion identifiers.
     */
    @SerializedName("missionCampaignConditionId")
    override var id = 0L

    @SerializedName("missionCompletionId")
    var completionId: Long = 0L
        private set

    val type = MissionType.UNKNOWN

    val title = ""

    val description = ""

    val rewardType = RewardType.COIN

    var rewardCount = 0
        private set

    /**
     * 운세권 등급
     */
    var ticketGrade: TalkExpertGrade? = null
        private set

    val rewardLink = ""

    val link = ""

    val progress = MissionProgress()

    /**
     * 전문가 수행과제시의 unit title
     */
    var unitTitle: String? = null
        private set

    /**
     * MenuID 수행과제시의 ticket title
     */
    var itemId: Long? = null
        private set
    var itemName: String? = null
        private set

    @property:PropertyTag
    var selriRoURL: String? = null
        private set
    var selriRoURLs: List<String>? = null
        private set

    /**
     * LIMITED_UNIT returns unitTitle and LIMITED_MENU returns itemName, and either may be null.
     * Every other reward type returns an empty string rather than null.
     */
    val profileName: String?
        get() = when (rewardType) {
            RewardType.LIMITED_UNIT -> unitTitle
            RewardType.LIMITED_MENU -> itemName
            else -> ""
        }

    class MissionProgress : BaseModel(),
        Serializable {
        enum class ProgressType {
            NONE,
            COUNT,
            COIN,
        }

        val type = ProgressType.COUNT

        var completed = false
            private set
        var current = 0
            private set
        var total = 0
            private set

        /**
         * A progress type is reported only when more than one step exists. For example, total 1
         * with type COUNT gives NONE, while total 5 gives COUNT.
         */
        val progressType: ProgressType
            get() = if (total > 1) type else ProgressType.NONE

        val currentUnit: String = ""

        val totalUnit: String = ""

        /**
         * Zero means no date. MissionCardItem.hasDeadline treats a positive value on a completed
         * mission as a receiving deadline.
         */
        var rewardReceivableDate: Long = 0L
            private set
    }
}
