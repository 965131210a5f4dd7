/*
 * Event under LAN_NOTICE_BADGE_UPDATE whose Boolean value is isShow.
 */
package app.event

class GalvoNorBadgeUpdateEvent(
    isShow: Boolean
) : CategoryEvent<Boolean>(
    EventCategory.LAN_NOTICE_BADGE_UPDATE,
    isShow
)
