/*
 * Binds one AuthenticItemOffer into a limited-menu row. The holder only sets the offer and flushes
 * the bindings at once.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.OfferItemBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer
import app.ui.dimen.BindingInflater

class LimitedMenuItemViewHolder(
    parent: ViewGroup
) : BaseViewHolder<AuthenticItemOffer, OfferItemBinding>(
    BindingInflater.inflate(parent, R.layout.vh_limited_menu_item)
) {
    override fun bindItem() {
        binding.setOffer(item)
        binding.executePendingBindings()
    }
}
