package app.ext

import java.net.URLEncoder
import text.TextSpanner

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
    return this?.let { TextSpanner.trim(it).toString() }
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
    return zp.c_2.e(this)
}

/**
 * Checks whether the text is not blank.
 */
fun CharSequence?.isNotBlankText(): Boolean {
    return zp.c_2.f(this)
}

/**
 * Counts the string's code points.
 */
fun String?.codePointCount(): Int {
    return aq.a_2.a(this)
}
