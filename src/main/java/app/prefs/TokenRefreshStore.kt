/*
 * Persists the last token refresh time as a long preference, read and written as an Instant
 * through EpochMillisConverter.
 */
package app.prefs

import converter2.EpochMillisConverter
import org.threeten.bp.Instant
import prefs.PreferenceDelegates

object TokenRefreshStore {

    var lastTokenRefreshTime: Instant by PreferenceDelegates.longPreference(PreferenceKey.LAST_TOKEN_REFRESH_TIME.getKey()).map(EpochMillisConverter)
}
