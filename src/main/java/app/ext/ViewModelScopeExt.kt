/*
 * Launches coroutines in a ViewModel's viewModelScope; the safe variant adds an exception handler
 * to the context, then delegates to the plain launcher.
 */
package app.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Extension for launching async task in the scope of [ViewModel] instance.
 *
 * Shortcut for:
 * viewModelScope.launch(..) {..}
 */
fun ViewModel.launchInViewModelScope(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit): Job {
    // Jobs are cancelled when the ViewModel is cleared.
    return viewModelScope.launch(context, start, block)
}

/**
 * Calls extension above with simple error handling.
 */
fun ViewModel.launchInViewModelScopeSafely(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
        onError: ((error: Throwable) -> Unit)?): Job {
    // With a null onError, failures are still caught here and dropped.
    val exceptionHandler = CoroutineExceptionHandler { _, error ->
        onError?.invoke(error)
    }
    // Any handler already in context is replaced by this one, since + keeps the right-hand element
    // for a shared key.
    return launchInViewModelScope(context + exceptionHandler, start, block)
}
