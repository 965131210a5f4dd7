@file:JvmName("CloseableScopeFactory")

package app.scope

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a new [CloseableCoroutineScope] on the immediate main dispatcher with a supervisor job.
 *
 * Falls back to an empty context when no main dispatcher is available.
 *
 * @return A new [CloseableCoroutineScope] instance.
 */
fun createCloseableScope(): CloseableCoroutineScope =
    CloseableCoroutineScope(
        (try {
            // Reading Main throws when no main dispatcher is installed; the empty fallback lets
            // coroutines run on Dispatchers.Default. The SupervisorJob stops one failing child
            // from cancelling the rest.
            Dispatchers.Main.immediate
        } catch (error: NotImplementedError) {
            EmptyCoroutineContext
        } catch (error: IllegalStateException) {
            EmptyCoroutineContext
        }) + SupervisorJob()
    )
