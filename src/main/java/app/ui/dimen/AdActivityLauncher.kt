package app.ui.dimen

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CompletableDeferred

/**
 * Starts an activity and suspends the caller until that activity reports that it finished
 * (through [release], called from its finish()).
 */
class AdActivityLauncher {
    private val waiting = HashMap<String, MutableList<CompletableDeferred<Unit>>>()

    suspend fun launch(context: Context, intent: Intent) {
        val key = intent.component?.className
        if (key == null) {
            context.startActivity(intent)
            return
        }
        val done = CompletableDeferred<Unit>()
        synchronized(waiting) { waiting.getOrPut(key) { mutableListOf() }.add(done) }
        context.startActivity(intent)
        done.await()
    }

    /** Resumes every caller waiting for an activity of this class. */
    fun release(activity: Activity) {
        val list = synchronized(waiting) { waiting.remove(activity.javaClass.name) } ?: return
        list.forEach { it.complete(Unit) }
    }
}
