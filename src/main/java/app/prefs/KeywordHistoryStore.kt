/*
 * Persists the search keyword history as a single nullable string preference.
 */
package app.prefs

import prefs.PreferenceDelegates

object KeywordHistoryStore {

    var keywordHistory: String? by PreferenceDelegates.stringPreference(PreferenceKey.SEARCH_KEYWORD_HISTORY.getKey())
}
