/*
 * Shows a single review as a page, choosing its layout by the review's type. bind must run before
 * the view is created, since onCreateView reads the fields it sets. An AuthenticItemReview
 * inflates fr_eval_banner and also gets this fragment as its state variable. Any other review is
 * cast to TalkExpertReview and inflated into fr_eval_talk_banner.
 */
package app.review.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.AuthenticItemReviewBinding
import app.databinding.TalkExpertReviewBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.AbstractReview
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview
import kotlin.properties.Delegates

class ReviewHandler: Fragment() {
    private var id: Long by Delegates.notNull()
    private var remoteObject: AbstractRemoteObject? = null
    private var review: AbstractReview? = null
    /**
     * Only one of the two bindings is initialised per instance, depending on the review's type.
     */
    private lateinit var binding: AuthenticItemReviewBinding
    private lateinit var binding2: TalkExpertReviewBinding

    fun bind(_id: Long, obj: AbstractRemoteObject, _review: AbstractReview?){
        review = _review
        id = _id
        remoteObject = obj
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreate(savedInstanceState)
        // A null review returns null, so the fragment has no view.
        return review?.let {
            if (it is AuthenticItemReview) {
                binding = DataBindingUtil.inflate(inflater, R.layout.fr_eval_banner, container, false)
                binding.setReview(it)
                // apply returns the root view, which becomes the value of this branch and so the
                // returned view.
                binding.root.apply {
                    binding.setState(this@ReviewHandler)
                }
            } else {
                binding2 = DataBindingUtil.inflate(inflater, R.layout.fr_eval_talk_banner, container, false)
                // A review that is neither type throws ClassCastException here.
                binding2.setReview(it as TalkExpertReview)
                // The talk review binding declares no handler variable (its layout binds no click).
                binding2.root
            }
        }
    }
}
