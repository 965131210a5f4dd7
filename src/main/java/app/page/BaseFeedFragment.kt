package app.page

import android.view.View
import appbar.AppBarState
import app.loadstate.StatefulFragment
import permission.PermissionHandler
import viewfactory.ErrorViewFactory
import viewfactory.LoadingViewFactory
import viewstate.LoadType

abstract class BaseFeedFragment : StatefulFragment(), AppBarState {

    private var permissionHandler: PermissionHandler? = null

    override fun requestInit() {
        lifecycleHelper.load(LoadType.INIT)
    }

    /**
     * The handler returned replaces the stored one; super is not called here, unlike the activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionHandler = PermissionHandler.handleResult(permissionHandler, requestCode, permissions)
    }

    override fun getRetryAction(): () -> View {
        // requireContext throws if the fragment is not attached, so call this only while attached.
        return LoadingViewFactory.create(requireContext(), this.javaClass)
    }

    override fun getErrorAction(): (View, Exception) -> View {
        return ErrorViewFactory.create(requireContext(), this)
    }

    open fun requestRefresh() {
        lifecycleHelper.load(LoadType.REFRESH)
    }
}
