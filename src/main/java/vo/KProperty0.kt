/*
 * A property read with no arguments, through get or as a Function0.
 */
package vo

interface KProperty0<out T> : KProperty<T>, Function0<T> {
    fun get(): T
}
