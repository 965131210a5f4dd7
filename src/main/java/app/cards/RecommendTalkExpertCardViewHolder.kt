/*
 * Binds a card of ranked talk experts together with the category shown with them.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.TalkExpertsBinding2
import app.ui.dimen.inflateForParent
import app.talk.TalkCategoryViewModel
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.talk.RankingTalkExpertsCard
import jp.quatenex.linefortune.android.model.remote.Category

class RecommendTalkExpertCardViewHolder(parent: ViewGroup, private val category: Category? = null)
    : BaseViewHolder<RankingTalkExpertsCard, TalkExpertsBinding2>(
    binding = inflateForParent(parent, R.layout.vh_recommend_talk_expert_card)
) {
    private val viewModelLazy by lazy {
        lifecycleHelper?.viewModel as? TalkCategoryViewModel
    }

    /**
     * A category passed to the constructor wins. Otherwise the selected category of the helper's
     * TalkCategoryViewModel is read on every bind, so a change shows on the next bind. The result
     * is null when neither exists.
     */
    private fun resolveCategory(): Category? = category ?: getViewModel()?.selectedCategory?.get()

    private fun getViewModel(): TalkCategoryViewModel? = viewModelLazy

    override fun bindItem() {
        with(binding) {
            setExperts(item)
            setCategory(resolveCategory())
            executePendingBindings()
        }
    }

}
