package app.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/** Runs a server request off the main thread in the view model's scope, then onSuccess with its result or onError with its failure. */
fun <T> ViewModel.launchRequest(
    request: suspend () -> T,
    onSuccess: suspend (T) -> Unit,
    onError: suspend (Throwable) -> Unit,
): Job = viewModelScope.launch {
    val result = try {
        withContext(Dispatchers.IO) { request() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
        return@launch
    }
    onSuccess(result)
}
