package vo

/**
 * The nested a_2 shadows the top-level vo.a_2 inside this interface.
 */
interface j_2<out T> : b_2<T> {
    val isConst: Boolean
    val isLateinit: Boolean

    interface a_2<out T> : e_2<T> {
    }
}
