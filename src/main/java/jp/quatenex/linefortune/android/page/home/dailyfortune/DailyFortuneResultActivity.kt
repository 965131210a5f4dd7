/*
 * Shows daily fortune results in a tab pager with one page per DailyFortuneTab entry, and fills
 * the shared FortuneDetailViewModel from the launch extras before the pages are built. onInitView
 * sets the order: theme, binding, view model fields, tab handler, then setupPager, which builds
 * the adapter, attaches the tabs and registers page tracking, and last the opening tab is
 * selected. Closing the screen goes through the overridden finish, which may open a chain of
 * non-cancelable popups (rating, then review or help). Each popup path ends the activity with
 * super.finish.
 */
package jp.quatenex.linefortune.android.page.home.dailyfortune

import app.fortune.tomorrow.DailyFortuneTab
import app.fortune.tomorrow.FortuneDetailViewModel
import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import app.bo.LanBO
import app.databinding.SwipeTabBinding
import jp.quatenex.linefortune.android.R
import app.page.ViewPagerBaseActivity
import app.prefs.UserPreferences
import app.ui.dimen.AuthenticItemState
import app.ui.dimen.BindingInflater
import app.ui.dimen.DateFormatter
import ui.ThemeManager
import widget.PopupDialogs
import pager.FragmentFactory
import pager.ViewPagerTabs
import pager2.EnumPagerStrategy

class DailyFortuneResultActivity : ViewPagerBaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DailyFortuneResultActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * When tab is null, onInitView reads none of the extras, so birthDay, date and isShortcut
         * are ignored; a null isShortcut reads back as false.
         */
        fun startWithParams(context: Context, birthDay: String?, date: String?, tab: DailyFortuneTab?, isShortcut: Boolean?) {
            val intent = Intent(context, DailyFortuneResultActivity::class.java)
                .putExtra("BirthDay", birthDay)
                .putExtra("Date", date)
                .putExtra("TabType", tab)
                .putExtra("isShortcut", isShortcut)
            context.startActivity(intent)
        }
    }

    override val layoutId = R.layout.activity_daily_fortune_result
    override val pagerAdapterFactory = EnumPagerStrategy(DailyFortuneTab::class.java)
    val viewModel by viewModels<FortuneDetailViewModel>()

    private val pager by lazy { findViewById<ViewPager>(R.id.view_pager) }

    override fun onInitView() {
        // The theme is applied before the layout is inflated, so the inflated views are built
        // under the periwinkle theme.
        ThemeManager.applyTheme(this, AuthenticItemState.PERIWINKLE_THEME)
        val binding: SwipeTabBinding = BindingInflater.inflateToComponent(this, layoutId)
        // The view model keeps the birthday, today's and tomorrow's dates as sign, nickname and message
        // (TodayFortuneFragment sends nickname and sign as the request's date and target) and the
        // shortcut flag as loading (handed on to BirthdayActivity.startWithFlag).
        viewModel.apply {
            // The birthday, date and shortcut extras are read only inside this block, so they
            // count only when a TabType extra is present.
            intent.getSerializableExtra("TabType")?.let { tab ->
                sign = intent.getStringExtra("BirthDay").orEmpty()
                loading = intent.getBooleanExtra("isShortcut", false)
                // The given date belongs to the opened tab; the other tab's date is derived from it
                when (tab as DailyFortuneTab) {
                    DailyFortuneTab.TODAY_FORTUNE -> {
                        nickname = intent.getStringExtra("Date").orEmpty()
                        // ifEmpty turns a missing date into null and skips the conversion; a null
                        // result from DateFormatter is stored as an empty string.
                        nickname.ifEmpty { null }?.let {
                            message = DateFormatter.toDisplayFormat(it, "yyyyMMdd").orEmpty()
                        }
                    }
                    DailyFortuneTab.TOMORROW_FORTUNE -> {
                        // This mirrors the TODAY branch: message holds the given date and nickname
                        // is derived from it with toRequestFormat and the same yyyyMMdd pattern.
                        message = intent.getStringExtra("Date").orEmpty()
                        message.ifEmpty { null }?.let {
                            nickname = DateFormatter.toRequestFormat(it, "yyyyMMdd").orEmpty()
                        }
                    }
                    else -> {}
                }
            }
        }
        binding.setTabHandler(viewModel)
        setupPager()
        // This runs after setupPager because the tabs exist only once ViewPagerTabs has attached
        // them; if openingTab's ordinal has no tab, getTabAt returns null and nothing is selected.
        tabLayout.getTabAt(openingTab.ordinal)?.select()
    }

    /** The tab the screen opens on: the "TabType" extra, or TODAY_FORTUNE without one. */
    private val openingTab: DailyFortuneTab
        get() = intent.getSerializableExtra("TabType") as DailyFortuneTab? ?: DailyFortuneTab.TODAY_FORTUNE

    private fun setupPageTracking() {
        // The listener only fires on later page changes, so the first TODAY view is tracked here
        // once at setup when the screen opens on that tab.
        if (openingTab == DailyFortuneTab.TODAY_FORTUNE) {
            Analytics.track(AnalyticsEvent.HOROSCOPE_TODAY)
        }
        // This is registered after the opening-tab check above, so the first TODAY view is tracked
        // once, by that check.
        pager.addOnPageChangeListener(TabPageChangeListener())
    }

    private fun setupPager() {
        // The adapter must be set before the tabs are attached, because ViewPagerTabs links the
        // tab layout to this pager by id.
        pager.adapter = pagerAdapterFactory.createAdapter(supportFragmentManager)
        val tabs = ViewPagerTabs(this, pager.id, tabLayout.id)
        tabs.attach(supportFragmentManager, DailyFortuneTab.entries.toTypedArray<FragmentFactory>())
        setupPageTracking()
    }

    private fun showRatingPopup() {
        PopupDialogs.Builder()
            .setIcon(R.drawable.ic_img_symbol_l)
            .setIconSize(75, 75)
            .setTitle(getString(R.string.todaysfortunepopupone_title_thankyouforuseinglinefortune))
            .setMessage(getString(R.string.todaysfortunepopupone_desc_howdoyouthinkaboutlinefortune))
            .positiveButton(R.string.todaysfortunepopupone_button_satisfied)
            .negativeButton(R.string.todaysfortunepopupone_button_dontknowhowtouse)
            .onPositive { showReviewPopup() }
            .onNegative { showHelpPopup() }
            .show(this)
            .setCancelable(false)
    }

    private fun showHelpPopup() {
        PopupDialogs.Builder()
            .setIcon(R.drawable.ic_popup_help)
            .setIconSize(75, 75)
            .setTitle(getString(R.string.todaysfortunepopuptwo_title_anyhelp))
            .setMessage(getString(R.string.todaysfortunepopuptwo_desc_checkhelppage))
            .positiveButton(R.string.todaysfortunepopuptwo_button_helppage)
            .negativeButton(R.string.common_desc_close)
            .onPositive {
                LanBO.openHelp()
                // super.finish closes the activity directly and skips the override's popup check.
                super.finish()
            }
            .onNegative { super.finish() }
            .show(this)
            .setCancelable(false)
    }

    private fun showReviewPopup() {
        PopupDialogs.Builder()
            .setIcon(R.drawable.ic_popup_star)
            .setIconSize(138, 60)
            .setTitle(getString(R.string.todaysfortunepopuptheree_title_writareview))
            .setMessage(getString(R.string.todaysfortunepopuptheree_desc_supportlinefortunebypostingareview))
            .positiveButton(R.string.todaysfortunepopuptheree_button_writeareview)
            .negativeButton(R.string.todaysfortunepopuptheree_button_notnow)
            .onPositive {
                val intent = Intent(Intent.ACTION_VIEW)
                // The store link string is formatted with this app's package name and opened with
                // ACTION_VIEW.
                intent.data = Uri.parse(getString(R.string.app_store_link, packageName))
                startActivity(intent)
                // The activity closes right after launching the store intent, so returning does
                // not bring this screen back.
                super.finish()
            }
            .onNegative { super.finish() }
            .show(this)
            .setCancelable(false)
    }

    /**
     * Every path out of the rating popup ends in super.finish, so the user leaves the screen
     * through exactly one popup choice.
     */
    override fun finish() {
        // The rating popup is shown only once; the activity closes from the popup instead
        // bannerShown is the rating check: TodayFortuneFragment sets it from hasFullScore.
        if (!UserPreferences.showAppStorePopup && viewModel.bannerShown) {
            showRatingPopup()
            // The flag is set as soon as the popup is shown, not when a button is chosen, so even
            // if the screen is destroyed before a choice, the popup is not shown again.
            UserPreferences.showAppStorePopup = true
        } else {
            super.finish()
        }
    }
}
