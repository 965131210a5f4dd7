/*
 * Binds one authentic item detail to a card layout, then flushes the binding at once so the card
 * shows current values before it is drawn.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ItemDetailBindingBase
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail

class AuthenticItemDetailCardViewHolder(parent: ViewGroup)
    : BaseViewHolder<AuthenticItemDetail, ItemDetailBindingBase>(
    binding = inflateForParent(parent, R.layout.vh_authentic_item_detail_card)
) {

    override fun bindItem() {
        with(binding) {
            setItemDetail(item)
            executePendingBindings()
        }
    }

}
