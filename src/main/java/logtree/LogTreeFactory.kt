package logtree

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

/**
 * Builds the log destinations for this process: logcat, at DEBUG for a debuggable app and at
 * INFO otherwise.
 */
class LogTreeFactory(private val context: Context) {

    fun trees(): List<LogTree> {
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        return listOf(LogcatTree(if (debuggable) Log.DEBUG else Log.INFO))
    }

    class LogcatTree(private val minPriority: Int) : LogTree {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority >= minPriority) Log.println(priority, tag ?: "LineFortune", message)
        }
    }
}
