package vo

/**
 * R is invariant here, unlike KProperty1, because the setter takes R.
 */
interface KMutableProperty1<T, R> : KProperty1<T, R> {
    fun getSetter(): KMutableProperty1.Setter<T, R>

    interface Setter<T, R> : KMutablePropertySetter<R>, Function2<T, R, Unit> {
    }
}
