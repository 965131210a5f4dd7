/*
 * Singleton event with no value, posted under the FREE_COIN_PAGE_CLOSE category.
 */
package app.event

object FreeCoinPageCloseEvent : CategoryOnlyEvent(EventCategory.FREE_COIN_PAGE_CLOSE)
