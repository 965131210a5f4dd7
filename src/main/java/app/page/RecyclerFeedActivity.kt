/*
 * Base activity for a paged list screen built on the activity_rv layout. It hands the container,
 * list, progress and swipe-refresh views to the paging parent, and supplies the empty and error
 * views. Once the list views exist, bindLoadViews passes the controller, adapter and view switcher
 * on to the subclass's initLoadStrategies. Loads go through lifecycleHelper.refresh tagged INIT or
 * REFRESH, and a retry from the error view repeats the INIT load.
 */
package app.page

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error3.AppBarState
import jp.quatenex.linefortune.android.R
import app.toolbox.PermissionRequest
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.PagingBase
import app.ui.widget.ErrorViewFactory
import app.ui.widget.LoadingViewFactory
import viewstate.LoadType
import viewstate.ViewSwitchController

abstract class RecyclerFeedActivity : PagingBase(), AppBarState {

    private var permissionHandler: PermissionRequest? = null

    override val layoutId: Int = R.layout.activity_rv

    /**
     * This is a getter, so each read calls createEmptyView again, and an override in a subclass
     * takes effect.
     */
    override val emptyViewFactory: (() -> View)? get() = createEmptyView()

    /** The view shown when the list is empty; by default the one kept for this screen's class. */
    protected open fun createEmptyView(): () -> View = LoadingViewFactory.emptyViewSupplier(this, this.javaClass)

    override val errorViewFactory: ((View?, Exception) -> View)? get() = run {
        ErrorViewFactory.errorViewBinder(this, this)
    }

    override fun createViews(): MenuController.LoadViews {
        // container and content use requireViewById and throw if the layout lacks them; progress
        // and swipeRefresh use findViewById and may be null.
        val container = requireViewById<ViewGroup>(R.id.container)
        val content = requireViewById<RecyclerView>(R.id.content)
        val progress = findViewById<View>(R.id.progress)
        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        return MenuController.LoadViews(container, content, progress, swipeRefresh)
    }

    fun getListAdapter(): ListController {
        return lifecycleHelper.adapter
    }

    fun getRecyclerView() : RecyclerView {
        return lifecycleHelper.recyclerView
    }

    override val firstMode: Enum<*>? get() = FeedItemType.APPEND_MORE

    override val secondMode: Enum<*>? get() = FeedItemType.PREPEND_MORE

    open fun requestRefresh() {
        lifecycleHelper.refresh(LoadType.REFRESH)
    }

    override fun requestInit() {
        lifecycleHelper.refresh(LoadType.INIT)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // super runs first; then the value PermissionRequest returns replaces the stored handler.
        permissionHandler = PermissionRequest.onRequestPermissionsResult(permissionHandler, requestCode, permissions)
    }

    /** The list strategies, bound once the list views are set up. */
    protected abstract fun initLoadStrategies(controller: MenuController, adapter: ListController, loadViewGroup: ViewSwitchController)

    override fun bindLoadViews(controller: MenuController, adapter: ListController, loadViewGroup: ViewSwitchController) =
        initLoadStrategies(controller, adapter, loadViewGroup)

    /** The error view's retry starts the first load again. */
    override fun onRetry() = requestInit()
}
