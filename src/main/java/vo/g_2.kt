package vo

/**
 * Adds nothing to k_2; exists only as a distinct type.
 */
interface g_2<out T> : k_2<T> {
}
