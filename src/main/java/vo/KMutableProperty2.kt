package vo

/**
 * Adds nothing to KProperty2 except making R invariant.
 */
interface KMutableProperty2<D, E, R> : KProperty2<D, E, R> {
}
