/*
 * Identifies an event category by its numeric id and reports whether it is enabled.
 */
package eventbus

interface EventCategory {
    val id: Int
    fun isEnabled(): Boolean
}
