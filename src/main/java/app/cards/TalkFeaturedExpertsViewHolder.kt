/*
 * Binds a featured-experts card together with its category, which comes from the constructor or
 * else from the screen's TalkCategoryViewModel.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.TalkFeaturedExpertsBinding
import app.talk.TalkCategoryViewModel
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.talk.TalkFeaturedExpertsCard
import jp.quatenex.linefortune.android.model.remote.Category

class TalkFeaturedExpertsViewHolder(parent: ViewGroup, private val category: Category? = null)
    : BaseViewHolder<TalkFeaturedExpertsCard, TalkFeaturedExpertsBinding>(inflateForParent(parent, R.layout.vh_talk_featured_experts)) {

    private val expertsViewModel by lazy { controller?.viewModel as? TalkCategoryViewModel }

    override fun bindItem() {
        binding.setCard(item)
        binding.setCategory(getCategory())
        binding.executePendingBindings()
    }

    /**
     * A category passed to the constructor wins; otherwise the view model's current selection is
     * read at each bind, and the result is null if neither exists.
     */
    private fun getCategory() = category ?: expertsViewModel?.selectedCategory?.get()
}
