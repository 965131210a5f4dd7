/*
 * Formats numbers with digit grouping, capped counts and truncated decimals.
 */
package app.ui.dimen

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

inline fun formatNumber(value : Int) : String = DecimalFormat("#,###").format(value)

fun Int?.formatCountWithPlus(
    max : Int
) : String = this?.let {
     // With max 999, 1200 gives 999+, 500 gives 500, and null gives --.
     if (max < it) "${max.formatByPattern("##,###")}+"
     else it.formatByPattern("##,###")
} ?: "--"

private fun Number.formatByPattern(pattern: String?) : String = NumberFormat.getInstance()
    .let { it as DecimalFormat }
    .apply { pattern?.also { applyPattern(it) } }
    .format(this)

/**
 * Truncates to two places rather than rounding: 3.456 gives 3.45, and 0.5 gives .50.
 */
fun Double.formatDecimal() : String = DecimalFormat("#.00")
    .apply { roundingMode = RoundingMode.DOWN }
    .format(this)

fun Int.formatIntWithPattern(pattern: String?) : String = formatByPattern(pattern)

/** The same number helpers called through the NumberFormatter name. */
object NumberFormatter {
    @JvmStatic fun format(value: Int, pattern: String?): String = value.formatIntWithPattern(pattern)
    @JvmStatic fun formatCount(value: Int): String = formatNumber(value)
    @JvmStatic fun formatCount(value: Int, pattern: String?): String = value.formatIntWithPattern(pattern)
    @JvmStatic fun formatCountWithPlus(value: Int?, max: Int): String = value.formatCountWithPlus(max)
    @JvmStatic fun formatPrice(value: Int, pattern: String?): String = value.formatIntWithPattern(pattern)
    @JvmStatic fun formatRating(value: Double): String = value.formatDecimal()
}
