package vo

/**
 * get() and Function0.invoke both take no arguments and yield T.
 */
interface k_2<out T> : j_2<T>, Function0<T> {
    fun get(): T
}
