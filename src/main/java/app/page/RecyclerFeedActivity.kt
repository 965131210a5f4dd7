package app.page

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appbar.AppBarState
import jp.quatenex.linefortune.android.R
import permission.PermissionHandler
import app.recyclerview.ListController
import app.recyclerview.MenuController
import recyclerview.RecyclerActivity
import viewfactory.ErrorViewFactory
import viewfactory.LoadingViewFactory
import viewstate.LoadType

abstract class RecyclerFeedActivity : RecyclerActivity(), AppBarState {

    private var permissionHandler: PermissionHandler? = null

    override fun getLayoutId(): Int = R.layout.activity_rv

    override fun getRetryAction(): () -> View {
        return LoadingViewFactory.create(this, this.javaClass)
    }

    override fun getErrorAction(): (View, Exception) -> View {
        return ErrorViewFactory.create(this, this)
    }

    /**
     * Needs all four ids in R.layout.activity_rv; findViewById returns null for a missing one.
     */
    override fun createLoadViews(): MenuController.ListViews {
        val container = findViewById<ViewGroup>(R.id.container)
        val content = findViewById<RecyclerView>(R.id.content)
        val progress = findViewById<View>(R.id.progress)
        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        return MenuController.ListViews(container, content, progress, swipeRefresh)
    }

    fun getListAdapter(): ListController {
        return lifecycleHelper.getListController()
    }

    fun getRecyclerView() : RecyclerView {
        return lifecycleHelper.getRecyclerView()
    }

    /**
     * Returns the paging type used as the controller value for this list.
     */
    override fun createController(): FeedItemType {
        return FeedItemType.APPEND_MORE
    }

    /**
     * Returns the paging type used as the view model value for this list.
     */
    override fun createViewModel(): FeedItemType {
        return FeedItemType.PREPEND_MORE
    }

    open fun requestRefresh() {
        lifecycleHelper.load(LoadType.REFRESH)
    }

    override fun requestInit() {
        lifecycleHelper.load(LoadType.INIT)
    }

    /**
     * super is called first, then the stored handler is replaced by the one handleResult returns.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHandler = PermissionHandler.handleResult(permissionHandler, requestCode, permissions)
    }
}
