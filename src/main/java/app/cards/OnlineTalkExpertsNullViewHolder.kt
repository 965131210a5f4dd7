/*
 * Shows the empty-experts layout for a category. The card item itself is not bound, only the
 * category, which is chosen the same way as in the other category holders.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.CategoryBinding2
import app.talk.TalkCategoryViewModel
import app.ui.dimen.forBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.talk.OnlineTalkExpertsNullCard
import jp.quatenex.linefortune.android.model.remote.Category

class OnlineTalkExpertsNullViewHolder constructor(
    parent: ViewGroup,
    private val category: Category? = null
) : BaseViewHolder<OnlineTalkExpertsNullCard, CategoryBinding2>(parent.forBinding(R.layout.vh_online_talk_experts_null)) {

    private val categoryProvider: TalkCategoryViewModel? by lazy { (controller?.viewModel as? TalkCategoryViewModel) }
    /**
     * The constructor value wins; if there is no constructor value and no matching view model,
     * null is bound.
     */
    private fun getCategory() = category ?: categoryProvider?.selectedCategory?.get()

    override fun bindItem() {
        binding.apply {
            setCategory(getCategory())
            executePendingBindings()
        }
    }
}
