/*
 * Binds a card of free items together with a category. The category comes from the constructor, or
 * else from the selection in the screen's view model.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.FreeItemsBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.model.card.authentic.FreeAuthenticItemsCard
import jp.quatenex.linefortune.android.model.remote.Category
import jp.quatenex.linefortune.android.R
import app.talk.TalkCategoryViewModel

class FreeAuthenticItemsViewHolder(parent: ViewGroup, category: Category? = null) : BaseViewHolder<FreeAuthenticItemsCard, FreeItemsBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_free_authentic_card)) {

    private val initialCategory: Category? = category

    /**
     * The safe cast gives null, not an exception, when there is no helper or it holds another view
     * model type.
     */
    private val viewModel: TalkCategoryViewModel? by lazy {
        lifecycleHelper?.viewModel as? TalkCategoryViewModel
    }

    /**
     * Read on every call: a constructor category wins; otherwise the view model's current
     * selection is used at bind time. It is null when neither exists.
     */
    private val category: Category?
        get() {
            return initialCategory ?: viewModel?.selectedCategory?.get()
        }

    override fun bindItem() {
        binding.setCategory(category)
        binding.setFreeItemsCard(item)
        binding.executePendingBindings()
    }

}
