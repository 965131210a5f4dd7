/*
 * Lists the preference keys, and getKey returns the constant's name, so renaming a constant
 * changes the key its value is stored under.
 */
package app.prefs

enum class PreferenceKey {
    BADGE,
    DAILY_FORTUNE_ALARM_SET,
    LAST_AUTHENTIC_VIEWED_TIME,
    LAST_TALK_VIEWED_TIME,
    LAST_TALK_SPECIAL_VIEWED_TIME,
    LAST_MISSION_VIEWED_DAY,
    LAST_LOGIN_BONUS_RECEIVED_TIME,
    LAST_TOKEN_REFRESH_TIME,
    LAST_ZENBEVIA_PARTNER_ID,
    SEARCH_KEYWORD_HISTORY,
    ;

    fun getKey(): String = name
}
