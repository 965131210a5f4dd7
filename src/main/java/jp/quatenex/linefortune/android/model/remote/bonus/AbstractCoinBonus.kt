/*
 * Base for coin bonuses holding granted coin, resulting total and expiry days; subclasses supply
 * the title.
 */
package jp.quatenex.linefortune.android.model.remote.bonus

import java.io.Serializable

import model.BaseModel

abstract class AbstractCoinBonus : BaseModel(), Serializable {

    abstract val title: String
    var coin: Int = 0
        private set
    var total: Int = 0
        private set
    var expireDays: Int = 0
        private set

    /**
     * For example, total 150 with coin 50 gives 100.
     */
    val previous: Int
        get() = total - coin
}
