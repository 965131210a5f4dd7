package vo

/**
 * get takes the same two arguments as Function2.invoke.
 */
interface KProperty2<D, E, out R> : KProperty<R>, Function2<D, E, R> {
    fun getGetter(): KProperty2.Getter<D, E, R>
    fun get(receiver1: D, receiver2: E): R

    interface Getter<D, E, out R> : KProperty.Getter<R>, Function2<D, E, R> {
    }
}
