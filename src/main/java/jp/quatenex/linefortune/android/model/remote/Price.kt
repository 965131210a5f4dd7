/*
 * Prices that may be absent; discounted needs both values, with price the lower.
 */
package jp.quatenex.linefortune.android.model.remote

interface Price {

  val price: Int?
  val priceBeforeDiscounted: Int?

  val discounted: Boolean
    get() = price != null && priceBeforeDiscounted != null && price!! < priceBeforeDiscounted!!

  val priceOrZero: Int
    get() = price ?: 0

}
