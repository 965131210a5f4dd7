package vo

/**
 * The nested getter type is callable with one T argument.
 */
interface l_2<T, out R> : j_2<R>, Function1<T, R> {
    fun get(p0: T): R
    fun getDelegate(p0: T): Any?
    fun getGetter(): l_2.a_2<T, R>

    interface a_2<T, out R> : j_2.a_2<R>, Function1<T, R> {
    }
}
