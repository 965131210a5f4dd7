/*
 * Binds a single AuthenticUnitOffer to the limited-unit item layout, and executePendingBindings
 * applies it immediately instead of waiting for the next frame.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticUnitOfferBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer

class AuthenticUnitOfferViewHolder(parent: ViewGroup)
    : BaseViewHolder<AuthenticUnitOffer, AuthenticUnitOfferBinding>(inflateForParent(parent, R.layout.vh_limited_unit_item)) {
    override fun bindItem() {
        binding.setOffer(item)
        binding.executePendingBindings()
    }
}
