/*
 * Shows at most the first 10 keywords of a TalkKeywordsCard, read as a list, in the same keywords
 * card layout as KeywordsCardViewHolder.
 */
package app.cards

import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword
import android.view.ViewGroup
import app.databinding.SearchKeywordListBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.talk.TalkKeywordsCard
import kotlin.math.min

class TalkKeywordsCardViewHolder(parent: ViewGroup) : BaseViewHolder<TalkKeywordsCard, SearchKeywordListBinding>(
    parent.inflateForParent(R.layout.vh_keywords_card)
) {

    override fun bindItem() {
        // With 12 keywords, min(12, 10) is 10, so indices 0 to 9 show. An empty card gives
        // subList(0, 0), which is an empty list.
        val keywords: List<SearchKeyword> = item.subList(0, min(item.size, SHOW_COUNT_LIMIT))
        with(binding) {
            setKeywords(keywords)
            executePendingBindings()
        }
    }

    companion object {
        private const val SHOW_COUNT_LIMIT = 10
    }
}
