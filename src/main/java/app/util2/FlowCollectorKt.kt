package app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import coroutines2.z0_2

/**
 * block is noinline because it is handed to withContext as a value rather than invoked inline.
 */
internal suspend inline fun <T> runOnMain(noinline block: suspend CoroutineScope.() -> T) =
    withContext(z0_2.a(), block)

internal suspend inline fun <T> runOnIo(noinline block: suspend CoroutineScope.() -> T) =
    withContext(z0_2.b(), block)

internal suspend inline fun <T> runOnDefault(noinline block: suspend CoroutineScope.() -> T) =
    withContext(z0_2.c(), block)
