/*
 * Wraps one Mission as a card entry. hasDeadline is true only when progress is completed and a
 * positive reward-receivable date is set.
 */
package jp.quatenex.linefortune.android.model.remote.mission

import jp.quatenex.linefortune.android.model.remote.common.RewardType
import model.BaseModel

class MissionCardItem : BaseModel() {
    val detail: Mission = Mission()

    val type = RewardType.COIN

    fun hasDeadline(): Boolean {
        return detail.progress.completed && detail.progress.rewardReceivableDate > 0
    }
}
