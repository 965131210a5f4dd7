/*
 * Maps each message kind to the drawable shown as its icon; UNKNOWN and NOTIFICATION share one
 * icon.
 */
package jp.quatenex.linefortune.android.model.remote.my.messagebox

import jp.quatenex.linefortune.android.R

enum class ServiceMessageType(val iconResId: Int) {

    UNKNOWN(R.drawable.ic_msgbox_noti),

    NOTIFICATION(R.drawable.ic_msgbox_noti),

    EXPIRATION(R.drawable.ic_msgbox_expire),

    /** 미션 보상 수령 */
    MISSION_REWARD(R.drawable.ic_msgbox_reward)

}
