/*
 * Event under MISSION_REWARD_UPDATE whose value is the given Mission.
 */
package app.event

import jp.quatenex.linefortune.android.model.remote.mission.Mission

class MissionRewardUpdateEvent(
    mission: Mission
) : CategoryEvent<Mission>(
    EventCategory.MISSION_REWARD_UPDATE,
    mission
)
