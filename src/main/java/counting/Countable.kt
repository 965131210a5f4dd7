package counting

/**
 * Defines an interface for objects that can get a count.
 */
interface Countable {

    /**
     * Returns the count.
     */
    fun count(): Int
}
