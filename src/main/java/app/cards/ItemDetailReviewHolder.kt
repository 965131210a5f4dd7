/*
 * Binds an AuthenticItemDetail to the review card of the item detail screen, flushing the binding
 * right away so the card matches the detail before it is next drawn.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticItemDetailBinding5
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail

class ItemDetailReviewHolder(parent: ViewGroup) :
    BaseViewHolder<AuthenticItemDetail, AuthenticItemDetailBinding5>(
        BindingInflater.inflate(parent, R.layout.vh_authentic_item_detail_review_card)
    ) {

    override fun bindItem() {
        binding.setDetail(item)
        binding.executePendingBindings()
    }
}
