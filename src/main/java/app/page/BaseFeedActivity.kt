package app.page

import android.view.View
import appbar.AppBarState
import app.loadstate.StatefulActivity
import permission.PermissionHandler
import viewfactory.ErrorViewFactory
import viewfactory.LoadingViewFactory
import viewstate.LoadType

abstract class BaseFeedActivity : StatefulActivity(), AppBarState {

    private var permissionHandler: PermissionHandler? = null

    /**
     * The loading view factory is keyed by this activity's runtime class.
     */
    override fun getRetryAction(): () -> View {
        return LoadingViewFactory.create(this, this.javaClass)
    }

    override fun getErrorAction(): (View, Exception) -> View {
        return ErrorViewFactory.create(this, this)
    }

    fun requestRefresh() {
        lifecycleHelper.load(LoadType.REFRESH)
    }

    override fun requestInit() {
        lifecycleHelper.load(LoadType.INIT)
    }

    /**
     * The handler returned replaces the stored one, so state from a pending request carries into
     * the next result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHandler = PermissionHandler.handleResult(permissionHandler, requestCode, permissions)
    }
}
