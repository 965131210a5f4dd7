/*
 * Each function wraps the badge, or fields picked from it, in one event and posts it at once. The
 * object holds no state, so calls can come in any order.
 */
package app.bo

import app.event.MainTabBadgeUpdateEvent
import app.event.MissionBadgeUpdateEvent
import app.event.MyBadgeUpdateEvent
import app.event.TalkBadgeUpdateEvent
import jp.quatenex.linefortune.android.model.remote.badge.Badge
import jp.quatenex.linefortune.android.model.remote.badge.MissionBadge
import jp.quatenex.linefortune.android.model.remote.badge.MyBadge

/**
 * Posts a fetched badge to the screens that show it, as badge update events.
 */
object BadgeNotifier {
    fun updateMainTabBadge(badge: Badge) = MainTabBadgeUpdateEvent(badge).post()

    fun updateBadgeViews(badge: Badge) = TalkBadgeUpdateEvent(badge).post()

    /**
     * Only the mission fields travel in this event, and selectedTab is left null, so the event
     * names no tab.
     */
    fun updateMissionBadge(badge: Badge) = MissionBadgeUpdateEvent(
        MissionBadge(
            enabled = badge.mission,
            commonTextBalloon = badge.missionDescription,
            talkTextBalloon = badge.talkMissionDescription,
            selectedTab = null,
        )
    ).post()

    /**
     * Carries just the two unread fields of the badge.
     */
    fun updateMyBadge(badge: Badge) = MyBadgeUpdateEvent(
        MyBadge(
            unreadCounselingAnswer = badge.unreadMessageCounselingAnswer,
            unreadMessageBoxItem = badge.unreadMessageBoxItem,
        )
    ).post()
}
