/*
 * Groups app-level flags and the terms agreement time, each delegated to a preference under a
 * fixed key string.
 */
package app.prefs

import prefs.PreferenceDelegates
import java.util.Date

object UserPreferences {

    // start App Preference
    var skipFortuneOfTheDayInputForm: Boolean by PreferenceDelegates.booleanPreference("AutoRegisterForStarItem")
    /**
     * Reads as Date(0), the epoch, until an agreement time has been stored.
     */
    var lastTermsOfUseAgreementTime: Date by PreferenceDelegates.datePreference("LastTermsCheckTimestamp", Date(0))
    var videoRewardTermAgreement: Boolean by PreferenceDelegates.booleanPreference("VideoRewardTerm")
    private var skipAishoResultGuide: Boolean by PreferenceDelegates.booleanPreference("ShowedGuideChemirtryResult")
    var showAppStorePopup: Boolean by PreferenceDelegates.booleanPreference("appStorePopup")
    /**
     * Takes its key from PreferenceKey. The literal keys above must stay unchanged, or values
     * already stored under them are no longer read.
     */
    var dailyFortuneAlarmSet: Boolean by PreferenceDelegates.booleanPreference(PreferenceKey.DAILY_FORTUNE_ALARM_SET.getKey())
    // end App Preference
}
