/*
 * Keeps a view's coroutine job and its lifecycle observer as a Pair in the view's tag, so the job
 * can be cancelled, restarted, and paused or resumed with a lifecycle.
 */
package app.ui.dimen

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

fun View.cancelTask() {
    (tag as? Pair<Job, LifecycleObserver?>)?.first?.cancel()
}

fun View.restartTask(task: () -> Job?): Job? {
    (this.tag as? Pair<Job, LifecycleObserver?>)?.first?.run {
        if (isActive) cancelTask()
    }
    return task()
}

fun View.restartIfCancelled(task: () -> Job?) {
    (tag as? Pair<Job, LifecycleObserver?>)?.run {
        // Only a cancelled job is relaunched, and the existing observer stays in the tag.
        first.takeIf {
            it.isCancelled
        }?.let {
            tag = Pair(
                restartTask(task), second)
        }
    }
}

fun View.bindTaskToLifecycle(
    lifecycle: Lifecycle?,
    task: () -> Job?
) {
    (tag as? Pair<Job, LifecycleObserver?>)?.let {
        // Rebinding cancels the previous job and removes its observer from the given lifecycle
        // before a new one is added.
        cancelTask()
        it.second?.let { o ->
            lifecycle?.removeObserver(o)
        }
    }

    // bind lifecycle here
    val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
        }

        // Pausing cancels the job; resuming relaunches it only if it was cancelled.
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPaused() = cancelTask()

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumed() {
            restartIfCancelled(task)
        }
    }

    lifecycle?.addObserver(observer)

    tag = Pair(
        restartTask(task), observer)
}
