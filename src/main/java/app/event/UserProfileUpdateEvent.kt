package app.event

import jp.quatenex.linefortune.android.model.remote.my.UserProfile

/**
 * Carries the updated profile to every subscriber of this category.
 */
class UserProfileUpdateEvent(
    userProfile: UserProfile
) : CategoryEvent<UserProfile>(
    EventCategory.USER_PROFILE_UPDATE,
    userProfile
)
