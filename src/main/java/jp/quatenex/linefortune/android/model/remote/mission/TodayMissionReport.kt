/*
 * Bundles today's mission cards, completed cards and reward summaries, each defaulting to empty.
 */
package jp.quatenex.linefortune.android.model.remote.mission

import com.google.gson.annotations.SerializedName

class TodayMissionReport {
    /**
     * The JSON keys differ from these two field names.
     */
    @SerializedName("missions")
    val missionCards: List<MissionCard> = emptyList()
    @SerializedName("completed")
    val completedCards: List<MissionCardItem> = emptyList()
    val rewardSummary: List<RewardSummaryItem> = emptyList()
}
