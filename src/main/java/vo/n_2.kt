package vo

/**
 * Declares no members beyond those inherited from a_2.
 */
interface n_2 : a_2
