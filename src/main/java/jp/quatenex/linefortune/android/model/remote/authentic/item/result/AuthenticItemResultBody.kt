/*
 * Body under the result's result key. It pairs the prophecy, read from its own nested result key,
 * with the coupons, which default to an empty list.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AuthenticItemResultBody : Serializable {

    @SerializedName("result")
    val prophecy = Prophecy()

    val coupons = listOf<AuthenticItemCoupon>()
}
