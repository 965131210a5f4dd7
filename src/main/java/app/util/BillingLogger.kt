/*
 * Logcat wrapper for a single tag that can be switched off and can append the calling thread's
 * name to each message. The tag and the switch are shared by all callers, so setTag and setEnabled
 * affect every later call.
 */
package app.util

import android.util.Log

object BillingLogger {

    private var tag: String = "AppBilling"
    /**
     * When this is false, every log method returns without writing anything.
     */
    private var enabled: Boolean = true

    fun debug(msg: String, withThread: Boolean = false) {
        if (enabled) Log.d(tag, "$msg${threadSuffix(withThread)}")
    }

    fun error(msg: String, withThread: Boolean = false) {
        if (enabled) Log.e(tag, "$msg${threadSuffix(withThread)}")
    }

    private fun threadSuffix(withThread: Boolean): String =
        " ${if (withThread) " [Thread : ${Thread.currentThread().name}]" else ""}"

    fun info(msg: String, withThread: Boolean = false) {
        if (enabled) Log.i(tag, "$msg${threadSuffix(withThread)}")
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun verbose(msg: String, withThread: Boolean = false) {
        if (enabled) Log.v(tag, "$msg${threadSuffix(withThread)}")
    }

    fun warn(msg: String, withThread: Boolean = false) {
        if (enabled) Log.w(tag, "$msg${threadSuffix(withThread)}")
    }
}
