/*
 * Fragment version of the feed base: empty and error views are built from the host context, and
 * load requests go to lifecycleHelper tagged INIT or REFRESH.
 */
package app.page

import android.view.View
import app.error3.AppBarState
import app.loadstate.StatefulFragment
import app.toolbox.PermissionRequest
import app.ui.widget.ErrorViewFactory
import app.ui.widget.LoadingViewFactory
import viewstate.LoadType

abstract class BaseFeedFragment : StatefulFragment(), AppBarState {

    private var permissionHandler: PermissionRequest? = null

    fun requestInit() {
        lifecycleHelper.load(LoadType.INIT)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The value returned becomes the handler passed in with the next permission result.
        permissionHandler = PermissionRequest.onRequestPermissionsResult(permissionHandler, requestCode, permissions)
    }

    override val retryAction: (() -> View)? get() = run {
        // requireContext throws if the fragment is not attached, so read these properties only
        // while it is.
        LoadingViewFactory.emptyViewSupplier(requireContext(), this.javaClass)
    }

    override val errorAction: ((View?, Exception) -> View)? get() = run {
        ErrorViewFactory.errorViewBinder(requireContext(), this)
    }

    open fun requestRefresh() {
        lifecycleHelper.load(LoadType.REFRESH)
    }

    /** The error view's retry starts the first load again. */
    override fun onRetry() = reload()
}
