package app.prefs

import preference.PreferenceDelegates
import preference.PreferenceWrappers
import java.util.Date

object UserPreferences {

    // start App Preference
    var skipFortuneOfTheDayInputForm: Boolean by PreferenceDelegates.booleanPref("AutoRegisterForStarItem")
    /**
     * Falls back to the epoch (Date(0)) when no agreement time is stored.
     */
    var lastTermsOfUseAgreementTime: Date by PreferenceWrappers.nonNull(PreferenceDelegates.datePref("LastTermsCheckTimestamp", Date(0)))
    var videoRewardTermAgreement: Boolean by PreferenceDelegates.booleanPref("VideoRewardTerm")
    /**
     * The key string differs from the property name; changing the key would lose values already
     * saved.
     */
    private var skipAishoResultGuide: Boolean by PreferenceDelegates.booleanPref("ShowedGuideChemirtryResult")
    var showAppStorePopup: Boolean by PreferenceDelegates.booleanPref("appStorePopup")
    var dailyFortuneAlarmSet: Boolean by PreferenceDelegates.booleanPref(PreferenceKey.DAILY_FORTUNE_ALARM_SET.getKey())
    // end App Preference
}
