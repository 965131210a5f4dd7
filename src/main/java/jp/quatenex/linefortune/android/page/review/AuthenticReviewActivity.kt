/*
 * Hosts the review fragment and is opened with either a whole remote object or a raw id plus entry
 * type. `getArgument` picks whichever form the intent carries. The result is passed to
 * `createFragment` and also read again in `setupContent`. `setupContent` inflates the layout,
 * wires the back button and turns the argument into an id pair. It then logs an expert or item
 * review event from that pair.
 */
package jp.quatenex.linefortune.android.page.review

import analytics.Analytics
import analytics.AnalyticsPage
import android.content.Context
import android.content.Intent
import app.expert.AuthenticIdentity
import app.model.EntryType
import app.databinding.FragmentHostBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import java.io.Serializable

class AuthenticReviewActivity : FragmentHostActivity() {

    val layoutId: Int = R.layout.activity_authentic_review

    override fun createFragment(argument: Serializable?): AuthenticReviewFragment {
        return AuthenticReviewFragment.newInstance(argument)
    }

    // Either the whole remote object or a pair of raw id and review type
    override fun getArgument(): Serializable =
        intent.getSerializableExtra("ARG_EXPERT_DETAIL") as? Serializable
            ?: Pair(
                intent.getSerializableExtra("ARG_RAW_ID") as? Long,
                intent.getSerializableExtra("ARG_RAW_TYPE") as? EntryType
            )

    override fun setupContent() {
        val binding = BindingInflater.setContent<FragmentHostBinding>(this, layoutId)
        binding.toolbarInclude.setFirstClick { onBackPressed() }
        // If no id pair can be derived, the screen is still set up but nothing is logged.
        val pair = AuthenticIdentity.toIdPair(getArgument()) ?: return
        // Any type other than EXPERT, null included, is logged as an item review.
        val event = if (pair.second == EntryType.EXPERT) {
            AnalyticsPage.AUTHENTIC_EXPERT_REVIEW
        } else {
            AnalyticsPage.AUTHENTIC_ITEMS_REVIEW
        }
        Analytics.trackEvent(event, pair.first.toString())
    }

    companion object {

        /**
         * A null object leaves the detail extra null, so `getArgument` falls back to the raw id
         * pair.
         */
        fun createIntent(context: Context, any: AbstractRemoteObject?): Intent {
            val intent = Intent(context, AuthenticReviewActivity::class.java)
            intent.putExtra("ARG_EXPERT_DETAIL", any)
            return intent
        }

        fun createIdIntent(context: Context, id: Long, type: EntryType): Intent {
            val intent = Intent(context, AuthenticReviewActivity::class.java)
            intent.putExtra("ARG_RAW_ID", id)
            intent.putExtra("ARG_RAW_TYPE", type)
            return intent
        }

        fun startById(context: Context, id: Long, type: EntryType) {
            context.startActivity(createIdIntent(context, id, type))
        }

        @JvmStatic
        fun startWithObject(context: Context, any: AbstractRemoteObject?) {
            context.startActivity(createIntent(context, any))
        }

    }

}
