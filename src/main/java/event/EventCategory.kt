package event

/** The event bus categories, known here under this package. */
typealias EventCategory = app.event.EventCategory
