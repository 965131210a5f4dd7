/*
 * Groups the mission items of one campaign, whose id comes from missionCampaignId, with its end
 * time and its completed, total and remaining counts. The type defaults to DAILY unless the data
 * sets it. createNotReceived builds a card locally that holds only the given items and the
 * NOT_RECEIVED type. Its id, counts and endAt stay zero.
 */
package jp.quatenex.linefortune.android.model.remote.mission

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject

class MissionCard : AbstractRemoteObject() {
    @SerializedName("missionCampaignId")
    override var id = 0L

    var endAt: Long = 0L
        private set

    var completed = 0
        private set
    var total = 0
        private set
    var remain = 0
        private set

    var items: List<MissionCardItem> = emptyList()

    var type = MissionCardType.DAILY
        private set

    val isEmpty: Boolean
        get() = items.isEmpty()

    companion object {
        fun createNotReceived(items: List<MissionCardItem>): MissionCard {
            val missionCard = MissionCard()
            missionCard.items = items
            missionCard.type = MissionCardType.NOT_RECEIVED
            return missionCard
        }
    }
}
