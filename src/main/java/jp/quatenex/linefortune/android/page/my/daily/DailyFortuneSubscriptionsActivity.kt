/*
 * Shows the daily fortune subscription screen as swipeable tabs, one page per DailyFortuneTab
 * value, built through ViewPagerBaseActivity. It shares DailyFortuneSelectedViewModel with its
 * pages and observes two streams: submit tasks, run behind a progress dialog, and errors. An unmet
 * fortune-of-the-day requirement opens the profile settings screen, and any other error is shown
 * as a toast. When the activity finishes, any selected subscriptions are posted as a
 * DailyFortuneSubscriptionUpdateEvent.
 */
package jp.quatenex.linefortune.android.page.my.daily

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import app.animation.InviteState
import app.bo.ExceptionMapper
import com.google.android.material.tabs.TabLayout
import app.databinding.SwipeTabBinding2
import app.event.DailyFortuneSubscriptionUpdateEvent
import daily.fortune.DailyFortuneSelectedViewModel
import daily.fortune.DailyFortuneTab
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.home.UnfulfilledFortuneOfTheDayRequirementException
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity
import app.page.ViewPagerBaseActivity
import pager2.EnumPagerStrategy
import app.toolbox.StringResolver
import app.ui.dimen.BindingInflater
import app.ui.dimen.CommonDefaults
import app.widget.CoroutineProgressDialog

class DailyFortuneSubscriptionsActivity : ViewPagerBaseActivity() {

    private val containerView: ViewGroup by lazy { findViewById(R.id.container) }

    override val layoutId: Int = R.layout.activity_daily_fortune_subscriptions

    /**
     * One page per constant of the DailyFortuneTab enum.
     */
    override val pagerAdapterFactory: EnumPagerStrategy<DailyFortuneTab> =
        EnumPagerStrategy(DailyFortuneTab::class.java)


    /**
     * Passed to the bound layout and also called by hand in setupTabs.
     */
    private val tabListener: TabLayout.OnTabSelectedListener = CommonDefaults.createTabSelectedListener()

    private val tabLayout2: TabLayout by lazy { findViewById(R.id.tabs) }

    private val viewModel: DailyFortuneSelectedViewModel by viewModels()

    override fun onInitView() {
        super.onInitView()
        // The cast is nullable, so a layout that is not a SwipeTabBinding2 skips the tab and
        // header setup.
        val bindableLayout = BindingInflater.bindToComponent(this, containerView)
                as SwipeTabBinding2?

        if (bindableLayout != null) { // bindable layout
            bindableLayout.setTabListener(tabListener) // to acceptable tab layout changing
            // The header's first action acts like the back button.
            bindableLayout.header.setFirstClick { onBackPressed() }
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.state.observe(this) { state ->
            if (state is InviteState.CommonSubmitTask) {
                // A new progress dialog is made for each task. It is given the task's own success
                // and failure callbacks.
                val progress = CoroutineProgressDialog(this)
                progress.executeTask(state.task, state.onSuccess, state.onFailure)
            }
        }
        // Each event is a pair: first is the error, and second is passed to the profile screen
        // when that screen is opened.
        viewModel.errorEvents.observe(this) {
            if (it == null) return@observe
            when (it.first) {
                is UnfulfilledFortuneOfTheDayRequirementException -> {
                    ZenbeviaProfileSettingActivity.startDayItem(this, it.second)
                }

                else -> StringResolver.showToastText(
                    ExceptionMapper.toError(it.first as Exception).getMessageText()
                )
            }
        }
    }

    /**
     * Overriding finish means the flush runs on every path that calls finish, including the
     * header's back action.
     */
    override fun finish() {
        flushSubscriptions()
        super.finish()
    }

    // Posts the selected subscriptions, if any, when the screen closes
    private fun flushSubscriptions() {
        // Nothing is posted when the selection is null or empty, so closing without choices sends
        // no event.
        val value = viewModel.selectedItems.value ?: return

        if(value.isEmpty()) return

        DailyFortuneSubscriptionUpdateEvent(value).post()
    }

    override fun setupTabs() {
        super.setupTabs()
        // Notify the listener of the tab that is already selected
        tabListener.onTabSelected(tabLayout2.getTabAt(tabLayout2.selectedTabPosition) ?: return)
    }

    companion object {

        /**
         * Needs only a Context. The activity takes no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, DailyFortuneSubscriptionsActivity::class.java)
            )
        }
    }

}
