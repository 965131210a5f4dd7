/*
 * Binds a PagedRvModel to the limited unit row.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.PagedListBinding3
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel

class LimitedUnitHolder(parent: ViewGroup) :
    BaseViewHolder<PagedRvModel<Any>, PagedListBinding3>(
        BindingInflater.inflate(parent, R.layout.vh_limited_unit)
    ) {

    override fun bindItem() {
        // A null item makes the method return before touching the binding, so the row keeps
        // whatever it showed before.
        val model = item as? PagedRvModel<Any> ?: return
        binding.setPagedModel(model)
        binding.executePendingBindings()
    }
}
