/*
 * Renders the user's personal page: it inflates a data-binding layout into the content body and
 * wires its taps to analytics events and activity launches or LIFF URLs. The nickname is rendered
 * as a styled span string with an inline edit icon. Event-bus listeners either trigger a refresh
 * or write nicknames and badge counts straight into the view model's LiveData. A refresh strategy
 * loads MyHome through MyDao into the view model, and onResume runs it each time the page comes
 * back. initViews must assign binding before bindListeners and the nickname observer run, because
 * both read it.
 */
package welreno

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import analytics.Analytics
import analytics.AnalyticsEvent

import app.bo.AdManager
import app.dao.MyDao
import app.databinding.ExpertActionsBinding
import app.event.EventCategory
import app.event.MyBadgeUpdateEvent
import app.ext.isBlankText
import app.ext.isNotBlankText
import app.loadstate.LoadStrategy
import app.loadstate.StateController
import logging.Logger
import app.page.BaseFeedFragment
import app.toolbox.LiffUrlBuilder
import app.toolbox.StringResolver
import app.ui.dimen.BindingInflater
import app.ui.dimen.DimenUtil
import app.ui.dimen.addItemSpacing

import eventbus.observeCategories
import eventbus.observeEventType

import viewstate.LoadType
import viewstate.ViewSwitchController

import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.MyHome
import jp.quatenex.linefortune.android.page.main.MainAppBarView
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneActivity
import jp.quatenex.linefortune.android.page.my.follow.FollowListActivity
import jp.quatenex.linefortune.android.page.my.history.ValnoViaActivity
import jp.quatenex.linefortune.android.page.my.info.AppInfoActivity
import jp.quatenex.linefortune.android.page.my.message.MessageBoxActivity
import jp.quatenex.linefortune.android.page.my.nickname.NickNameActivity
import jp.quatenex.linefortune.android.page.my.purchase.CoinPurchaseActivity
import jp.quatenex.linefortune.android.page.my.push.PushSettingActivity
import jp.quatenex.linefortune.android.page.my.storage.StorageCoinActivity
import jp.quatenex.linefortune.android.page.my.storage.StorageLimitedMenuActivity
import jp.quatenex.linefortune.android.page.my.storage.StorageLimitedUnitActivity

class MyFragment : BaseFeedFragment(), ScrollToTopTarget {

    /**
     * Each view is looked up lazily on first access through requireView(), so touching one before
     * the view exists or after it is destroyed throws.
     */
    private val vSwitchLayout: FrameLayout by lazy {
        requireView().findViewById(R.id.vg_switch)!!
    }
    private val vMyContent: CoordinatorLayout by lazy {
        requireView().findViewById(R.id.my_content)!!
    }
    private val vMyContentBody: ConstraintLayout by lazy {
        requireView().findViewById(R.id.my_content_body)!!
    }

    private val vProgressBar: ProgressBar by lazy {
        requireView().findViewById(R.id.fr_progress)!!
    }

    private val vSwipeRefresh: SwipeRefreshLayout by lazy {
        requireView().findViewById(R.id.fr_swipeRefresh)!!
    }

    private val vAppBar: MainAppBarView by lazy {
        requireView().findViewById(R.id.appbar)!!
    }

    private val vScrollContent: NestedScrollView by lazy {
        requireView().findViewById(R.id.scroll_content)!!
    }

    override val layoutId: Int get() = R.layout.fr_my


    /**
     * Scoped to this fragment; holds the nickname, home, and badge LiveData shared by the binding,
     * the event listeners and the load strategy.
     */
    private val viewModel by viewModels<SelriRoModel>()

    /**
     * Assigned only inside initViews; every later read in this class depends on that assignment,
     * since reading a lateinit before it is set throws.
     */
    private lateinit var binding: ExpertActionsBinding

    override fun initViews() {
        super.initViews()
        vAppBar.bindTabType(this, MissionType2.MY)

        // The binding is assigned only when the inflater returns non-null, and the view model is
        // handed to the layout as its expert variable.
        BindingInflater.bindToFragment<ExpertActionsBinding>(
            this,
            vMyContentBody
        )?.let {
            it.expert = viewModel
            binding = it
        }

        // Runs after the binding block above because every listener is set on binding.
        bindListeners()

        // Moves only the spinner's resting position down by the start offset and keeps the start
        // unchanged. For example, a start of 10 and an end of 50 make the spinner settle at 60.
        vSwipeRefresh.setProgressViewOffset(
            false, vSwipeRefresh.progressViewStartOffset,
            vSwipeRefresh.run { progressViewEndOffset + progressViewStartOffset })

        // Observed with the fragment as owner, so each nickname change re-renders the title text.
        viewModel.nickname.observe(this) {
            onNicknameChanged(it)
        }

        binding.rcProfile.addItemSpacing(
            DimenUtil.dpToPx(16),
            DimenUtil.dpToPx(16),
            DimenUtil.dpToPx(6),
            true
        )

    }

    /**
     * Builds either the nickname followed by the mark text, or the placeholder, and then ends the
     * string with an object replacement character that carries the icon.
     */
    private fun onNicknameChanged(nickname: String?) {
        val mark = getString(R.string.mypage_title_nickname)
        val name = when {
            nickname.isBlankText() -> getString(R.string.mypage_placeholder_nickname)
            else -> nickname + mark
        } + "\uFFFC"

        // The trailing object replacement character is replaced by the edit icon
        val ssBuilder = SpannableStringBuilder(name).apply {
            // The span range is found by searching for the first "\uFFFC" in the built string.
            setSpan(
                ImageSpan(requireContext(), R.drawable.ic_edit_padding),
                name.indexOf("\uFFFC"), name.indexOf("\uFFFC") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The mark is styled only when a real nickname is shown. If the nickname is "Ann" and
            // the mark is 2 characters long, the mark spans indices 3 to 5 and the icon sits at 5.
            // Because indexOf finds the first match, a nickname that already contains the mark
            // text gets the styling on that earlier match instead.
            if (nickname.isNotBlankText()) {
                setSpan(
                    RelativeSizeSpan(0.75f),
                    name.indexOf(mark), name.indexOf(mark) + mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    name.indexOf(mark), name.indexOf(mark) + mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Setting the text is posted to the view's message queue, so it runs on a later UI-thread
        // pass rather than during the observer callback.
        binding.vNameText.post {
            binding.vNameText.text = ssBuilder
        }
    }

    /**
     * Each handler starts an activity from the tapped view's context, and most log an analytics
     * event first. The trailing comments name the binding setters, not the screens they open.
     */
    private fun bindListeners() {
        //Call
        binding.setOnCallClick {
            NickNameActivity.start(it.context, viewModel.nickname.value)
        }
        //Message
        binding.setOnMessageClick {
            Analytics.trackEvent(AnalyticsEvent.MY_TAP_CHARGE)
            CoinPurchaseActivity.start(it.context)
        }
        //Profile
        binding.setOnProfileClick {
            Analytics.trackEvent(AnalyticsEvent.MY_TAP_HISTORY)
            ValnoViaActivity.start(it.context)
        }
        //Block
        binding.setOnBlockClick {
            Analytics.trackEvent(AnalyticsEvent.MY_TAP_MESSAGE)
            MessageBoxActivity.launch(it.context)
        }
        //More
        binding.setOnMoreClick {
            PushSettingActivity.start(it.context)
        }
        //Report
        binding.setOnReportClick {
            Analytics.trackEvent(AnalyticsEvent.MY_TAP_FAVORITE)
            FollowListActivity.start(it.context)
        }
        //Share
        binding.setOnShareClick {
            Analytics.trackEvent(AnalyticsEvent.MY_TAP_DAILYLIST)
            DailyFortuneActivity.start(it.context)
        }
        //Follow
        binding.setOnFollowClick {
            AppInfoActivity.launch(it.context)
        }
        // coins
        binding.headerInclude.setOnFirstAction {
            Analytics.trackEvent(AnalyticsEvent.MY_AUTHENTIC_TAP_COIN)
            StorageCoinActivity.start(it.context)
        }
        // limited menus
        binding.headerInclude.setOnSecondAction {
            Analytics.trackEvent(AnalyticsEvent.MY_AUTHENTIC_TAP_LIMITEDMENU)
            StorageLimitedMenuActivity.start(it.context)
        }
        // 限定ユニット
        binding.headerInclude.setOnThirdAction {
            Analytics.trackEvent(AnalyticsEvent.MY_AUTHENTIC_TAP_LIMITEDFEATURE)
            StorageLimitedUnitActivity.start(it.context)
        }
        // talk footer
        binding.footerInclude.setOnFirstAction {
            Analytics.trackEvent(AnalyticsEvent.MY_TALK_TAP_FREETIME)
            // The URL path comes from a string resource and is passed through LiffUrlBuilder
            // before opening.
            val url = LiffUrlBuilder.build(StringResolver.getString(R.string.my_free_time))
            openUrl(it.context, url)
        }
        binding.footerInclude.setOnSecondAction {
            Analytics.trackEvent(AnalyticsEvent.MY_TALK_TAP_TICKET)
            val url = LiffUrlBuilder.build(StringResolver.getString(R.string.my_free_ticket))
            openUrl(it.context, url)
        }
    }

    private fun openUrl(context: Context, url: String) {
        // Launches any activity that handles a VIEW intent for the URL; the handler is resolved by
        // the system.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onInitListener() {
        super.onInitListener()
        // A profile update reloads everything, while a nickname update is applied locally without
        // a network reload.
        observeCategories(EventCategory.USER_PROFILE_UPDATE, EventCategory.NICKNAME_UPDATE) { e ->
            when (e.category) {
                EventCategory.USER_PROFILE_UPDATE -> requestRefresh()
                EventCategory.NICKNAME_UPDATE -> {
                    val newNickname = e.value.toString()

                    viewModel.nickname.value = newNickname
                    // The same mutated home instance is written back so that LiveData notifies its
                    // observers; changing the field alone would not notify them.
                    viewModel.home.value?.let { home ->
                        home.nickname = newNickname
                        viewModel.home.value = home
                    }
                }
                else -> {

                }
            }
        }

        observeEventType(EventCategory.MY_BADGE_UPDATE, MyBadgeUpdateEvent::class.java) {
            // Events with no value are ignored, and both badge counters are updated together.
            it.value?.also { badge ->
                viewModel.talkBadge.value = badge.unreadCounselingAnswer
                viewModel.messageBoxBadge.value = badge.unreadMessageBoxItem
            }
        }

        // A coin purchase or a talk badge change triggers a full reload of the home data.
        observeCategories(EventCategory.COIN_PURCHASE, EventCategory.TALK_BADGE_UPDATE) {
            requestRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so data changed on screens launched from here appears when the
        // user returns.
        requestRefresh()
        AdManager.refresh()
    }

    override fun scrollToTop() {
        // Does nothing until the base fragment reports initialization and a view exists, so the
        // lazy views above are not touched too early.
        if (!isViewReady()) return
        vAppBar.setExpanded(true)
        vScrollContent.smoothScrollTo(0, 0)
    }

    private fun isViewReady(): Boolean {
        if (!isInitialized()) return false
        return view != null
    }

    /**
     * True once any home data has been loaded or written back; the refresh failure handler uses it
     * to choose content or error.
     */
    private fun hasProfileData(): Boolean {
        return viewModel.home.value != null
    }

    override fun createLoadViews(): StateController.LoadViews {
        // The four views are passed positionally in the order the LoadViews constructor expects.
        return StateController.LoadViews(
            vSwitchLayout,
            vMyContent,
            vProgressBar,
            vSwipeRefresh
        )
    }

    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        // Defines the load call and content handler; it is not registered itself and serves as the
        // source that the refresh strategy copies.
        val loadStrategy = LoadStrategy<MyHome>(controller.loadViewGroup).apply {
            load = MyDao::getMyHome
            onContent = { home ->
                viewModel.updateHome(home)
            }
        }

        // The only strategy registered, under LoadType.REFRESH. It shares the load function and
        // content handler above, so every successful refresh goes through viewModel.updateHome.
        val refresh = LoadStrategy<MyHome>(controller.loadViewGroup).apply {
            onRetry = { }
            load = loadStrategy.load
            onContent = loadStrategy.onContent
            // Every failure is logged. If an earlier load already filled home, for example when a
            // resume refresh fails, the previous content stays visible; otherwise the error view
            // is shown.
            onFailure = { ex ->
                Logger.error(ex, "refresh failed. cause: ${ex.message}")
                // Show content when profile data exists
                if (hasProfileData()) {
                    controller.loadViewGroup.showContent()
                } else {
                    controller.loadViewGroup.showError(ex)
                }
            }
        }
        controller.withStrategy(LoadType.REFRESH, refresh)
    }
}
