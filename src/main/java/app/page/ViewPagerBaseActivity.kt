package app.page

import android.view.View
import androidx.viewpager.widget.ViewPager
import appbar.AppBarState
import com.google.android.material.tabs.TabLayout
import app.ui.dimen.ControllerFactories
import jp.quatenex.linefortune.android.R
import app.loadstate.StateController
import loadstate.loadStrategy
import stateview.ErrorViewFactory
import stateview.LoadingViewFactory
import app.tabs.TabbedPagerActivity
import viewstate.LoadType
import viewstate.ViewSwitchController

/**
 * Overrides below are called from the base class during setup, so they must not rely on fields
 * this subclass has not yet set.
 */
@Suppress("LeakingThis")
abstract class ViewPagerBaseActivity : TabbedPagerActivity(), AppBarState {

    override fun getLayoutId() = R.layout.activity_view_pager
    override fun createLoadViews(): StateController.LoadViews = ControllerFactories.createLoadViews(this)
    /**
     * Both steps are empty, so the load controller's strategy runs no work of its own here.
     */
    override fun bindViews(loadController: StateController, loadViewGroup: ViewSwitchController) {
        // both load steps do nothing for this screen
        loadController.loadStrategy({}, {})
    }

    override fun getRetryAction(): () -> View = LoadingViewFactory.create(this, javaClass)
    override fun getErrorAction() = ErrorViewFactory.create(this, this)
    override fun loadInitial() {
        getLifecycleHelper().request(LoadType.INIT)
    }

    /**
     * These ids must exist in activity_view_pager; findViewById returns null otherwise and the
     * non-null return type throws.
     */
    override fun getTabLayout(): TabLayout = findViewById(R.id.tabs)
    override fun getViewPager(): ViewPager = findViewById(R.id.view_pager)
}
