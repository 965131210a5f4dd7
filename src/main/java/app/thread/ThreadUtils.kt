package app.thread

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Utility application-wide thread handler utility.
 */
object ThreadUtils {

    /**
     * Application-wide main thread handler.
     */
    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Checks if this operation is called from running on main thread.
     */
    fun isMainThread(): Boolean = Thread.currentThread() == Looper.getMainLooper().thread

    fun requireMainThread(errorMessage: String, action: () -> Unit) {
        // Throws IllegalStateException off the main thread; action never runs then.
        check(isMainThread()) { errorMessage }
        action()
    }

    /**
     * Runs the specified action on main thread.
     */
    fun runOnMainThread(action: () -> Unit) {
        // On the main thread this runs synchronously; otherwise it is posted and runs later.
        if (isMainThread()) {
            action()
        } else {
            mainHandler.post { action() }
        }
    }

    /**
     * Runs the specified action on work thread.
     */
    fun runOnWorkThread(action: () -> Unit) {
        // Only main-thread callers are moved to GlobalScope; any other thread runs action inline.
        if (isMainThread()) {
            GlobalScope.launch { action() }
        } else {
            action()
        }
    }
}
