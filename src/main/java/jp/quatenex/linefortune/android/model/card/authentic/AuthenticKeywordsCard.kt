/*
 * List card typed to AuthenticKeyword entries; beyond ListCard it adds nothing but the view type
 * it reports.
 */
package jp.quatenex.linefortune.android.model.card.authentic

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticKeyword

class AuthenticKeywordsCard : ListCard<AuthenticKeyword>() {
    override val viewType: FeedItemType
        get() = FeedItemType.KEYWORDS_AUTHENTIC_CARD
}
