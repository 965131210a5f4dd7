package vo

/**
 * R is invariant here, unlike l_2, because the setter takes R.
 */
interface h_2<T, R> : l_2<T, R> {
    fun getSetter(): h_2.a_2<T, R>

    interface a_2<T, R> : f_2<R>, Function2<T, R, Unit> {
    }
}
