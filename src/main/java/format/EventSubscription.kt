package format

import eventbus.Event
import eventbus.EventCategory
import eventbus.EventSubscriber

/**
 * A subscriber for one category: events of that category and of the given class go to handler at once.
 * The caller registers it with the EventBus and unregisters it when done.
 */
fun <E : Event<*, *>> subscribeToEvent(category: EventCategory, cls: Class<E>, handler: (E) -> Unit): EventSubscriber {
    val wanted = category
    return object : EventSubscriber() {
        override fun acceptsCategory(category: EventCategory): Boolean = category.id == wanted.id
        override fun dispatch(ev: Event<*, *>): Boolean {
            if (cls.isInstance(ev)) handler(cls.cast(ev)!!)
            return true
        }
    }
}
