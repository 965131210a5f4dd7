package jh

/**
 * Result of a step that the user may also cancel: a value, a cancel, or an error.
 */
sealed class Outcome<out T> {
    class Success<out T>(val value: T) : Outcome<T>()
    class Cancelled<out T> : Outcome<T>()
    class Failure<out T>(val error: Throwable) : Outcome<T>()

    fun onSuccess(block: (T) -> Unit): Outcome<T> = also { if (it is Success) block(it.value) }

    fun onCancel(block: () -> Unit): Outcome<T> = also { if (it is Cancelled) block() }

    fun onError(block: (Throwable) -> Unit): Outcome<T> = also { if (it is Failure) block(it.error) }
}
