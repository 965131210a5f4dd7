/*
 * Event under MISSION_BADGE_UPDATE whose value is the given MissionBadge.
 */
package app.event

import jp.quatenex.linefortune.android.model.remote.badge.MissionBadge

class MissionBadgeUpdateEvent(
    missionBadge: MissionBadge
) : CategoryEvent<MissionBadge>(
    EventCategory.MISSION_BADGE_UPDATE,
    missionBadge
)
