/*
 * Wraps an operation's outcome as Success, Failure or Cancelled, each storing a value or an
 * exception. The on methods run their callback only for the matching case and return the same
 * Result, so the calls can be chained.
 */
package app.paging

import app.bootstrap.ContextProvider
import java.io.Serializable
import java.util.concurrent.CancellationException

/**
 * A type-safe class to represent the result of an operation.
 */
sealed class Result<T> (
	private val value: T?,
	private val error: Exception?
) : Serializable {
	/**
	 * Cancelled stores a CancellationException, so a Failure holding one also counts as cancelled
	 * and skips onFailure.
	 */
	val isCancelled: Boolean get() = error is CancellationException
	
	val isSuccess: Boolean get() = this is Success<*>
	
	fun onCancelled(action: () -> Unit): Result<T> {
		if(isCancelled) action()
		return this
	}
	
	@Suppress("UNCHECKED_CAST")
	fun onSuccess(action: (value: T) -> Unit): Result<T> {
		// The cast runs only for Success, whose value may still be null when T is nullable.
		if(isSuccess) action(value as T)
		return this
	}
	
	fun onFailure(action: (exception: Exception) -> Unit): Result<T> {
		// error is non-null here because only Success has a null error, and cancelled results are
		// excluded.
		if(!isSuccess && !isCancelled) action(error!!)
		return this
	}
	
	class Success<T>(value: T) : Result<T>(value, null)
	
	class Failure<T>(error: Exception) : Result<T>(null, error)
	
	class Cancelled<T>: Result<T>(null, CancellationException())
	
	override fun toString(): String = when {
		ContextProvider.isDebug() -> """Res {
					| isSuccessful : $isSuccess
					| value : $value
					| error : $error
					|}""".trimMargin("|")
		else -> super.toString()
	}
}
