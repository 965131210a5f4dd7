package app.ui.dimen

/** An inline drawable placed over one character: the platform ImageSpan. */
typealias DrawableSpan = android.text.style.ImageSpan

/** True for any value but null and 0. */
fun Int?.isNonZero(): Boolean = this != null && this != 0
