package vo

/**
 * T is unused; the supertype is fixed to e_2<Unit>.
 */
interface f_2<out T> : e_2<Unit> {
}
