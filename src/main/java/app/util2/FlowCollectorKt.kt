package app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * block is noinline because it is handed to withContext as a value rather than invoked inline.
 */
internal suspend inline fun <T> runOnMain(noinline block: suspend CoroutineScope.() -> T) =
    withContext(Dispatchers.Main, block)

internal suspend inline fun <T> runOnIo(noinline block: suspend CoroutineScope.() -> T) =
    withContext(Dispatchers.IO, block)

/** Every caller touches views, dialogs, toasts or LiveData.value in block, so it runs on the main thread. */
internal suspend inline fun <T> runOnDefault(noinline block: suspend CoroutineScope.() -> T) =
    withContext(Dispatchers.Main, block)
