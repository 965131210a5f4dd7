package factories

import kotlinx.coroutines.CompletableDeferred

/** Makes the deferred an ad attempt completes once it ends. */
object CompletableFactory {
    fun <T> createCompletable(): CompletableDeferred<T> = CompletableDeferred()
}
