package vo

/**
 * Getter is the property's getter, a function yielding T.
 */
interface KProperty<out T> : KCallable<T> {
    val isConst: Boolean
    val isLateinit: Boolean

    interface Getter<out T> : KFunction<T> {
    }
}
