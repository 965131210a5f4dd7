/*
 * Binds an AuthenticItemResult together with the parent category of its first popular item to the
 * popularity card layout.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.BaseAuthenticItemsBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult

class PopularityCardViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticItemResult, BaseAuthenticItemsBinding>(
    parent.inflateForParent(R.layout.vh_category_popularity_authnentic_card)
) {

    override fun bindItem() {
        // firstOrNull gives null when categoryPopularItems is empty. The safe call below then
        // passes a null category to the binding instead of throwing.
        val category = item.categoryPopularItems.firstOrNull()
        with(binding) {
            setItemResult(item)
            setCategory(category?.parentCategory)
            executePendingBindings()
        }
    }
}
