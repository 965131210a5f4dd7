/*
 * Home feed card under FORTUNE_OF_THE_DAY_NULL_CARD that carries only a date, set to the day the
 * object is built.
 */
package jp.quatenex.linefortune.android.model.card.home

import jp.quatenex.linefortune.android.model.card.TopCard
import app.page.FeedItemType
import org.threeten.bp.LocalDate

class FortuneOfTheDayNullCard : TopCard {
    val today: LocalDate = LocalDate.now()
    override val viewType: FeedItemType get() = FeedItemType.FORTUNE_OF_THE_DAY_NULL_CARD
}
