/*
 * Shows the result of an HTML-type authentic fortune item. The result comes either straight from
 * the launching intent or is loaded through AuthenticFortuneDao from a purchase stored in the
 * intent. When started with a result, onRestoreState shows an animation and starts a five-second
 * timer. fetchData passes the result to the animation binding, suspends until that timer
 * completes, then hides the animation and switches to the white theme. Back presses pass through a
 * callback that may offer a rewarded ad before finishing, and a submitted review triggers a
 * reload.
 */
package jp.quatenex.linefortune.android.page.authentic

import app.ads.AdPlacement
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import toolbar.Header
import app.databinding.AuthenticItemResultBinding2
import app.databinding.AuthenticResultBinding3
import app.animation.CardItem
import app.animation.CardItemList
import app.util2.runOnMain as withMain
import app.dao.AuthenticFortuneDao
import app.event.EventCategory
import app.event.ReviewSubmitEvent
import eventbus.observeEventTypeInCategory
import app.ext.launchInLifecycle
import extras.IntentExtraKey
import app.ext.withFallback
import app.ui.dimen.AuthenticItemState as ScreenTheme
import app.ui.dimen.applyTheme as applyScreenTheme
import app.ui.dimen.BindingInflater.bind as bindingOf
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.page.ad.AdBo
import jp.quatenex.linefortune.android.page.bonus.CoinBonusDialogActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import authentic.category.MenuResultPopup
import app.talk.profile.ProgressState
import views.hide
import app.ui.view.setVisible
import views.show
import app.widget.DialogBuilder

class AuthenticHtmlItemResultActivity : AbstractAuthenticHtmlItemActivity<AuthenticItemResult>() {

    /**
     * Header built for this activity; loadData sets its title to the item name and onResume wires
     * its cancel action to the back dispatcher.
     */
    val animationHelper by lazy { Header(this).build() }

    private val animationContainer: ViewGroup by lazy { findViewById(R.id.vg_animation) }

    private val contentContainer: ViewGroup by lazy { findViewById(R.id.vg_content) }

    /**
     * Binding bound on the animation container; fetchData gives it the result, onResume gives it
     * the loading list and retry action, and the first access throws if binding returns null.
     */
    private val adController: AuthenticResultBinding3 by lazy {
        requireNotNull(bindingOf<AuthenticResultBinding3>(this, animationContainer))
    }

    private val reviewButton: View by lazy {
        contentContainer.findViewById(R.id.btn_review)
    }

    /**
     * Binding attached to the review button; loadData hands it the result and the scroll listener
     * toggles its selected state.
     */
    private val resultHolder: AuthenticItemResultBinding2 by lazy {
        requireNotNull(bindingOf<AuthenticItemResultBinding2>(this, reviewButton))
    }

    private val reviewContainer: View by lazy {
        contentContainer.findViewById(R.id.vg_review)
    }

    private val scrollView: NestedScrollView by lazy {
        contentContainer.findViewById(R.id.scrollView)
    }

    /**
     * One CompletableDeferred per activity, shared by onRestoreState, fetchData and the retry
     * action; once completed it stays completed, so any later await returns at once.
     */
    private val resultAnimationTimer = ResultAnimationTimer()

    /**
     * Enabled from creation, so back never finishes directly but always goes through
     * handleRewardInterstitialAd.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleRewardInterstitialAd()
        }
    }

    override val layoutId: Int = R.layout.activity_authentic_html_item_result

    override fun loadData(data: AuthenticItemResult) {
        super.loadData(data)
        animationHelper.title = data.itemName
        // The review area is shown only while data.reviewed is false.
        reviewContainer.setVisible(!data.reviewed)
        resultHolder.itemResult = data
        if (data.autoFollowed) {
            MenuResultPopup.showFollowedPopup(this)
        }
    }

    override suspend fun fetchData(): AuthenticItemResult {
        return try {
            // An intent result takes priority; the purchase path runs only when no result extra is
            // present.
            val result = intent.result ?: loadResultFromPurchase()
            withMain { adController.setResult(result) }
            // Returns at once when onRestoreState has already completed the timer; with the
            // animation it waits up to five seconds, less if retry is tapped.
            resultAnimationTimer.awaitTimeout()
            result
        } finally {
            // The loading animation is removed whether loading succeeded or failed.
            withMain {
                animationContainer.hide()
                // Pale lavender is applied while the animation shows, and white once it is gone.
                applyScreenTheme(this@AuthenticHtmlItemResultActivity, ScreenTheme.WHITE_THEME)
            }
        }
    }

    private suspend fun loadResultFromPurchase(): AuthenticItemResult {
        // Throws NullPointerException if neither extra was set; each companion starter sets
        // exactly one of purchase or result.
        val purchase = intent.purchase!!
        return AuthenticFortuneDao.getItemResult(purchase)
    }

    override fun getDataUrl(data: AuthenticItemResult): String {
        // For example, id 42 gives defaultUrl followed by
        // /v1/fortunes/authentic/html-results/42/html.
        return defaultUrl + "/v1/fortunes/authentic/html-results/" + data.id + "/html"
    }

    private fun handleRewardInterstitialAd() {
        lifecycleScope.launch {
            // The result is fetched again here rather than reused from fetchData, so a
            // purchase-started screen makes a second request when back is pressed.
            val result = intent.result ?: loadResultFromPurchase()
            // The dialog appears only when the result asks for it; otherwise back just finishes.
            if (result.showInterstitialAd) {
                // The positive action plays an ad through AdBo and, with the callback's video
                // token, claims the result-page bonus and waits on the coin bonus screen, leaving
                // this activity open; the negative action logs the tap and finishes.
                DialogBuilder.Builder()
                    .setTitle(getString(R.string.reward_interstitial_ad_popup_title, 1))
                    .setDescription(R.string.reward_interstitial_ad_popup_desc)
                    .setPositiveAction {
                        AnalyticsTracker.log(AnalyticsEvent.POPUP_REINTER_TAP_PLAY)
                        AdBo.showAdInProgressDialog(this@AuthenticHtmlItemResultActivity, AdPlacement.RESULT_PAGE) {
                            val bonus = AuthenticFortuneDao.receiveResultPageAdBonus(it.videoToken, it.videoToken)
                            CoinBonusDialogActivity.startActivityAndAwait(this@AuthenticHtmlItemResultActivity, bonus)
                        }
                    }
                    .setNegativeAction {
                        AnalyticsTracker.log(AnalyticsEvent.POPUP_REINTER_TAP_BACK)
                        finish()
                    }
                    .setPositiveText(R.string.reward_interstitial_ad_popup_confirm)
                    .setNegativeText(R.string.reward_interstitial_ad_popup_cancel)
                    .show(this@AuthenticHtmlItemResultActivity)
            } else {
                finish()
            }
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        observeEventTypeInCategory(EventCategory.REVIEW_SUBMIT, ReviewSubmitEvent::class.java) {
            // The event value must be a non-null Long: null throws through !! and any other type
            // throws ClassCastException.
            reloadData(reviewId = it.value!! as Long)
        }
    }

    override fun onRestoreState(savedState: Bundle?) {
        super.onRestoreState(savedState)
        if (intent.showAnimation) {
            animationContainer.show()
            applyScreenTheme(this, ScreenTheme.PALE_LAVENDER_THEME)
            resultAnimationTimer.startTimer()
        } else {
            // Completes the timer immediately so fetchData does not wait; the returned Boolean is
            // ignored.
            resultAnimationTimer.isTimerExpired()
        }
    }

    override fun onResume() {
        super.onResume()
        // Routing cancel through the dispatcher makes the header behave like system back and reach
        // backCallback.
        animationHelper.setOnCancel {
            onBackPressedDispatcher.onBackPressed()
        }
        // The delta is positive when scrolling down, e.g. scrollY 300 after 250 gives 50; when
        // findTarget yields a target, its isSnackbarVisible sets both the review button visibility
        // and the binding's selected state.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            ProgressState.findTarget(v, scrollY - oldScrollY)?.let {
                reviewButton.setVisible(it.isSnackbarVisible)
                resultHolder.setSelected(it.isSnackbarVisible)
            }
        })
        // The unchecked cast passes the generic Loading placeholder as the element type setItems
        // expects.
        @Suppress("UNCHECKED_CAST")
        adController.setItems(CardItemList.Loading as CardItemList<CardItem>)
        // Retry completes the timer so fetchData stops waiting on the animation.
        adController.setOnRetry {
            resultAnimationTimer.isTimerExpired()
        }
        // onResume can run many times; removing before adding keeps the callback registered only
        // once.
        backCallback.remove()
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    private fun reloadData(reviewId: Long) {
        reload()
    }

    companion object {
        private val PURCHASE_KEY = IntentExtraKey<AuthenticItemPurchase>("AUTHENTIC_ITEM_PURCHASE")
        /**
         * Falls back to false, so a purchase launch, which never sets it, skips the animation.
         */
        private val SHOW_ANIMATION_KEY = IntentExtraKey<Boolean>("SHOW_RESULT_ANIMATION").withFallback(false)
        private val RESULT_KEY = IntentExtraKey<AuthenticItemResult>("AUTHENTIC_ITEM_RESULT")

        /**
         * Delegated extension properties that read and write these extras on an Intent.
         */
        private var Intent.purchase: AuthenticItemPurchase? by PURCHASE_KEY
        private var Intent.showAnimation: Boolean by SHOW_ANIMATION_KEY
        private var Intent.result: AuthenticItemResult? by RESULT_KEY

        fun startForPurchase(context: Context, purchase: AuthenticItemPurchase) {
            // Only HTML-type items may open this screen; any other type throws
            // IllegalArgumentException.
            require(purchase.type == AuthenticItemType.HTML)

            val intent = Intent(context, AuthenticHtmlItemResultActivity::class.java)
            intent.purchase = purchase
            context.startActivity(intent)
        }

        fun startForResult(context: Context, result: AuthenticItemResult) {
            require(result.type == AuthenticItemType.HTML)

            val intent = Intent(context, AuthenticHtmlItemResultActivity::class.java)
            intent.result = result
            // Only a result launch turns on the animation.
            intent.showAnimation = true
            context.startActivity(intent)
        }
    }

    // Completes once the result animation has run for five seconds or has been skipped.
    private inner class ResultAnimationTimer {
        private val timerChannel = CompletableDeferred<Unit>()

        /**
         * complete returns true only on the first call; later calls change nothing, so the delay,
         * onRestoreState and retry can all call this in any order.
         */
        fun isTimerExpired(): Boolean = timerChannel.complete(Unit)

        fun startTimer() {
            launchInLifecycle {
                // Runs through launchInLifecycle, then completes the timer after five seconds
                // unless something already did.
                delay(5000L)
                isTimerExpired()
            }
        }

        suspend fun awaitTimeout() {
            // Suspends the caller until any of the three completion paths has run.
            timerChannel.await()
        }
    }
}
