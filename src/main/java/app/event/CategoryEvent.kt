/*
 * Pairs an EventCategory with a value; post() passes this instance to EventBus.post.
 */
package app.event

import eventbus.Event
import eventbus.EventBus

open class CategoryEvent<VALUE>(category: EventCategory, value: VALUE) :
    Event<EventCategory, VALUE>(
        category,
        value
    ) {
    fun post() {
        EventBus.post(this)
    }
}
