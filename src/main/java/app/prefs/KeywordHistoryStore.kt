package app.prefs

import preference.PreferenceDelegates

object KeywordHistoryStore {

    /**
     * Whole history kept as one string; null when nothing has been saved.
     */
    var keywordHistory: String? by PreferenceDelegates.stringPref(PreferenceKey.SEARCH_KEYWORD_HISTORY.getKey())
}
