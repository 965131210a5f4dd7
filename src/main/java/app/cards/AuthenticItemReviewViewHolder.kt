/*
 * Displays an AuthenticItemReview in the review card. bindItem passes the item to the generated
 * binding, then executePendingBindings applies it right away rather than on the next frame.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticItemDetailReviewBinding
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview

class AuthenticItemReviewViewHolder(parent: ViewGroup)
    : BaseViewHolder<AuthenticItemReview, AuthenticItemDetailReviewBinding>(parent.inflateBinding(R.layout.vh_authentic_item_detail_review)) {

    override fun bindItem() {
        binding.setReview(item)
        binding.executePendingBindings()
    }
}
