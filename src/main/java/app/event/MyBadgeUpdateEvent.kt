/*
 * Event under MY_BADGE_UPDATE whose value is the given MyBadge.
 */
package app.event

import jp.quatenex.linefortune.android.model.remote.badge.MyBadge

class MyBadgeUpdateEvent(
    myBadge: MyBadge
) : CategoryEvent<MyBadge>(
    EventCategory.MY_BADGE_UPDATE,
    myBadge
)
