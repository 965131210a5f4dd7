package vo

/**
 * Adds nothing to m_2 except making R invariant.
 */
interface i_2<D, E, R> : m_2<D, E, R> {
}
