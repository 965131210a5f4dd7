/*
 * Talk bonus time and ticket counts copied from a Badge; positive needs both counts to pass
 * isPositive, while visible needs only one.
 */
package jp.quatenex.linefortune.android.model.remote.badge

import app.ext.isPositive
import com.google.gson.annotations.SerializedName

data class TalkBadge(
    val bonusTime: Int,

    @SerializedName("freeTicket")
    val bonusTicket: Int
)

val TalkBadge.positive: Boolean
            get() = bonusTime.isPositive() and bonusTicket.isPositive()

        val TalkBadge.visible: Boolean
            get() = bonusTime.isPositive() or bonusTicket.isPositive()

fun Badge.toTalkBadge(): TalkBadge = TalkBadge(
    bonusTime = talkBonusTime,
    bonusTicket = talkBonusTicket,
)
