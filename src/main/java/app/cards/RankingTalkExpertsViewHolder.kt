/*
 * Binds a RankingTalkExpertsCard together with a category. A category passed to the constructor
 * wins; otherwise the selected category of a TalkCategoryViewModel reached through lifecycleHelper
 * is used.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.TalkExpertBinding5
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.talk.RankingTalkExpertsCard
import jp.quatenex.linefortune.android.model.remote.Category
import app.talk.TalkCategoryViewModel
import app.ui.dimen.BindingInflater

class RankingTalkExpertsViewHolder(
    parent: ViewGroup,
    private val category: Category? = null
) : BaseViewHolder<RankingTalkExpertsCard, TalkExpertBinding5>(
    BindingInflater.inflate(parent, R.layout.vh_ranking_talk_expert_card)
) {
    /**
     * This is resolved on first use and then cached. It stays null if lifecycleHelper or its view
     * model is missing then, or is not a TalkCategoryViewModel.
     */
    private val rankingViewModel: TalkCategoryViewModel? by lazy {
        lifecycleHelper?.viewModel as? TalkCategoryViewModel
    }

    override fun onBind() {
        binding.setExperts(item)
        binding.setCategory(resolveCategory())
        binding.executePendingBindings()
    }

    private fun resolveCategory(): Category? {
        return category ?: rankingViewModel?.selectedCategory?.get()
    }
}
