package coroutines2

/** The coroutine library's deferred value completed by hand, known here under this package. */
typealias CompletableDeferred<T> = kotlinx.coroutines.CompletableDeferred<T>
