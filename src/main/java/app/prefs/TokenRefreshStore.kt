package app.prefs

import converter2.EpochMillisConverter
import org.threeten.bp.Instant
import preference.PreferenceDelegates
import preference.PreferenceWrappers

object TokenRefreshStore {

    /**
     * Persisted as epoch milliseconds and read back as a non-null Instant.
     */
    var lastTokenRefreshTime: Instant by PreferenceWrappers.nonNull(
        PreferenceDelegates.longPref(PreferenceKey.LAST_TOKEN_REFRESH_TIME.getKey()).map(EpochMillisConverter)
    )
}
