package app.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import app.logging.ToolboxLogger
import viewstate.LifecycleHelper
import viewstate.ViewOwner

/**
 * Integer division truncates, so 1080 px at density 2.75 gives 392 dp, not 392.7.
 */
fun Context.getScreenWidthDp() : Int {
    val metrics = resources.displayMetrics
    return (metrics.widthPixels / metrics.density).toInt()
}

/**
 * Finds activity from context.
 * @return Activity if found. Null if activity isn't found.
 */
fun Context.findActivity(): Activity? {
    var activity: Activity? = null
    var context: Context? = this

    // Unwraps ContextWrapper layers until an Activity is found; any other Context ends the search
    // with null.
    while (activity == null && context != null) {
        when (context) {
            is Activity -> activity = context
            is ContextWrapper -> context = context.baseContext
            else -> context = null
        }
    }

    return activity
}

/**
 * Only the context itself is checked; wrapped base contexts are not searched for a ViewOwner.
 */
fun Context.findHolder() : LifecycleHelper? {
    val o = this
    return if (o is ViewOwner) o.lifecycleHelper else null
}

/**
 * For open activity with [Class].
 */
fun Context.startActivityOfClass(clazz: Class<out Activity>) {
    // An Application context cannot start an activity without a new task flag, so the intent gets
    // one in that case.
    val intent = Intent(this, clazz).addNewTaskFlagIfApplication(this)
    startActivity(intent)
}

/**
 * Safely. Check for activity exist.
 */
fun Context.startActivitySafely(intent: Intent) {
    // Starting an intent with no matching activity would throw, so the query guards the call.
    val activities = packageManager.queryIntentActivities(intent, 0)
    if (!activities.isNullOrEmpty()) {
        startActivity(intent)
    } else {
        ToolboxLogger.info("Supported activity ins't found : $intent")
    }
}

/**
 * Open [Uri] suppressing errors and logging warnings.
 * @return null if the activity couldn't be started.
 */
fun Context.openUri(uri: Uri): Unit? {
    // Any exception from startActivity, such as no viewer for the Uri, is logged and turned into
    // null.
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (ex: Exception) {
        ToolboxLogger.warnThrowable(ex)
        null
    }
}
