/*
 * Binds an item result to its profile card. It sets the result and executes pending bindings at
 * once, so the card shows the new values immediately.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.SelriRoBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult

class ZenbeviaResultViewHolder(parent: ViewGroup)
    : BaseViewHolder<AuthenticItemResult, SelriRoBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_zenbevia_result_profile_card)
) {

    override fun bindItem() {
        val b = binding
        b.setItemResult(item)
        b.executePendingBindings()
    }
}
