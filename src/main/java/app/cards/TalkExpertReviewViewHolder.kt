/*
 * Binds one talk expert review to its row and flushes the binding at once, so a recycled row shows
 * the new review before it is drawn.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.TalkExpertReviewBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview

class TalkExpertReviewViewHolder(parent: ViewGroup)
    : BaseViewHolder<TalkExpertReview, TalkExpertReviewBinding>(
    binding = inflateForParent(parent, R.layout.vh_talk_expert_review)
) {

    override fun onBind() {
        with(binding) {
            setReview(item)
            executePendingBindings()
        }
    }
}
