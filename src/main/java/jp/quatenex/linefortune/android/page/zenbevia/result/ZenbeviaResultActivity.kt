/*
 * Shows a fortune result screen from either a passed result object or a result id. It loads
 * through the StateController load strategy and hands what it loads to ZenbeviaResultViewModel.
 * The app bar binding makes the view model its handler and forwards app bar offsets to it, and the
 * fragment container's behavior posts scroll targets to it. Toolbar and system back both go
 * through the dispatcher to one callback, which may offer a reward interstitial ad before
 * finishing. A one-shot flag records a scroll analytics event once the app bar has collapsed past
 * 90 percent.
 */
package jp.quatenex.linefortune.android.page.zenbevia.result

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.AppBarLayout
import app.databinding.AppBarBinding
import app.page.BaseFeedActivity
import app.ui.dimen.bindToComponent as binding
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.widget.DialogBuilder
import app.dao.AuthenticFortuneDao
import viewstate.ViewSwitchController
import util.ViewUtils
import app.ads.AdPlacement
import analytics.Analytics
import analytics.AnalyticsEvent
import authentic.category.MenuResultPopup
import zenbevia.result.ZenbeviaResultViewModel
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResultPriceType
import jp.quatenex.linefortune.android.page.ad.AdBo
import jp.quatenex.linefortune.android.page.bonus.CoinBonusDialogActivity
import kotlin.math.abs

class ZenbeviaResultActivity : BaseFeedActivity() {

    override val layoutId: Int = R.layout.activity_zenbevia_result

    private val containerView: FrameLayout by lazy { findViewById(R.id.container) }
    private val fragmentContainer: FragmentContainerView by lazy { findViewById(R.id.fl) }
    private val appBar: AppBarLayout by lazy { findViewById(R.id.appbar) }
    private val coordinatorLayout: CoordinatorLayout by lazy { findViewById(R.id.content) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.progress) }

    private val viewModel: ZenbeviaResultViewModel by viewModels()

    /**
     * Null when the screen was started by id, because only createResultIntent puts this extra. In
     * that case isRewardAdEligible is false and back finishes at once.
     */
    private val authenticResult: AuthenticItemResult? by lazy {
        intent.getSerializableExtra(EXTRA_RESULT) as? AuthenticItemResult
    }
    /**
     * Null when the screen was started with a result object. The long put by createIdIntent comes
     * back boxed, so the safe cast to Long succeeds.
     */
    private val resultId: Long? by lazy {
        intent.getSerializableExtra(EXTRA_RESULT_ID) as? Long
    }
    /**
     * Falls back to true only if the extra is missing. Both intent builders always set it, and
     * startWithId passes false.
     */
    private val showAnimation: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_SHOW_ANIMATION, true)
    }

    /**
     * Makes the scroll analytics fire at most once per activity instance. A recreated activity
     * starts again at false.
     */
    private var scrollTracked = false

    override fun createLoadViews(): StateController.LoadViews {
        return StateController.LoadViews(containerView, coordinatorLayout, progressBar, null)
    }

    override fun bindViews(
        controller: StateController,
        loadViewGroup: ViewSwitchController
    ) {
        // Both the result and the id are passed, and the view model gets whichever is non-null.
        // The loaded wrapper is stored in the view model only when the load reaches content.
        controller.loadStrategy(load = {
            viewModel.getZenbeviaResult(
                result = authenticResult,
                id = resultId,
                isPale = showAnimation,
            )
        }, onContent = { zenbeviaResultWrapper ->
            viewModel.setZenbeviaResult(zenbeviaResultWrapper)
        })
    }

    override fun requestRefresh() {
        super.requestRefresh()
        // Runs after the base refresh so the progress bar is visible while reloading.
        ViewUtils.setVisible(progressBar, true)
    }

    override fun onInitView() {
        // If the binding is null, none of the app bar setup, observers or scroll callback below is
        // wired. The back callback is still registered.
        binding<AppBarBinding>(containerView)?.run {
            // the back button goes through the dispatcher so the interstitial ad callback below handles it
            setAction { onBackPressedDispatcher.onBackPressed() }
            setHandler(viewModel)
            setOffsetListener(offsetChangedListener)
            // Enabled only for a passed result shown with animation. For example, startWithId
            // always yields false here.
            setEnabled(isRewardAdEligible())
            setState(this@ZenbeviaResultActivity)

            observeViewModel()

            ((fragmentContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ZenbeviaResultBehavior)
                ?.setScrollCallback(viewModel::postScrollTarget)
            viewModel.applyFortuneTheme(isRewardAdEligible())
        }

        // Registered with this activity as lifecycle owner, so it replaces the default back
        // handling. The activity then closes only through finish in handleRewardInterstitialAd.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleRewardInterstitialAd()
        })
    }

    private fun isRewardAdEligible(): Boolean {
        return authenticResult != null && showAnimation
    }

    private fun handleRewardInterstitialAd() {
        // The ad dialog appears only when a result object is present and it flags
        // showInterstitialAd. Otherwise, including every id launch, back just finishes.
        if (authenticResult?.showInterstitialAd == true) {
            DialogBuilder.Builder()
                .setTitle(
                    getString(
                        R.string.reward_interstitial_ad_popup_title,
                        1
                    )
                )
                .setDescription(R.string.reward_interstitial_ad_popup_desc)
                .setPositiveAction {
                    Analytics.track(AnalyticsEvent.POPUP_REINTER_TAP_PLAY)
                    // After the ad finishes, the bonus is claimed with the ad's video token and
                    // the coin bonus screen is opened. This activity stays open, so the user
                    // remains on the result.
                    AdBo.showAdInProgressDialog(this@ZenbeviaResultActivity, AdPlacement.RESULT_PAGE) { info ->
                        val result = AuthenticFortuneDao.receiveResultPageAdBonus(info.videoToken, info.videoToken)
                        CoinBonusDialogActivity.startActivityAndAwait(this@ZenbeviaResultActivity, result)
                    }
                }
                .setNegativeAction {
                    Analytics.track(AnalyticsEvent.POPUP_REINTER_TAP_BACK)
                    finish()
                }
                .setPositiveText(R.string.reward_interstitial_ad_popup_confirm)
                .setNegativeText(R.string.reward_interstitial_ad_popup_cancel)
                .show(this)
        } else {
            finish()
        }
    }

    private fun observeViewModel() {
        viewModel.autoFollowed.observe(this) {
            if (it) MenuResultPopup.showFollowedPopup(this)
        }
        // This second listener is separate from offsetChangedListener and is checked on every
        // offset change. For example, with totalScrollRange 400 the threshold is 360, so an offset
        // of -361 fires it.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if (scrollTracked.not()
                && abs(verticalOffset) > (layout.totalScrollRange * 0.9f)
            ) {
                authenticResult?.valueType?.let {
                    when (it) {
                        AuthenticItemResultPriceType.FREE -> Analytics.track(AnalyticsEvent.FREE_DIVINE_SCROLLED)
                        AuthenticItemResultPriceType.PAID -> Analytics.track(AnalyticsEvent.PAID_DIVINE_SCROLLED)
                        AuthenticItemResultPriceType.SUBSCRIBABLE -> Analytics.track(AnalyticsEvent.DIVINE_DAILYFORTUNE_SCROLLED)
                        else -> Unit
                    }
                }
                // Set even when valueType is null or unmatched, so no later scroll reports for
                // this instance.
                scrollTracked = true
            }
        })
    }

    /**
     * Initialized at construction, before onInitView registers it. It passes the raw offset, which
     * is zero when expanded and grows negative as the bar collapses.
     */
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            viewModel.onScrollPositionChanged(verticalOffset)
        }

    companion object {

        private const val EXTRA_RESULT = "RESULT"
        private const val EXTRA_RESULT_ID = "RESULT_ID"
        private const val EXTRA_SHOW_ANIMATION = "SHOW_ANIMATION"

        /**
         * Exposed as a static for Java callers. It always disables animation, so the reward ad
         * controls are off.
         */
        @JvmStatic
        fun startWithId(
            context: Context,
            resultId: Long
        ) {
            val intent = createIdIntent(context, resultId, false)
            context.startActivity(intent)
        }

        fun startWithResult(
            context: Context,
            result: AuthenticItemResult,
            showAnimation: Boolean,
        ) {
            val intent = createResultIntent(context, result, showAnimation)
            context.startActivity(intent)
        }

        /**
         * Sets only the id extra, so authenticResult stays null and loading relies on the id.
         */
        fun createIdIntent(
            context: Context,
            resultId: Long,
            showAnimation: Boolean
        ): Intent {
            val intent = Intent(context, ZenbeviaResultActivity::class.java)
            intent.putExtra(EXTRA_RESULT_ID, resultId)
            intent.putExtra(EXTRA_SHOW_ANIMATION, showAnimation)
            return intent
        }

        /**
         * Sets only the result extra, so resultId stays null. The result travels as a Serializable
         * extra.
         */
        fun createResultIntent(
            context: Context,
            result: AuthenticItemResult,
            showAnimation: Boolean,
        ): Intent {
            val intent = Intent(context, ZenbeviaResultActivity::class.java)
            intent.putExtra(EXTRA_RESULT, result)
            intent.putExtra(EXTRA_SHOW_ANIMATION, showAnimation)
            return intent
        }
    }
}
