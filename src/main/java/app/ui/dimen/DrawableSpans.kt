package app.ui.dimen

/** True for any value but null and 0. */
fun Int?.isNonZero(): Boolean = this != null && this != 0
