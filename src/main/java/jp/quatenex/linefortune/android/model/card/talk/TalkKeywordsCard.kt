package jp.quatenex.linefortune.android.model.card.talk

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.talk.TalkKeyword

/**
 * Feed card whose list of talk keywords is shown under the keywords view type.
 */
class TalkKeywordsCard : ListCard<TalkKeyword>() {

    override val viewType: FeedItemType get() = FeedItemType.KEYWORDS_TALK_CARD
}
