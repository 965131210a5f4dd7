/*
 * A property read from a single receiver of type T, usable as a Function1.
 */
package vo

interface KProperty1<T, out R> : KProperty<R>, Function1<T, R> {
    fun get(receiver: T): R
    fun getDelegate(receiver: T): Any?
    fun getGetter(): KProperty1.Getter<T, R>

    interface Getter<T, out R> : KProperty.Getter<R>, Function1<T, R> {
    }
}
