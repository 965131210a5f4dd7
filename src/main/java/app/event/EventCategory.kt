/*
 * Categories for app events on the bus; each id is the entry's ordinal, so reordering entries
 * shifts ids.
 */
package app.event

enum class EventCategory(
    private val allowMany: Boolean = false
) : eventbus.EventCategory {
    AUTHENTIC_CATEGORY,
    TALK_CATEGORY,
    MAIN_TAB_BADGE_UPDATE,
    TALK_BADGE_UPDATE,
    MISSION_BADGE_UPDATE,
    MISSION_REWARD_UPDATE,
    MY_BADGE_UPDATE,
    LAN_NOTICE_BADGE_UPDATE,
    USER_PROFILE_UPDATE,
    DAILY_FORTUNE_SUBSCRIPTION_UPDATE,
    NICKNAME_UPDATE,
    REVIEW_SUBMIT,
    COIN_PURCHASE,
    FREE_COIN_PAGE_CLOSE,
    SESSION_EXPIRED;
    /**
     * No entry passes allowMany, so this returns false for every category.
     */
    override fun isEnabled(): Boolean = allowMany

    override val id: Int
        get() = ordinal
}
