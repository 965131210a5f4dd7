/*
 * Supplies previous and next paging keys and hints; the companion helpers return null for objects
 * that do not implement it.
 */
package app.recyclerview

import app.paging.TypedItem

interface HintSource : ErrorListener {
    /**
     * The default wraps the key with an empty string and throws if the key is null, so override it
     * when keys may be absent.
     */
    fun getPreviousHint(): TypedItem? = TypedItem(getPreviousKey()!!, "")
    fun getNextHint(): TypedItem? = TypedItem(getNextKey()!!, "")
    fun getNextKey(): Enum<*>?
    fun getPreviousKey(): Enum<*>?

    companion object {
        fun previousHintOf(o: Any?): TypedItem? = (o as? HintSource)?.getPreviousHint()
        fun previousKeyOf(o: Any?): Enum<*>? = (o as? HintSource)?.getPreviousKey()
        fun nextHintOf(o: Any?): TypedItem? = (o as? HintSource)?.getNextHint()
        fun nextKeyOf(o: Any?): Enum<*>? = (o as? HintSource)?.getNextKey()
    }
}
