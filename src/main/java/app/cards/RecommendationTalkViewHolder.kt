/*
 * Shows TalkExperts one page at a time, and each click replaces the bound list with the card's
 * next page.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.TalkExpertListBinding
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.PagedCard
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert

class RecommendationTalkViewHolder(parent: ViewGroup)
    : BaseViewHolder<List<TalkExpert>, TalkExpertListBinding>(parent.inflateBinding(R.layout.vh_recommendation_talk)) {

    override fun bindItem() {
        // Only PagedCard items are bound; any other list returns early, so no variables are set
        // and no pending bindings are flushed.
        val card = item as? PagedCard<TalkExpert> ?: return
        binding.setExperts(card.currentPage)
        binding.setClickListener({
            // The listener captures this card, so the paging position is held by the card, not by
            // the holder.
            binding.setExperts(card.next())
        })
        binding.executePendingBindings()
    }
}
