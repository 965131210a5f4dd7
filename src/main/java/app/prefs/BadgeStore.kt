/*
 * Keeps the badge as JSON in a string preference, with an in-memory copy that getBadge fills on
 * first read and setBadge overwrites along with the stored string. The other fields persist the
 * viewed times and the mission day directly.
 */
package app.prefs

import com.google.gson.Gson
import jp.quatenex.linefortune.android.model.remote.badge.Badge
import logging.Logger
import prefs.PreferenceDelegates

object BadgeStore {

    private var badgeStr: String? by PreferenceDelegates.stringPreference(PreferenceKey.BADGE.getKey())

    private var cachedBadge: Badge? = null

    fun getBadge(): Badge? {
        // The cache stays null when nothing is stored or parsing fails, so later calls read and
        // parse the preference again.
        if (cachedBadge == null) {
            // A stored value that cannot be parsed is logged and treated as no badge
            cachedBadge = badgeStr?.let {
                try {
                    gson.fromJson(it, Badge::class.java)
                } catch (e: Exception) {
                    Logger.error(e)
                    null
                }
            }
        }
        return cachedBadge
    }

    fun setBadge(badge: Badge?) {
        // Updating the cache first lets getBadge return this badge without parsing, and null
        // clears both copies.
        cachedBadge = badge
        badgeStr = if (badge != null) gson.toJson(badge) else null
    }

    private val gson = Gson()

    var lastAuthenticViewedTime: Long by PreferenceDelegates.longPreference(PreferenceKey.LAST_AUTHENTIC_VIEWED_TIME.getKey())
    var lastTalkViewedTime: Long by PreferenceDelegates.longPreference(PreferenceKey.LAST_TALK_VIEWED_TIME.getKey())
    var lastTalkSpecialViewedTime: Long by PreferenceDelegates.longPreference(PreferenceKey.LAST_TALK_SPECIAL_VIEWED_TIME.getKey())
    var lastMissionViewedDay: Int by PreferenceDelegates.intPreference(PreferenceKey.LAST_MISSION_VIEWED_DAY.getKey(), 0)
}
