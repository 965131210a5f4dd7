package jp.quatenex.linefortune.android.model.card.home

import jp.quatenex.linefortune.android.model.card.TopCard
import app.page.FeedItemType
import model2.BirthDay

/**
 * Shown when there is no fortune for the day; it carries only today's date.
 */
class FortuneOfTheDayNullCard : TopCard {
    val today: BirthDay = BirthDay.now()
    override fun getViewType(): FeedItemType = FeedItemType.FORTUNE_OF_THE_DAY_NULL_CARD
}
