package viewstate

import android.os.Bundle

/**
 * A host that displays a view/fragment/activity.
 */
interface ViewHost : ViewOwner {
    /**
     * Restores the state of this.
     */
    fun onRestoreState(bundle: Bundle?)

    /**
     * Called last by [ViewHostDefaults.dispatchLifecycle].
     */
    open fun onInitData() {}

    /**
     * Called by [ViewHostDefaults.dispatchLifecycle] right after [onRestoreState].
     */
    fun onInitView()

    /**
     * Called by [ViewHostDefaults.dispatchLifecycle] after [onInitView].
     */
    open fun onInitListener() {}

    /**
     * A class that keeps defaults for methods in [ViewHost].
     */
    object ViewHostDefaults {

        /**
         * Provides the implementation of [ViewHost.onInitListener].
         */
        fun onInitListenerDefault(host: ViewHost) {}

        /**
         * Provides the implementation of [ViewHost.onInitData].
         */
        fun onInitDataDefault(host: ViewHost) {}

        /**
         * Provides the implementation of [ViewHost.onInitView].
         */
        fun onInitViewDefault(host: ViewHost) {}

        /**
         * Provides the implementation of [ViewHost.onRestoreState].
         */
        fun onRestoreDefault(host: ViewHost, savedInstanceState: Bundle?) {}


        /**
         * Dispatches event life cycle in correct order once the lifecycle is ready.
         */
        fun dispatchLifecycle(host: ViewHost, savedInstanceState: Bundle?) {
            // Order matters: state is restored first so view setup sees it, listeners attach to
            // built views, and data loads last into a ready screen.
            host.onRestoreState(savedInstanceState)
            host.onInitView()
            host.onInitListener()
            host.onInitData()

        }

        /**
         * Provides the implementation of [ViewHost.getLifecycleHelper].
         */
        fun createHelper(host: ViewHost): LifecycleHelper? = ViewOwner.ViewOwnerDefaults.createHelper(host)
    }
}
