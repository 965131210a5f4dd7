package app.ui.dimen

/**
 * Null and zero both count as not positive.
 */
fun isPositive(value: Int?): Boolean {
    return value != null && value > 0
}

/** True for any value but null and 0. */
fun Int?.isNonZero(): Boolean = this != null && this != 0
