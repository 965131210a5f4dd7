/*
 * Singleton event with no value, posted under the COIN_PURCHASE category.
 */
package app.event

object CoinPurchaseEvent : CategoryOnlyEvent(EventCategory.COIN_PURCHASE)
