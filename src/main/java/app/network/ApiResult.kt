/*
 * Holds a call's outcome as either Success data or an Error carrying a Failure, and handleResult
 * routes it to optional callbacks.
 */
package app.network

sealed class ApiResult<out R> {
	data class Success<out T>(val data: T) : ApiResult<T>()
	data class Error(val failure: Failure) : ApiResult<Nothing>()

	fun handleResult(
		onSuccess: ((R) -> Unit)? = null,
		onError: ((Failure) -> Unit)? = null,
		onFinally: (() -> Unit)? = null,
	) {
		when (this) {
			is Success -> onSuccess?.invoke(data)
			is Error -> onError?.invoke(failure)
		}
		/**
		 * Runs after either branch, even when the matching callback is null.
		 */
		onFinally?.invoke()
	}
}
