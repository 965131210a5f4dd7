package app.ui.dimen

/**
 * Null and zero both count as not positive.
 */
fun isPositive(value: Int?): Boolean {
    return value != null && value > 0
}
