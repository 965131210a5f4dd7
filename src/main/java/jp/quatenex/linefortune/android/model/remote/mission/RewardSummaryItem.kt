/*
 * Holds reward counts for one reward type; missing values stay zero and the type stays TICKET.
 */
package jp.quatenex.linefortune.android.model.remote.mission

import jp.quatenex.linefortune.android.model.remote.common.RewardType

class RewardSummaryItem {
    val total: Int = 0
    /**
     * Only count that can be changed after construction.
     */
    var available: Int = 0
    val completed: Int = 0
    val received: Int = 0
    val notReceived: Int = 0
    val missionRewardType: RewardType = RewardType.TICKET
}
