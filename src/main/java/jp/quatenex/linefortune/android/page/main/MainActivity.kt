/*
 * Hosts the app's main tabbed screen: each tab shows one fragment per MissionType2 entry in the
 * same frame, and the bottom bar carries badges, a banner ad and a floating free-ticket view.
 * Callers start it through launch or launchWithId, which can leave a category id in a shared
 * atomic slot for the talk or authentic tab. When that tab is selected, the id is consumed once.
 * It goes into the arguments of a fragment being created, or is posted as an event to a fragment
 * that already exists. Badge, session and ad-visibility signals come from the event bus and the
 * view model.
 */
package jp.quatenex.linefortune.android.page.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdBannerUnit
import app.bo.AdManager
import app.event.AuthenticCategoryEvent
import app.event.EventCategory
import app.bo.BadgeWorker
import app.event.GalvoNorBadgeUpdateEvent
import app.event.MainTabBadgeUpdateEvent
import app.event.TalkBadgeUpdateEvent
import app.event.TalkCategoryEvent
import app.ext.getScreenWidthDp
import app.ext.withFallback
import app.paging.Invalidatable
import app.ticket.FreeTicketsFloatingView
import ads.AdBannerLoader
import analytics.Analytics
import analytics.AnalyticsEvent
import com.google.android.material.tabs.TabLayout
import eventbus.observeEventType
import eventbus.observeWithLifecycle
import extras.IntentExtraKey
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.badge.Badge
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import pager2.EnumPagerStrategy
import java.util.concurrent.atomic.AtomicLong
import welreno.MainViewModel
import welreno.MissionType2
import welreno.ScrollToTopTarget
import viewstate.BaseViewActivity

class MainActivity : BaseViewActivity(), TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Reads and writes the tab as an intent extra; an intent without it yields TALK_FORTUNE.
         */
        private var Intent.tab: MissionType2 by IntentExtraKey<MissionType2>("tab").withFallback(MissionType2.TALK_FORTUNE)

        // -999 means that no category id is pending
        private val pendingAuthenticId = AtomicLong(-999L)
        /**
         * Both slots live in the companion, so an id set before the activity starts survives until
         * a tab selection consumes it with getAndSet.
         */
        private val pendingTalkId = AtomicLong(-999L)

        /**
         * Holds the hash of the instance that last initialized; null means no instance is between
         * initialize and onDestroy.
         */
        private var activityHash: Int? = null

        val isActivityAlive get() = activityHash != null
        val isActivityNotAlive get() = !isActivityAlive

        @JvmStatic
        fun launch(context: Context, tab: MissionType2) {
            launchWithId(context, tab)
        }

        /**
         * The default id 0 counts as a real category, since only values above -999 are accepted.
         * For example, launchWithId(ctx, AUTHENTIC_FORTUNE, 42) stores 42, and the authentic tab
         * later receives categoryId 42. Tabs other than TALK_FORTUNE and AUTHENTIC_FORTUNE store
         * nothing. CLEAR_TOP makes an existing instance receive the intent in onNewIntent rather
         * than stacking a new one.
         */
        fun launchWithId(context: Context, tab: MissionType2 = MissionType2.TALK_FORTUNE, id: Long = 0) {
            when (tab) {
                MissionType2.TALK_FORTUNE -> pendingTalkId.set(id)
                MissionType2.AUTHENTIC_FORTUNE -> pendingAuthenticId.set(id)
                else -> Unit
            }
            Intent(context, MainActivity::class.java).apply {
                this.tab = tab
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.let(context::startActivity)
        }

    }

    override val layoutId: Int
        get() = R.layout.activity_main

    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tabs)!! }

    private val viewModel by viewModels<MainViewModel>()

    private val pagerAdapter = EnumPagerStrategy(MissionType2::class.java)

    /**
     * Indexed by tab position, which equals the enum ordinal because setupTabs adds tabs in
     * entries order; a slot stays null until its tab is first selected.
     */
    private val fragments = Array<Fragment?>(pagerAdapter.getCount()) { null }

    /**
     * Kept separately so the MY tab badge can show their OR, whichever of the two events arrives
     * last.
     */
    private var myPageBadge = false
    private var galvoNorBadge = false

    private val composeView by lazy { findViewById<ComposeView>(R.id.cp_free_time)!! }

    /**
     * True while a selection made by code is in flight, so only user taps are tracked as tab
     * analytics.
     */
    private var suppressTabAnalytics = false

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        activityHash = hashCode()
    }

    override fun onInitView() {
        // The listener is added after the tabs exist and before the first selection. Setup
        // therefore fires no callbacks, while selectTab does trigger onTabSelected and so creates
        // the first fragment.
        setupTabs()
        tabLayout.addOnTabSelectedListener(this)
        selectTab(intent.tab)
        initFreeTimeComposeView()
    }

    override fun onInitListener() {

        lifecycleScope.launch {
            // The collection is cancelled on stop and restarted on each start; collectLatest drops
            // an unfinished load when a newer true value arrives.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.anchorAdVisible
                    .filter { it }
                    .collectLatest {
                        AdBannerLoader.loadAdaptiveBanner(
                            this@MainActivity,
                            AdBannerUnit.ANCHORED_ADAPTIVE_BANNER_MAIN_ACTIVITY.admobId,
                            findViewById<FrameLayout>(R.id.adView)!!,
                            this@MainActivity.getScreenWidthDp()
                        )
                    }
            }
        }

        observeEventType(EventCategory.TALK_BADGE_UPDATE, TalkBadgeUpdateEvent::class.java) {
            viewModel.selectBadge(it.value)
        }
        observeEventType(EventCategory.MAIN_TAB_BADGE_UPDATE, MainTabBadgeUpdateEvent::class.java) { event ->
            applyTabBadges(event.value!!)
        }
        observeEventType(
            EventCategory.LAN_NOTICE_BADGE_UPDATE,
            GalvoNorBadgeUpdateEvent::class.java,
        ) { event ->
            galvoNorBadge = event.value as? Boolean ?: false
            val tab = tabLayout.getTabAt(MissionType2.MY.ordinal)
            if (tab != null) {
                tab.getTabView()?.setNewBadgeVisible(myPageBadge || galvoNorBadge)
            }
        }
        observeWithLifecycle(this, EventCategory.SESSION_EXPIRED) {
            finish()
        }
    }

    private fun applyTabBadges(badge: Badge) {
        val tabCount = tabLayout.tabCount
        // getTabAt returns null for an index outside the tabs, and that case is skipped by the
        // null check.
        for (index in 0..tabCount) {
            val tab = tabLayout.getTabAt(index)
            if (tab != null) {
                tab.getTabView()?.let { badgeTab ->
                    when (badgeTab.tabType) {
                        MissionType2.TALK_FORTUNE -> badgeTab.setNewBadgeVisible(badge.talk)
                        MissionType2.AUTHENTIC_FORTUNE -> badgeTab.setNewBadgeVisible(badge.authentic)
                        MissionType2.MISSION -> badgeTab.setNewBadgeVisible(badge.mission)
                        // The MY badge stays visible while either the my-page flag or the notice
                        // flag is set.
                        MissionType2.MY -> {
                            myPageBadge = badge.myPage
                            badgeTab.setNewBadgeVisible(myPageBadge || galvoNorBadge)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the marker only if this instance set it, so an older instance destroyed after a
        // newer one initialized leaves the newer one marked alive.
        if (activityHash == hashCode()) activityHash = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // The tab is read from the new intent before it replaces the stored one.
        super.onNewIntent(intent)
        selectTab(intent.tab)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        AdManager.resume()
        AdManager.refresh()
        // Badge polling runs only between onResume and onPause.
        BadgeWorker.start()
    }

    override fun onPause() {
        BadgeWorker.stop()
        super.onPause()
    }

    private fun setupTabs() {
        MissionType2.entries.forEachIndexed { i, type ->
            tabLayout.addTab(tabLayout.newTab().setText(type.titleResId), false)
            val tabView = when (type) {
                MissionType2.TALK_FORTUNE ->
                    MainTabViewHolder(this, type, R.drawable.ic_tabbar_03_on, R.drawable.ic_tabbar_03)
                MissionType2.AUTHENTIC_FORTUNE ->
                    MainTabViewHolder(this, type, R.drawable.ic_tabbar_02_on, R.drawable.ic_tabbar_02)
                MissionType2.MISSION ->
                    MainTabViewHolder(this, type, R.drawable.ic_tabbar_04_on, R.drawable.ic_tabbar_04)
                MissionType2.MY ->
                    MainTabViewHolder(this, type, R.drawable.ic_tabbar_05_on, R.drawable.ic_tabbar_05)
            }.apply {
                bind(type)
                setSelected(false)
            }
            // Position i matches the tab's ordinal because tabs are added in entries order.
            tabLayout.getTabAt(i)?.setCustomView(tabView.view)
        }
    }

    private fun selectTab(tab: MissionType2) {
        // Programmatic selections of another tab skip analytics. The flag stays set until the
        // next onTabSelected clears it.
        val target = tabLayout.getTabAt(tab.ordinal)
        // Selecting the current tab only reselects it, so the pending category is posted here.
        if (target?.isSelected == true) {
            // Selecting the current tab only reselects it, so the pending category is posted here.
            postPendingCategory(tab.ordinal)
        } else {
            suppressTabAnalytics = true
        }
        // A null target (ordinal outside the tabs) makes this a no-op.
        target?.select()
    }

    private fun initFreeTimeComposeView() {
        composeView.setContent {
            val freeTicketBannerVisible by viewModel.isFreeTicketBannerVisible.collectAsStateWithLifecycle()
            val selectedBadge by viewModel.selectedBadge.collectAsStateWithLifecycle()
            val showType by viewModel.showType.collectAsStateWithLifecycle()
            FreeTicketsFloatingView(
                selectedBadge,
                showType,
                freeTicketBannerVisible,
                onClose = {
                    viewModel.onCloseTapped()
                }
            )
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        // Only one fragment is attached to the frame at a time; the previous one is detached, not
        // removed, so its cached instance and state can be attached again later.
        supportFragmentManager.beginTransaction().let { ft ->
            supportFragmentManager.findFragmentById(R.id.frame)?.let { old ->
                (old as? Invalidatable)?.invalidate()
                ft.detach(old)
            }

            val fragment = fragments[position]
            if (fragment != null) {
                ft.attach(fragment)
                // A cached fragment is already set up, so the pending id reaches it as an event; a
                // new fragment gets it through its arguments instead.
                postPendingCategory(position)
            } else {
                val newFragment = pagerAdapter.getItem(position)
                fragments[position] = newFragment
                when (position) {
                    MissionType2.AUTHENTIC_FORTUNE.ordinal -> {
                        attachCategoryId(
                            newFragment,
                            pendingAuthenticId.getAndSet(-999L)
                        )
                    }
                    MissionType2.TALK_FORTUNE.ordinal -> {
                        attachCategoryId(
                            newFragment,
                            pendingTalkId.getAndSet(-999L)
                        )
                    }
                }
                ft.add(
                    R.id.frame,
                    newFragment,
                )
            }
            ft.commit()
        }

        tab.getTabView()?.let {
            it.setSelected(true)
            AdManager.onTabSelected(it.tabType)
        }

        // The first selection after a selection made by code is not tracked, and the flag is then
        // reset so later taps are tracked.
        if (!suppressTabAnalytics) {
            when (MissionType2.entries[position]) {
                MissionType2.TALK_FORTUNE -> Analytics.trackEvent(AnalyticsEvent.TAB_TALK)
                MissionType2.AUTHENTIC_FORTUNE -> Analytics.trackEvent(AnalyticsEvent.TAB_FORTUNE)
                MissionType2.MISSION -> Analytics.trackEvent(AnalyticsEvent.TAB_MISSION)
                MissionType2.MY -> Analytics.trackEvent(AnalyticsEvent.TAB_MYPAGE)
            }
        } else {
            suppressTabAnalytics = false
        }

        viewModel.setDisplayCount(position)
    }

    /** Posts the category waiting for the tab at this position to its fragment, which exists. */
    private fun postPendingCategory(position: Int) {
        when (position) {
            MissionType2.AUTHENTIC_FORTUNE.ordinal -> {
                pendingAuthenticId.getAndSet(-999L).apply {
                    if (isValidTabId(this)) {
                        AuthenticCategoryEvent(this).post()
                    }
                }
            }
            MissionType2.TALK_FORTUNE.ordinal -> {
                pendingTalkId.getAndSet(-999L).apply {
                    if (isValidTabId(this)) {
                        TalkCategoryEvent(this).post()
                    }
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.getTabView()?.let {
            it.setSelected(false)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

        // Tab types index the fragment cache by ordinal; a fragment not yet created or not a
        // ScrollToTopTarget is ignored.
        tab.getTabView()?.let {
            (fragments[it.tabType.ordinal] as? ScrollToTopTarget)?.scrollToTop()
        }
        AdManager.clearTabAds()
    }

    /**
     * Any id above the -999 sentinel is accepted, including 0.
     */
    private fun isValidTabId(id: Long) = -999L < id

    private fun attachCategoryId(
        fragment: Fragment,
        categoryId: Long
    ) {
        // Without a valid id the fragment's arguments are left untouched.
        if (isValidTabId(categoryId)) {
            Bundle().apply {
                putLong("categoryId", categoryId)
            }.let(fragment::setArguments)
        }
    }

}
