/*
 * Zeroes all five fields of a FontMetricsInt through a private helper.
 */
package app.ui.dimen

import android.graphics.Paint

fun Paint.FontMetricsInt.resetFontMetrics() = zeroFontMetrics()

private fun Paint.FontMetricsInt.zeroFontMetrics() {
    ascent = 0
    descent = 0
    top = 0
    bottom = 0
    leading = 0
}
