/*
 * Coin bonus with a fixed empty title and no string resource.
 */
package jp.quatenex.linefortune.android.model.remote.bonus

class LoginAdBonus : AbstractCoinBonus() {

    override val title: String = ""
}
