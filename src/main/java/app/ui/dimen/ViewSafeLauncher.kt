package app.ui.dimen

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a load in the owner's lifecycle scope (so it stops with the screen), off the main thread, then
 * hands over to onSuccess or, when the load throws, to onError with the exception.
 */
object ViewSafeLauncher {
    fun launch(
        owner: LifecycleOwner,
        block: suspend () -> Unit,
        onSuccess: suspend () -> Unit,
        onError: suspend (Exception) -> Unit,
    ): Job = owner.lifecycleScope.launch {
        try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            return@launch
        }
        onSuccess()
    }
}
