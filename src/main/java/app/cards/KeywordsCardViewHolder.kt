/*
 * Shows at most the first 15 keywords of an AuthenticKeywordsCard, which is read as a list, in the
 * shared keywords card layout.
 */
package app.cards

import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword
import android.view.ViewGroup
import app.databinding.SearchKeywordListBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.AuthenticKeywordsCard
import kotlin.math.min

class KeywordsCardViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticKeywordsCard, SearchKeywordListBinding>(
    parent.inflateForParent(R.layout.vh_keywords_card)
) {

    override fun bindItem() {
        // min keeps the end index in range: a card with 4 keywords shows all 4, one with 20 shows
        // indices 0 to 14, and an empty card gives an empty list. subList is a view of the card's
        // list.
        val keywords: List<SearchKeyword> = item.subList(0, min(item.size, SHOW_COUNT_LIMIT))
        with(binding) {
            setKeywords(keywords)
            executePendingBindings()
        }
    }

    companion object {
        private const val SHOW_COUNT_LIMIT = 15
    }
}
