/*
 * Singleton event with no value, posted under the SESSION_EXPIRED category.
 */
package app.event

object SessionExpiredEvent : CategoryOnlyEvent(EventCategory.SESSION_EXPIRED)
