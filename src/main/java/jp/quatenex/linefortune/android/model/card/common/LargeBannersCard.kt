/*
 * A feed card that holds a list of LargeBanner items, and whose viewType is always
 * LARGE_BANNER_CARD.
 */
package jp.quatenex.linefortune.android.model.card.common

import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.common.LargeBanner

import app.page.FeedItemType

class LargeBannersCard : ListCard<LargeBanner>() {
    override val viewType: FeedItemType get() = FeedItemType.LARGE_BANNER_CARD
}
