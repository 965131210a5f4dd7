/*
 * Launches coroutines tied to a lifecycle: a one-shot task with success and error callbacks, and
 * blocks that rerun whenever the lifecycle reaches STARTED or CREATED.
 */
package app.ui.dimen

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ext.launchInLifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.execute(
    task: suspend () -> T,
    onSuccess: (suspend (T) -> Unit)?,
    onError: (suspend (Exception) -> Unit)?,
) {
    launchInLifecycleScope(Dispatchers.IO) {
        var result: T? = null
        var error: Exception? = null
        try { result = task() } catch (e: Exception) { error = e }
        when {
            // A task that returns null without throwing calls neither callback; only Exception
            // subclasses are caught, so other Throwables propagate.
            result == null && error != null -> onError?.invoke(error!!)
            result != null -> onSuccess?.invoke(result!!)
        }
    }
}

fun <T> LifecycleOwner.repeatWhenStarted(
    block: suspend CoroutineScope.() -> T) {
  lifecycleScope.launch {
    // repeatOnLifecycle cancels the block when the state falls below STARTED and starts it afresh
    // each time the state returns to STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
  }
}

fun <T> Fragment.repeatWhenCreated(
    block: suspend CoroutineScope.() -> T) {
  lifecycle.coroutineScope.launch {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { block() }
  }
}
