/*
 * Base for a load-driven activity: it supplies the views the stateful parent shows for the empty
 * and error states, and forwards load requests to lifecycleHelper tagged INIT or REFRESH.
 * Permission results are passed to PermissionRequest, and whatever it returns replaces the stored
 * handler.
 */
package app.page

import android.view.View
import app.error3.AppBarState
import app.loadstate.StatefulActivity
import app.toolbox.PermissionRequest
import app.ui.widget.ErrorViewFactory
import app.ui.widget.LoadingViewFactory
import viewstate.LoadType

abstract class BaseFeedActivity : StatefulActivity(), AppBarState {

    private var permissionHandler: PermissionRequest? = null

    /**
     * This is a getter, so a new supplier is built on every read rather than once.
     */
    override val retryAction: (() -> View)? get() = run {
        LoadingViewFactory.emptyViewSupplier(this, this.javaClass)
    }

    override val errorAction: ((View?, Exception) -> View)? get() = run {
        ErrorViewFactory.errorViewBinder(this, this)
    }

    open fun requestRefresh() {
        lifecycleHelper.load(LoadType.REFRESH)
    }

    fun requestInit() {
        lifecycleHelper.load(LoadType.INIT)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHandler = PermissionRequest.onRequestPermissionsResult(permissionHandler, requestCode, permissions)
    }

    /** The error view's retry starts the first load again. */
    override fun onRetry() = reload()
}
