/*
 * Serves as a base for sets of map entries. The final contains and remove route to the abstract
 * matchesEntry and removeMatchingEntry hooks that subclasses implement.
 */
package app.util.collect

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> :
    do_.g_2<E>() {

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        return removeMatchingEntry(element)
    }

    fun containsEntry(element: E): Boolean {
        return matchesEntry(element)
    }

    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean
    abstract fun removeMatchingEntry(entry: Map.Entry<*, *>): Boolean
}
