/*
 * Holds an order id and a confirmation URL, both defaulting to empty strings.
 */
package jp.quatenex.linefortune.android.model.remote.my.coin

import model.Model

class AuthenticCoinReservation : Model() {
    val orderId: String = ""
    val confirmURL: String = ""
}
