/*
 * Hands the bound PagedRvModel to the header layout, whose bindings read what they need from it,
 * and flushes the binding at once.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.PagedRvBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel

class PagedHeaderViewHolder(parent: ViewGroup)
    : BaseViewHolder<PagedRvModel<Any>, PagedRvBinding>(inflateForParent(parent, R.layout.vh_limited_unit_item_header)) {

    override fun onBind() {
        binding.setPagedRvModel(item)
        binding.executePendingBindings()
    }
}
