/*
 * Binds a paged list model to the limited menu layout.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.PagedListBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel

class LimitedMenuViewHolder(parent: ViewGroup)
    : BaseViewHolder<PagedRvModel<Any>, PagedListBinding>(
    binding = inflateForParent(parent, R.layout.vh_limited_menu)
) {

    override fun onBind() {
        // If the item is not a PagedRvModel, bind stops and the layout keeps the model it had
        // before.
        val model = item as? PagedRvModel<*> ?: return
        with(binding) {
            setModel(model)
            executePendingBindings()
        }
    }
}
