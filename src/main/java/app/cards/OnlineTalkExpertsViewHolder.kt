/*
 * Binds an OnlineTalkExpertsCard and its category into the experts layout, taking the category
 * from the constructor first and otherwise from a TalkCategoryViewModel found on the controller.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.OnlineTalkExpertsBinding
import app.talk.TalkCategoryViewModel
import app.ui.dimen.forBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.talk.OnlineTalkExpertsCard
import jp.quatenex.linefortune.android.model.remote.Category

class OnlineTalkExpertsViewHolder constructor(
    parent: ViewGroup,
    private val category: Category? = null
) : BaseViewHolder<OnlineTalkExpertsCard, OnlineTalkExpertsBinding>(parent.forBinding(R.layout.vh_online_talk_experts)) {

    private val categoryProvider: TalkCategoryViewModel? by lazy { (controller?.viewModel as? TalkCategoryViewModel) }
    private fun getCategory() = category ?: categoryProvider?.selectedCategory?.get()

    override fun bindItem() {
        binding.apply {
            setCard(item)
            // The category is read on every bind, so a change to the view model's selected
            // category shows up the next time the row is bound.
            setCategory(getCategory())
            executePendingBindings()
        }
    }
}
