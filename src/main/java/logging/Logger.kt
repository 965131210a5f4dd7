/*
 * Sends each log call to the Tree objects held in a copy-on-write list, so a tree can be planted
 * from one thread while another thread logs. Each public overload fixes a priority from
 * android.util.Log and passes its arguments to dispatch. dispatch builds the text, resolves the
 * tag once and calls every tree in the order it was planted.
 */
package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Process-wide logger: each call goes to every planted [Tree]; with no tree planted nothing is
 * written. The tag defaults to the calling class's simple name.
 */
object Logger {

    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    /**
     * forEach walks a snapshot, so a tree planted during a dispatch only gets later calls;
     * planting the same tree twice makes it receive every line twice.
     */
    private val trees = CopyOnWriteArrayList<Tree>()

    fun plant(tree: Tree) {
        trees.add(tree)
    }

    /**
     * Takes the first stack frame whose class is not exactly Logger and keeps its simple name,
     * e.g. "app.home.HomeActivity$onCreate$1" gives "HomeActivity"; gives null if no such frame
     * exists.
     */
    private fun callerTag(): String? = Throwable().stackTrace
        .firstOrNull { it.className != Logger::class.java.name }
        ?.className?.substringAfterLast('.')?.substringBefore('$')

    private fun dispatch(priority: Int, tag: String?, message: String?, t: Throwable?) {
        // Returns before the stack walk and the string building, so logging with no tree planted
        // does almost no work.
        if (trees.isEmpty()) return
        val text = when {
            // With only a throwable the text is its stack trace; with both, e.g. ("load failed",
            // IOException), it is "load failed", a newline, then the trace; with neither it is "".
            message.isNullOrEmpty() && t != null -> Log.getStackTraceString(t)
            t != null -> message + "\n" + Log.getStackTraceString(t)
            else -> message.orEmpty()
        }
        // An explicit tag wins; otherwise the caller tag is found once per call, not once per
        // tree.
        val resolvedTag = tag ?: callerTag()
        trees.forEach { it.log(priority, resolvedTag, text, t) }
    }

    fun log(message: String) = dispatch(Log.DEBUG, null, message, null)
    fun log(t: Throwable) = dispatch(Log.DEBUG, null, null, t)

    fun d(message: String) = dispatch(Log.DEBUG, null, message, null)
    fun d(tag: String, message: String) = dispatch(Log.DEBUG, tag, message, null)
    /**
     * The method name goes in brackets before the message, e.g. ("Net", "sent", "post") logs
     * "[post] sent" under tag "Net".
     */
    fun d(tag: String, message: String, method: String) = dispatch(Log.DEBUG, tag, "[$method] $message", null)
    fun debug(message: String) = dispatch(Log.DEBUG, null, message, null)
    fun debug(message: String, t: Throwable?) = dispatch(Log.DEBUG, null, message, t)

    fun info(message: String) = dispatch(Log.INFO, null, message, null)

    fun w(message: String) = dispatch(Log.WARN, null, message, null)
    fun warn(message: String) = dispatch(Log.WARN, null, message, null)
    fun warn(t: Throwable?) = dispatch(Log.WARN, null, null, t)

    fun e(message: String) = dispatch(Log.ERROR, null, message, null)
    fun e(t: Throwable) = dispatch(Log.ERROR, null, null, t)
    fun e(t: Throwable, message: String) = dispatch(Log.ERROR, null, message, t)
    fun error(message: String) = dispatch(Log.ERROR, null, message, null)
    fun error(tag: String?, message: String?) = dispatch(Log.ERROR, tag, message, null)
    fun error(t: Throwable) = dispatch(Log.ERROR, null, null, t)
    fun error(t: Throwable, message: String) = dispatch(Log.ERROR, null, message, t)
    fun error(t: Throwable, tag: String?, message: String) = dispatch(Log.ERROR, tag, message, t)
    fun logError(t: Throwable) = dispatch(Log.ERROR, null, null, t)
    fun exception(t: Throwable) = dispatch(Log.ERROR, null, null, t)
}
