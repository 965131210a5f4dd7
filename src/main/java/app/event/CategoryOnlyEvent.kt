package app.event

import eventbus.SelfPostingEvent

/**
 * Event that carries only its category and no value.
 */
abstract class CategoryOnlyEvent(category: EventCategory) : SelfPostingEvent<EventCategory>(category)
