/*
 * Mission badge state; getTooltip returns talkTextBalloon when TALK_FORTUNE is selected,
 * commonTextBalloon otherwise, and null when the badge itself is null.
 */
package jp.quatenex.linefortune.android.model.remote.badge

import welreno.MissionType2

data class MissionBadge(
    val enabled: Boolean,
    val commonTextBalloon: String?,
    val talkTextBalloon: String?,
    val selectedTab: MissionType2?
)

fun MissionBadge?.getTooltip(): String? {
    if (this == null) return null

    return when (selectedTab) {
        MissionType2.TALK_FORTUNE -> {
            talkTextBalloon
        }

        else -> {
            commonTextBalloon
        }
    }
}
