/*
 * Event under TALK_BADGE_UPDATE that carries a TalkBadge.
 */
package app.event

import jp.quatenex.linefortune.android.model.remote.badge.Badge
import jp.quatenex.linefortune.android.model.remote.badge.TalkBadge
import jp.quatenex.linefortune.android.model.remote.badge.toTalkBadge

class TalkBadgeUpdateEvent(
    badge: TalkBadge
) : CategoryEvent<TalkBadge>(
    EventCategory.TALK_BADGE_UPDATE,
    badge
) {
    /**
     * Lets callers pass a plain Badge, which toTalkBadge converts before it is stored as the
     * value.
     */
    constructor(badge: Badge) : this(badge.toTalkBadge())
}
