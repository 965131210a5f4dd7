/*
 * Binds a PagedRvModel as the limited menu header and flushes pending bindings at once, so the
 * header reflects the model without waiting a frame.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.PagedListBinding2
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import app.ui.dimen.BindingInflater

class LimitedMenuHeaderViewHolder(
    parent: ViewGroup
) : BaseViewHolder<PagedRvModel<Any>, PagedListBinding2>(
    BindingInflater.inflate(parent, R.layout.vh_limited_menu_item_header)
) {
    override fun bindItem() {
        binding.setModel(item)
        binding.executePendingBindings()
    }
}
