package app.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Extension for launching async task in the scope of [LifecycleOwner]'s lifecycle.
 *
 * Shortcut for:
 * lifecycleScope.async(..) {..}
 */
fun <T> LifecycleOwner.launchInLifecycle(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T): Deferred<T> {
    // The returned Deferred is cancelled when the owner's lifecycle is destroyed, so await may
    // throw cancellation.
    return lifecycleScope.async(context, start, block)
}
