/*
 * Checks text against fixed regular expressions, and the whole string must match.
 */
package app.ui.dimen

import app.text.TextFilter
import java.util.regex.Pattern

fun String.matchesRegex(regex: String): Boolean {
    val matches = Pattern.matches(regex, this)
    // Both patterns accept an empty string, so this check makes an empty string fail either test.
    return this.isNotEmpty() && matches
}

/**
 * Valid text must also not be flagged by TextFilter.
 */
fun String.isValidText(): Boolean = this.matchesRegex(validTextPattern) && !TextFilter.isFiltered(this)

fun String.isHiragana(): Boolean = this.matchesRegex(hiraganaPattern)

private const val validTextPattern =
    "^[^(\uff20\uff0f\uff06\uff03\uff1f\uff01\u3002\uff08\uff3e\uff09'\u3001\uff01?\uff03\uff04?\uff08\uff09\uff0a\uff0b\uff0e\uff0f\uff1a\uff1b\uff1c\uff1d\uff1e\uff1f\uffe5\uff3e\uff3f\uff40\uff5b\uff5c\uff5d\u301c\uff5e\u3001\u30fb\u300c\u300d\u2460\u2461\u2462\u2463\u2464\u2465\u2466\u2467\u2468\u2469\u246a\u246b\u246c\u246d\u246e\u246f\u2470\u2471\u2472\u24730-9a-zA-Z\uff41-\uff5a\uff21-\uff3a\uff10-\uff19 -_@\\/&#?!\"<>\\.+\uff5c\\^\\\$=\\s():;)]*\$"

private const val hiraganaPattern = "^[\u3041-\u3094]*\$"
