/*
 * Displays an AuthenticItemDetail in the section card. bindItem passes the item to the generated
 * binding, then executePendingBindings applies it right away rather than on the next frame.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticItemTitleBinding
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail

class AuthenticItemDetailSectionViewHolder(parent: ViewGroup)
    : BaseViewHolder<AuthenticItemDetail, AuthenticItemTitleBinding>(parent.inflateBinding(R.layout.vh_authentic_item_detail_section_card)) {

    override fun bindItem() {
        binding.setItemDetail(item)
        binding.executePendingBindings()
    }
}
