/*
 * An event with a null value that posts itself, through self, to the shared bus.
 */
package eventbus

open class SelfPostingEvent<CATEGORY : EventCategory>(category: CATEGORY) : Event<CATEGORY, Unit?>(category, null) {
    open val self: SelfPostingEvent<CATEGORY> by lazy { this }

    fun post() = EventBus.post(self)
}
