package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A [CoroutineScope] that also implements [AutoCloseable].
 *
 * Closing it cancels its [coroutineContext].
 *
 * @param coroutineContext The [CoroutineContext] of this scope.
 */
class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
    override fun close() {
        // Cancels the Job in this context together with its children; a context without a Job is
        // left as is.
        coroutineContext.cancel()
    }
}
