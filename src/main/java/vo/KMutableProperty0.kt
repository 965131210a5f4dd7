package vo

/**
 * Adds nothing to KProperty0; exists only as a distinct type.
 */
interface KMutableProperty0<out T> : KProperty0<T> {
}
