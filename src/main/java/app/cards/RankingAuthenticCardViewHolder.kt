/*
 * Shows a ranking card of expert items with its category. The category comes from the constructor,
 * or else from the one currently selected in the talk category view model.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.BaseRankingItemsBinding
import app.talk.TalkCategoryViewModel
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.RankingAuthenticItemsCard
import jp.quatenex.linefortune.android.model.remote.Category

class RankingAuthenticCardViewHolder(
    parent: ViewGroup,
    private val category: Category? = null
) :
    BaseViewHolder<RankingAuthenticItemsCard, BaseRankingItemsBinding>(BindingInflater.inflateForParent(parent, R.layout.vh_ranking_authentic_card)) {


    /**
     * Resolved once; if no lifecycle helper or view model is there on first use, null is kept for
     * good.
     */
    private val viewModel: TalkCategoryViewModel? by lazy {
        lifecycleHelper?.viewModel as? TalkCategoryViewModel
    }

    private val currentCategory: Category?
        get() = category ?: viewModel?.selectedCategory?.get()

    override fun bindItem() {
        binding.setCategory(currentCategory)
        binding.setRankingCard(item)
        binding.executePendingBindings()
    }
}
