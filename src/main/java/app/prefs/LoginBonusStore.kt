/*
 * Persists the last login bonus time as a long preference, read and written as an Instant through
 * EpochMillisConverter.
 */
package app.prefs

import converter2.EpochMillisConverter
import org.threeten.bp.Instant
import prefs.PreferenceDelegates

object LoginBonusStore {

    var lastLoginBonusReceivedTime: Instant by PreferenceDelegates.longPreference(PreferenceKey.LAST_LOGIN_BONUS_RECEIVED_TIME.getKey()).map(EpochMillisConverter)
}
