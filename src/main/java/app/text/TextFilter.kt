package app.text

import jp.quatenex.linefortune.android.util.StringUtils

/** Flags text that a name field must not take: characters outside the Basic Multilingual Plane (emoji and the like). */
object TextFilter {
    fun isFiltered(text: String): Boolean = StringUtils.removeSurrogates(text) != text
}
