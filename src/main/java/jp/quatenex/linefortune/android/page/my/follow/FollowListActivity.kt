/*
 * Shows the favorites list as two swipeable tabs, choosing the starting tab and page from the
 * LANDING and RECOMMEND intent extras that start() writes. Setup runs in two phases. initialize
 * binds the tab layout and toolbar. onViewReady then restores the landing tab, guards the talk tab
 * and watches page changes. Edit mode lives in the shared view model, and while it is on, back
 * presses and taps on the talk tab go through a confirmation dialog first.
 */
package jp.quatenex.linefortune.android.page.my.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AnalyticsPage
import app.databinding.SwipeTabBinding3
import app.page.ViewPagerBaseActivity
import app.ui.dimen.BindingInflater
import app.ui.dimen.createTabListener
import app.widget.ReviewDialog
import com.google.android.material.tabs.TabLayout
import follow.SharedFortuneViewModel
import jp.quatenex.linefortune.android.R
import landing.LandingTab

class FollowListActivity : ViewPagerBaseActivity() {

    override val layoutId = R.layout.activity_follow_list

    /**
     * These views are resolved on first use, which in this class happens from initialize or
     * onViewReady onwards.
     */
    private val containerView by lazy { findViewById<ViewGroup>(R.id.container) }
    private val tabLayoutView by lazy { findViewById<TabLayout>(R.id.tabs) }
    private val pagerView by lazy { findViewById<ViewPager>(R.id.view_pager) }

    override val pagerAdapterFactory = FollowPagerAdapter(FollowTab::class.java)

    private val viewModel by viewModels<SharedFortuneViewModel>()

    private lateinit var binding: SwipeTabBinding3

    /**
     * The extra is read from the intent on every access, not cached; the safe cast yields null
     * when it is absent or of another type, which restoreSelection treats as keeping the current
     * tab.
     */
    private val landing: LandingTab?
        get() = intent.getSerializableExtra("LANDING") as? LandingTab

    private val recommend: Boolean?
        get() = intent.getSerializableExtra("RECOMMEND") as? Boolean

    private fun showConfirm(action: () -> Unit) =
        ReviewDialog.showDialog(this, R.string.nicknamepopup_desc_quitediting, action)

    /**
     * Any tab change ends editing: the editable tab (index 0) calls stopEdit, and the other only
     * reports editing as off. The screen name comes from the LandingTab entry at the same index,
     * so position 1 gives the lowercased name of LandingTab.entries[1].
     */
    private val onTabSelected: (TabLayout.Tab) -> Unit = { tab: TabLayout.Tab ->
        if (FollowTab.isEditableAt(tab.position)) {
            viewModel.stopEdit()
        } else {
            viewModel.onEditingChanged(false)
        }

        val screenName = LandingTab.entries[tab.position].name.lowercase()
        Analytics.AnalyticsTracker.trackScreen(AnalyticsPage.MY_FAVORITES, screenName)
    }
    private val onTabUnselected: (TabLayout.Tab) -> Unit = { _: TabLayout.Tab -> }

    private val tabListener = createTabListener(onTabSelected, onTabUnselected)

    /**
     * The landing extra maps to a tab index: AUTHENTIC gives 0, TALK gives 1, and anything else
     * keeps the current selection. The listener is called directly so the view model and analytics
     * see the initial tab. If getTabAt returns null, the method returns before moving the pager or
     * passing recommend to the adapter.
     */
    private fun restoreSelection() {
        tabListener.onTabSelected((
            when (landing) {
                LandingTab.AUTHENTIC -> tabLayoutView.getTabAt(FollowTab.AUTHENTIC_FOLLOW_LIST.ordinal)
                LandingTab.TALK -> tabLayoutView.getTabAt(FollowTab.TALK_FOLLOW_LIST.ordinal)
                else -> tabLayoutView.getTabAt(tabLayoutView.selectedTabPosition)
            } ?: return
            ))
        pagerView.currentItem = (
            when (landing) {
                LandingTab.AUTHENTIC -> FollowTab.AUTHENTIC_FOLLOW_LIST.ordinal
                LandingTab.TALK -> FollowTab.TALK_FOLLOW_LIST.ordinal
                else -> pagerView.currentItem
            }
            )
        // The flag is passed to the adapter, so pages it builds afterwards carry it in their
        // arguments.
        pagerAdapterFactory.setRecommend(recommend)
    }

    /**
     * The primary and secondary buttons both go through onBackPressed, so they get the same
     * edit-mode confirmation; the tertiary button enters edit mode. This reads binding, so it must
     * run after the bind in initialize.
     */
    private fun bindListeners() {
        with(binding.toolbar) {
            setOnPrimaryClick {
                onBackPressed()
            }
            setOnSecondaryClick {
                onBackPressed()
            }
            setOnTertiaryClick {
                viewModel.startEdit()
            }
        }
    }

    /**
     * The talk tab's view is reached through the TabLayout's first child, at index 1. In edit mode
     * every touch is consumed, so the tab cannot be selected directly; only ACTION_UP shows the
     * dialog, and confirming moves the pager to the talk page.
     */
    private fun setupTalkTabTouch() {
        val tabView = (tabLayoutView.getChildAt(0) as? ViewGroup)?.getChildAt(FollowTab.TALK_FOLLOW_LIST.ordinal)
        tabView?.setOnTouchListener { _, event ->
            if (viewModel.isInEditMode()) {
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    showConfirm {
                        pagerView.currentItem = (FollowTab.TALK_FOLLOW_LIST.ordinal)
                    }
                }
                true
            } else {
                super.onTouchEvent(event)
            }
        }
    }

    private fun registerPageListener() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            // Loading is blocked on every page except index 0.
            override fun onPageSelected(it: Int) {
                viewModel.setLoadingBlocked(it != 0)
            }
        })
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // binding is only assigned when bind returns non-null; the view model and tab listener are
        // handed to it here.
        BindingInflater.bind<SwipeTabBinding3>(this@FollowListActivity, containerView)?.apply {
            setTabState(viewModel)
            setOnTabSelected(tabListener)
            binding = this
        }
        bindListeners()
    }

    override fun onBackPressed() {
        // In edit mode, back does not leave the screen; confirming the dialog ends editing
        // instead.
        if (viewModel.isInEditMode()) {
            showConfirm {
                viewModel.stopEdit()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun logScreenView() {
        super.logScreenView()
        Analytics.AnalyticsTracker.track(AnalyticsEvent.FAV_SERVICE)
    }

    override fun onViewReady() {
        super.onViewReady()
        restoreSelection()
        setupTalkTabTouch()
        // This listener is added after restoreSelection, so the page set there does not reach it.
        registerPageListener()
    }

    companion object {

        /**
         * These keys match the ones read by the landing and recommend getters.
         */
        private fun createIntent(context: Context, landing: LandingTab?, recommend: Boolean?) =
            Intent(context, FollowListActivity::class.java).apply {
                putExtra("LANDING", landing)
                putExtra("RECOMMEND", recommend)
            }

        fun start(context: Context, landing: LandingTab? = LandingTab.AUTHENTIC, recommend: Boolean? = false) {
            context.startActivity(createIntent(context, landing, recommend))
        }
    }
}
