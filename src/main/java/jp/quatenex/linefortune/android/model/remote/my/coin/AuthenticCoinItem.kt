/*
 * One purchasable coin item, whose id comes from the JSON key itemId and whose free coins add to
 * its base coins.
 */
package jp.quatenex.linefortune.android.model.remote.my.coin

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import model.Model

class AuthenticCoinItem : Model(), Serializable {
    val description: String = ""
    var coin = 0
        private set
    var freeCoin = 0
        private set
    var price = 0
        private set

    @SerializedName("itemId")
    val id: String = ""

    val hasFreeCoin: Boolean
        get() = freeCoin > 0

    /**
     * For example, coin 100 and freeCoin 20 give 120.
     */
    fun getTotalCoin(): Int = coin + freeCoin
}
