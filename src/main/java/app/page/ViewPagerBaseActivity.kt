/*
 * Base for tabbed pager screens. It supplies the layout, finds the tab bar and pager in it by id,
 * and gives the parent class its loading and error views. The screen's own load step is empty, so
 * nothing is fetched here. Subclasses pick the analytics page, and with none no page view is
 * logged.
 */
package app.page

import android.view.View
import analytics.Analytics
import analytics.AnalyticsPage
import androidx.viewpager.widget.ViewPager
import app.error3.AppBarState
import com.google.android.material.tabs.TabLayout
import app.ui.dimen.ControllerFactories
import jp.quatenex.linefortune.android.R
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.ui.widget.ErrorViewFactory
import app.ui.widget.LoadingViewFactory
import app.tabs.TabbedPagerActivity
import viewstate.ViewSwitchController

@Suppress("LeakingThis")
abstract class ViewPagerBaseActivity : TabbedPagerActivity(), AppBarState {

    override val layoutId = R.layout.activity_view_pager
    override fun createLoadViews(): StateController.LoadViews = ControllerFactories.createLoadingViews(this)
    override fun bindViews(loadController: StateController, loadViewGroup: ViewSwitchController) {
        // both load steps do nothing for this screen
        loadController.loadStrategy({}, {})
    }

    /** The page this screen is tracked as; null tracks nothing. */
    protected open fun getAnalyticsScreen(): AnalyticsPage? = null

    override fun logScreenView() {
        getAnalyticsScreen()?.let { Analytics.trackPageView(it) }
    }

    /**
     * Despite its name, this returns the loading-view supplier; the retry itself is onRetry below.
     */
    override val retryAction: (() -> View)? get() = LoadingViewFactory.emptyViewSupplier(this, javaClass)
    override val errorAction: ((View?, Exception) -> View)? get() = ErrorViewFactory.errorViewBinder(this, this)
    /** The error view's retry starts the first load again. */
    override fun onRetry() = loadInitial()

    /**
     * This is looked up on each access and never cached. requireViewById throws if the layout
     * lacks R.id.tabs.
     */
    override val tabLayout: TabLayout get() = requireViewById<TabLayout>(R.id.tabs)
    override val viewPager: ViewPager get() = requireViewById<ViewPager>(R.id.view_pager)
}
