package app.cache.key

import request.KeyContext

/**
 * Each implementation turns one item type into a string key.
 */
interface KeyGenerator<T> {
    /**
     * Return the key associated with the item.
     */
    fun generateKey(item: T, context: KeyContext): String
}
