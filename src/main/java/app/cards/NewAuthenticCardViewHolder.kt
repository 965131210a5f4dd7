/*
 * Binds a NewAuthenticItemsCard together with a category. The category comes from the constructor
 * when one is given, and otherwise from the controller's view model if that is a
 * TalkCategoryViewModel.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticCardBinding
import app.talk.TalkCategoryViewModel
import app.ui.dimen.forBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.NewAuthenticItemsCard
import jp.quatenex.linefortune.android.model.remote.Category

class NewAuthenticCardViewHolder constructor(
    parent: ViewGroup,
    private val category: Category? = null
) : BaseViewHolder<NewAuthenticItemsCard, AuthenticCardBinding>(parent.forBinding(R.layout.vh_new_authentic_card)) {

    /**
     * Resolved on first use and then cached, so if the controller is null at that moment, this
     * stays null for the holder's lifetime.
     */
    private val categoryProvider: TalkCategoryViewModel? by lazy { (controller?.viewModel as? TalkCategoryViewModel) }
    private fun getCategory() = category ?: categoryProvider?.selectedCategory?.get()

    override fun bindItem() {
        binding.apply {
            setCategory(getCategory())
            setCard(item)
            executePendingBindings()
        }
    }
}
