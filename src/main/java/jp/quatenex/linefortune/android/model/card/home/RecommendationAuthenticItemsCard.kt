/*
 * Card that gets its paging of AuthenticFortuneItem entries from PagedCard and adds only the
 * RECOMMENDATION_AUTHENTIC_ITEMS_CARD view type, which tells it apart in the feed.
 */
package jp.quatenex.linefortune.android.model.card.home

import jp.quatenex.linefortune.android.model.card.PagedCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import app.page.FeedItemType

class RecommendationAuthenticItemsCard : PagedCard<AuthenticFortuneItem>() {
    override val viewType: FeedItemType get() = FeedItemType.RECOMMENDATION_AUTHENTIC_ITEMS_CARD
}
