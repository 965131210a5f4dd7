/*
 * Feed card under MISSION_CARD that holds completed and total counts. Both start at zero, and
 * their private setters let other code only read them.
 */
package jp.quatenex.linefortune.android.model.card.home

import model.BaseModel
import jp.quatenex.linefortune.android.model.card.TopCard
import app.page.FeedItemType

class MissionOverviewCard : BaseModel(), TopCard {
    var completed: Long = 0L
        private set

    var total: Long = 0L
        private set

    override val viewType: FeedItemType get() = FeedItemType.MISSION_CARD
}
