package vo

/**
 * T is unused; the supertype is fixed to KFunction<Unit>.
 */
interface KMutablePropertySetter<out T> : KFunction<Unit> {
}
