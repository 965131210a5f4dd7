package vo

/**
 * r takes the same two arguments as Function2.invoke.
 */
interface m_2<D, E, out R> : j_2<R>, Function2<D, E, R> {
    fun getGetter(): m_2.a_2<D, E, R>
    fun r(p0: D, p1: E): R

    interface a_2<D, E, out R> : j_2.a_2<R>, Function2<D, E, R> {
    }
}
