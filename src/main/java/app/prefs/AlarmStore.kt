/*
 * Persists the fortune notification hour as a string preference, mapped to Int?.
 */
package app.prefs

import converter2.IntegerStringConverter
import prefs.PreferenceDelegates

object AlarmStore {

    var todaysFortuneNotificationTimeHour: Int? by PreferenceDelegates.stringPreference("AlarmHour").map(IntegerStringConverter)
}
