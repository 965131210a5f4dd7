/*
 * Hosts the review-writing screen. startReview packs the review type, content title and content id
 * into an Intent, and onInitView reads them back into WriteReviewViewModel, binds the view model
 * to the layout and starts the nickname load. loadNickNameProgress and onRetry share errorView: a
 * failed load adds it to contentFrame, and onRetry removes it before loading again. Observers on
 * nickname and content clear their error messages when the text changes, and the star widget feeds
 * the chosen score into rating.
 */
package jp.quatenex.linefortune.android.page.review.write

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import analytics.Analytics
import analytics.AnalyticsEvent
import app.databinding.ReviewWriteBinding
import app.error3.AppBarState
import app.profile.ui.AppBarHeaderItem
import app.ui.dimen.BindingInflater
import app.ui.dimen.DimenUtil
import app.ui.dimen.execute
import app.ui.widget.ErrorViewFactory
import app.util2.runOnDefault
import jp.quatenex.linefortune.android.R
import viewstate.BaseViewActivity

class WriteReviewActivity : BaseViewActivity(), AppBarState {

    override val layoutId: Int
        get() = R.layout.activity_write_review

    private val loadingView: View by lazy { findViewById<View>(R.id.view_loading) }
    private val contentFrame: FrameLayout by lazy { findViewById<FrameLayout>(R.id.frame_content) }
    private val viewModel: WriteReviewViewModel by viewModels()
    private var errorView: View? = null

    companion object {
        @JvmStatic
        fun startReview(
            context: Context,
            reviewType: String,
            contentTitle: String,
            contentId: Long
        ) {
            // These extra keys must match the ones onInitView reads, or the screen opens with no
            // type, title or id.
            val intent =
                Intent(context, WriteReviewActivity::class.java).putExtra("reviewType", reviewType)
                    .putExtra("contentTitle", contentTitle).putExtra("contentId", contentId)
            context.startActivity(intent)
        }
    }

    /**
     * Removes the error view from the last failed load, so a second failure does not add another
     * one on top of it.
     */
    override fun onRetry() {
        contentFrame.removeView(errorView)
        loadNickNameProgress()
    }

    private fun loadNickNameProgress() {
        // submitEnabled is set to true before the load starts, and both callbacks below set it
        // back to false.
        viewModel.submitEnabled.value = true

        execute({
            viewModel.loadNickName()
        }, {
            runOnDefault {
                loadingView.visibility = View.GONE
                viewModel.submitEnabled.value = false
            }
        }, {
            runOnDefault {
                viewModel.submitEnabled.value = false
                // The error view is kept in errorView so that onRetry can remove it from
                // contentFrame.
                errorView =
                    ErrorViewFactory.errorViewBinder(this@WriteReviewActivity, this@WriteReviewActivity)(null, it) as View
                contentFrame.addView(errorView)
            }
        })
    }

    override fun onInitView() {
        super.onInitView()

        val binding = BindingInflater.inflateToComponent(this, layoutId) as ReviewWriteBinding
        val appBarHeaderItem = AppBarHeaderItem()
        binding.setReviewData(appBarHeaderItem)

        val reviewType = intent?.getStringExtra("reviewType")
        // A missing or unrecognized type leaves reviewType unchanged and sends no analytics event.
        reviewType?.let {
            when (it) {
                "authentic" -> {
                    viewModel.reviewType.value = WriteReviewViewModel.ReviewType.AUTHENTIC
                    Analytics.trackEvent(AnalyticsEvent.INPUT_REVIEW_AUTHENTIC)
                }
                "talk" -> {
                    viewModel.reviewType.value = WriteReviewViewModel.ReviewType.TALK
                    Analytics.trackEvent(AnalyticsEvent.INPUT_REVIEW_CHAT)
                }
            }
        }

        with(viewModel) {
            errorText.value = intent?.getStringExtra("contentTitle")
            // Falls back to 0 both when the extra is absent and when intent is null.
            counselingId = intent?.getLongExtra("contentId", 0) ?: 0

            // This is true only when the converted screen width is strictly above 360, so a width
            // of exactly 360 gives false.
            loading.value =
                DimenUtil.pxToDp(this@WriteReviewActivity, resources.displayMetrics.widthPixels) > 360

            loadNickNameProgress()

            // Clear the shown error as soon as the entered text changes
            var nickString = ""
            nickname.observe(this@WriteReviewActivity, {
                // Only a changed value clears the error, and the check on the current error skips
                // the write when it is already empty.
                if (nickString != it && nicknameError.value != R.string.value_empty) {
                    nicknameError.value = R.string.value_empty
                }
                nickString = it
            })

            var contentString = ""
            content.observe(this@WriteReviewActivity, {
                if (contentString != it && reviewError.value != R.string.value_empty) {
                    reviewError.value = R.string.value_empty
                }
                contentString = it
            })
        }

        binding.setWriteState(viewModel)
        // The selected score goes straight into viewModel.rating.
        binding.startScore.starScoreInterface = object : StartScoreView.StarScoreListener {
            override fun onScoreSelected(score: Int) {
                viewModel.rating.value = score
            }
        }
    }
}
