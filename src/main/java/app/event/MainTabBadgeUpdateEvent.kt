/*
 * Event under MAIN_TAB_BADGE_UPDATE whose value is the given Badge.
 */
package app.event

import jp.quatenex.linefortune.android.model.remote.badge.Badge

class MainTabBadgeUpdateEvent(
    badge: Badge
) : CategoryEvent<Badge>(
    EventCategory.MAIN_TAB_BADGE_UPDATE,
    badge
)
