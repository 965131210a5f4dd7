package app.prefs

import converter2.EpochMillisConverter
import org.threeten.bp.Instant
import preference.PreferenceDelegates
import preference.PreferenceWrappers

object LoginBonusStore {

    /**
     * Stored as epoch milliseconds and exposed as an Instant that is never null.
     */
    var lastLoginBonusReceivedTime: Instant by PreferenceWrappers.nonNull(
        PreferenceDelegates.longPref(PreferenceKey.LAST_LOGIN_BONUS_RECEIVED_TIME.getKey()).map(EpochMillisConverter)
    )
}
