/*
 * Shows one review by handing the item to the layout binding and flushing it at once, so a
 * recycled row never keeps the previous review.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ReviewItemBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview

class AuthenticItemReviewViewHolder2(parent: ViewGroup) : BaseViewHolder<AuthenticItemReview, ReviewItemBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_authentic_item_review)) {

    override fun onBind() {
        binding.setReview(item)
        binding.executePendingBindings()
    }

}
