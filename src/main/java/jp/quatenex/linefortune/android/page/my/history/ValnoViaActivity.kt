/*
 * Hosts the two HistoryTab pages in a tabbed pager and ties them to the edit mode of a shared
 * CouponViewModel. An optional LandingTab extra picks the starting page once the view is ready,
 * and a tab listener logs analytics and resets edit mode on each selection. While editing, back
 * presses and touches on the talk tab go through a confirmation dialog. initialize must run before
 * bindClicks can use the binding, so the call order there matters.
 */
package jp.quatenex.linefortune.android.page.my.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import analytics.Analytics
import analytics.AnalyticsPage
import app.page.ViewPagerBaseActivity
import com.google.android.material.tabs.TabLayout
import app.databinding.TabPagerBinding3
import valnovia.CouponViewModel
import jp.quatenex.linefortune.android.R
import landing.LandingTab
import pager2.EnumPagerStrategy
import app.ui.dimen.BindingInflater
import app.ui.dimen.createTabListener
import app.widget.ReviewDialog

class ValnoViaActivity : ViewPagerBaseActivity() {

    companion object {

        private const val KEY_LANDING = "LANDING"

        /**
         * By default the pager lands on the authentic tab; passing null keeps whatever tab is
         * already selected.
         */
        fun start(context: Context, dst: LandingTab? = LandingTab.AUTHENTIC) {
            context.startActivity(createIntent(context, dst))
        }

        private fun createIntent(context: Context, dst: LandingTab?): Intent {
            return Intent(context, ValnoViaActivity::class.java).also {
                it.putExtra(KEY_LANDING, dst)
            }
        }
    }

    // region :: 레이아웃 및 기본 속성

    override val layoutId: Int = R.layout.activity_fortune_history

    private val container by lazy { findViewById<ViewGroup>(R.id.container) }
    override val tabLayout: TabLayout by lazy { findViewById<TabLayout>(R.id.tabs) }
    private val viewPager2 by lazy { findViewById<ViewPager>(R.id.view_pager) }

    private lateinit var binding: TabPagerBinding3

    /**
     * Read again on every access; it is null when the extra is absent or is not a LandingTab.
     */
    private val landingTab: LandingTab?
        get() = intent.getSerializableExtra(KEY_LANDING) as? LandingTab

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        // binding is assigned only when bind returns non-null, and bindClicks reads it right
        // after, so a null result makes that call throw.
        BindingInflater.bind<TabPagerBinding3>(this, container)
            ?.let {
                it.setPagerState(viewModel)
                it.setTabListener(tabSelectedListener)
                binding = it
            }

        bindClicks()
    }

    // endregion


    // region :: 콜백 및 뷰 상호작용

    private val pagerStrategy = EnumPagerStrategy(HistoryTab::class.java)

    /**
     * The declaration order of HistoryTab fixes the page order, which the ordinal lookups below
     * depend on.
     */
    override val pagerAdapterFactory: EnumPagerStrategy<HistoryTab> get() = pagerStrategy

    override fun onBackPressed() {
        // Edit mode ends only after the user confirms; the back press itself is dropped while
        // editing.
        if (viewModel.isInEditMode()) {
            ReviewDialog.showDialog(this, R.string.nicknamepopup_desc_quitediting) {
                viewModel.stopEdit()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        // 진입 경로별 랜딩 탭 선택
        selectLandingTab()
        // 탭 클릭 시 컨트롤을 위함.
        attachTouchListener()
        // 탭별 모드 전환
        registerPageListener()
    }

    // endregion


    // region :: 진입각 및 탭 관련 세팅

    /**
     * 각 유입에 따른 랜딩 탭 조작
     */
    private fun selectLandingTab() {
        // A null or unmatched landing value re-selects the tab that is already current.
        val dstTab = when (landingTab) {
            LandingTab.AUTHENTIC -> tabLayout.getTabAt(HistoryTab.AUTHENTIC_HISTORY.ordinal)
            LandingTab.TALK -> tabLayout.getTabAt(HistoryTab.TALK_HISTORY.ordinal)
            else -> tabLayout.getTabAt(tabLayout.selectedTabPosition)
        }

        // Runs the tab listener by hand so analytics and the edit-mode reset also happen for the
        // landing tab, then moves the pager to the matching page; for example, LandingTab.TALK
        // gives page 1.
        dstTab?.let {
            // 탭의 액션 수행.
            tabSelectedListener.onTabSelected(it)
            // 페이저 선택.
            val dstPage = when (landingTab) {
                LandingTab.AUTHENTIC -> HistoryTab.AUTHENTIC_HISTORY.ordinal
                LandingTab.TALK -> HistoryTab.TALK_HISTORY.ordinal
                else -> viewPager.currentItem
            }
            viewPager2.currentItem = dstPage
        }
    }

    /**
     * 선택 및 클릭 바인딩
     */
    private fun bindClicks() {
        // The primary and secondary clicks both act as back, so both pass through the edit-mode
        // check in onBackPressed.
        with(binding.titleBar) {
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
     * 톡 이력 탭에 터치 리스너 등록
     */
    private fun attachTouchListener() {
        (tabLayout.getChildAt(0) as? ViewGroup)
            ?.getChildAt(HistoryTab.TALK_HISTORY.ordinal)
            ?.setOnTouchListener(::onTalkTouch)
    }

    /**
     * 편집 중이면 다이얼로그를 띄우고 터치를 소비한다
     */
    private fun onTalkTouch(view: View, event: MotionEvent): Boolean {
        // While editing, every touch on the talk tab is consumed, so the tab cannot switch. The
        // dialog appears only on ACTION_UP, which gives one dialog per tap.
        if (viewModel.isInEditMode()) {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                ReviewDialog.showDialog(this, R.string.nicknamepopup_desc_quitediting) {
                    // Confirming moves the pager to the talk page.
                    viewPager2.currentItem = HistoryTab.TALK_HISTORY.ordinal
                }
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun registerPageListener() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
            override fun onPageSelected(position: Int) {
                // Position 0 is AUTHENTIC_HISTORY, so loading is off on that page and on for every
                // other page.
                viewModel.setLoadingEnabled(position != 0)
            }
        })
    }

    private val tabSelectedListener = createTabListener({
        // 로그
        val category = if (it.position == 0) LandingTab.AUTHENTIC else LandingTab.TALK
        Analytics.track(AnalyticsPage.MY_HISTORY_PAID, category.name.lowercase())
        // 수정모드 동작
        if (HistoryTab.isEditableAt(it.position)) {
            viewModel.stopEdit()
        } else {
            viewModel.onEditingChanged(false)
        }
    })

    // endregion


    // region :: 뷰모델

    private val viewModel by viewModels<CouponViewModel>()

    // endregion
}
