/*
 * Pairs each of the five reward kinds with an icon, a name string and a count string resource,
 * which are read through the three getters.
 */
package app.mission

import jp.quatenex.linefortune.android.R

enum class MissionRewardStyle(
    private val resIdIcon: Int,
    private val resIdNm: Int,
    private val resIdCount: Int
) {
    COIN(
        R.drawable.ic_mission_reward_coin,
        R.string.mission_desc_coin,
        R.string.direct_value
    ),
    TICKET(
        R.drawable.ic_mission_reward_ticket,
        R.string.common_desc_ticket,
        R.string.mission_desc_ticketcount
    ),

    LIMITED_MENU(
        R.drawable.ic_mission_limitedmenu,
        R.string.mission_subtitle_limitedmenu,
        R.string.mission_desc_menucount
    ),
    LIMITED_UNIT(
        R.drawable.ic_mission_reward_unit,
        R.string.mission_desc_limitedunit,
        R.string.mission_desc_limitedunitcount
    ),
    FREE_TIME(
        R.drawable.img_mission_reward_time,
        R.string.mission_desc_freetime,
        R.string.mission_desc_freetimecount
    )
    ;

    /**
     * The getters return the constructor's resource ids unchanged. The fields are private, so
     * outside code can read them only through these getters.
     */
    fun getIconResId(): Int {
        return resIdIcon
    }

    fun getNameResId(): Int {
        return resIdNm
    }

    fun getCountResId(): Int {
        return resIdCount
    }
}
