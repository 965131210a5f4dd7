package app.ext

import java.net.URLEncoder

/**
 * Encode url link to utf-8.
 */
fun String?.urlEncode(): String {
    // Null and blank input give an empty string instead of an encoded value.
    return if (isNotBlankText()) URLEncoder.encode(this, "UTF-8") else ""
}

/**
 * Trims only ends.
 */
fun String?.trimmed(): String? {
    return this?.trim()
}

/**
 * Replace newlines to space symbol.
 */
fun String?.replaceNewlines(): String? {
    // CRLF is replaced first so a Windows line break becomes one space, not two.
    return this?.replace("\r\n", " ")?.replace('\n', ' ')?.replace('\r', ' ')
}

/**
 * Checks whether the text is blank.
 */
fun CharSequence?.isBlankText(): Boolean {
    return isNullOrBlank()
}

/**
 * Checks whether the text is not blank.
 */
fun CharSequence?.isNotBlankText(): Boolean {
    return !isNullOrBlank()
}

/**
 * Counts the string's code points.
 */
fun String?.codePointCount(): Int {
    return this?.let { it.codePointCount(0, it.length) } ?: 0
}
