/*
 * Holds badge flags and mission texts from JSON and reports which UI areas should show a badge.
 * dataEquals compares every field against another Badge, and the has* methods fold groups of flags
 * into single booleans.
 */
package jp.quatenex.linefortune.android.model.remote.badge

import app.ext.isNotBlankText
import com.google.gson.annotations.SerializedName
import model.AbstractModel

class Badge : AbstractModel() {
    var home = false
    var authentic = false
    var talk = false
    var myPage = false
    var mission = false
    var missionDescription: String? = null
    var talkMissionDescription: String? = null
    var unreadMessageCounselingAnswer = false
    var unreadMessageBoxItem = false

    @SerializedName("bonusTime")
    var talkBonusTime = 0

    @SerializedName("freeTicket")
    var talkBonusTicket = 0

    /**
     * Builds a list of per-field equality checks and requires every one to be true; a null
     * argument gives false. Nullable descriptions count as equal when both are null.
     */
    fun dataEquals(badge: Badge?): Boolean =
        badge?.let {
            listOf(
                home == it.home,
                authentic == it.authentic,
                talk == it.talk,
                myPage == it.myPage,
                mission == it.mission,
                missionDescription == it.missionDescription,
                talkMissionDescription == it.talkMissionDescription,
                unreadMessageCounselingAnswer == it.unreadMessageCounselingAnswer,
                unreadMessageBoxItem == it.unreadMessageBoxItem,
                talkBonusTime == it.talkBonusTime,
                talkBonusTicket == it.talkBonusTicket,
            ).all { check ->
                check
            }
        } ?: false

    fun hasMainTabBadge(): Boolean = home || authentic || talk || mission || myPage

    /**
     * The mission badge shows when its flag is set or when either description passes
     * isNotBlankText.
     */
    fun hasMissionBadge(): Boolean = mission || missionDescription.isNotBlankText() || talkMissionDescription.isNotBlankText()

    fun hasMyBadge(): Boolean = unreadMessageCounselingAnswer || unreadMessageBoxItem
}
