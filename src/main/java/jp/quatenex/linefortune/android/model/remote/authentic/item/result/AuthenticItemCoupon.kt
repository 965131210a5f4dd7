/*
 * Text fields for a coupon attached to a result. Every field defaults to an empty string, so any
 * field the payload leaves out is blank rather than null.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item.result

import java.io.Serializable
import model.AbstractModel

class AuthenticItemCoupon : AbstractModel(), Serializable {

    val title = ""
    val subTitle = ""
    val titleDescription1 = ""
    val titleDescription2 = ""
    val description = ""
    val address = ""
    val hoursDescription = ""
    val mail = ""
    val notice = ""
    val tel = ""
    val url = ""
}
