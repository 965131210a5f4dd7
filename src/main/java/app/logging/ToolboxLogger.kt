/*
 * Writes Android log entries under a "Toolbox" tag, but only while ContextProvider.isDebug()
 * returns true. When it returns false, every method does nothing.
 */
package app.logging

import android.util.Log
import app.bootstrap.ContextProvider
import java.util.concurrent.atomic.AtomicReference

object ToolboxLogger {
    private val toolboxTag = AtomicReference<String>()

    // The optional suffix applies to the next log call only.
    private fun getTag(): String {
        // getAndSet(null) reads and clears the suffix in one atomic step, so only one call uses
        // it, even across threads. For example, the suffix "Net" gives "Toolbox-Net", and the next
        // call gives "Toolbox". getTag runs only inside the debug checks, so a suffix is not
        // cleared while logging is off.
        val tag = toolboxTag.getAndSet(null)
        return "Toolbox${if (tag == null) "" else "-$tag"}"
    }

    fun debugThrowable(tr: Throwable) {
        if (ContextProvider.isDebug()) {
            Log.d(getTag(), "", tr)
        }
    }

    fun info(msg: String) {
        if (ContextProvider.isDebug()) {
            Log.i(getTag(), msg)
        }
    }

    fun warn(msg: String) {
        if (ContextProvider.isDebug()) {
            Log.w(getTag(), msg)
        }
    }

    fun warnWithCause(msg: String, tr: Throwable) {
        if (ContextProvider.isDebug()) {
            Log.w(getTag(), msg, tr)
        }
    }

    fun warnThrowable(tr: Throwable) {
        if (ContextProvider.isDebug()) {
            Log.w(getTag(), "", tr)
        }
    }
    /** The logger itself, for callers that reach it through instance. */
    val instance: ToolboxLogger get() = this
}
