/*
 * Converts between dp and pixels. The top-level functions delegate to ScreenMetrics, DimenUtil
 * exposes them to Java under many alias names, and Int.dp reads like a property. dpToPxFloat
 * instead goes through TypedValue with the system display metrics and returns an unrounded Float.
 */
package app.ui.dimen

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import app.ui.ScreenMetrics

fun toPixels(dp: Float): Int {
    return ScreenMetrics.dpToPx(dp)
}

fun scaleInt(dp: Int): Int {
    return ScreenMetrics.dpToPxInt(dp)
}

/**
 * Scales by the baseline over the density. At 480 dpi the factor is 3, so 90 px gives 30.
 */
fun toDp(context: Context, i: Int) = i * DisplayMetrics.DENSITY_DEFAULT / context.resources.displayMetrics.densityDpi

/**
 * Each edge is converted on its own, so rounding in ScreenMetrics.dpToPx applies per side.
 */
fun toRect(left: Float, top: Float, right: Float, bottom: Float): Rect {
    return Rect().apply {
        this.left = ScreenMetrics.dpToPx(left)
        this.top = ScreenMetrics.dpToPx(top)
        this.right = ScreenMetrics.dpToPx(right)
        this.bottom = ScreenMetrics.dpToPx(bottom)
    }
}

/** The same conversions called through the DimenUtil name. */
object DimenUtil {
    @JvmStatic fun toPixels(dp: Float): Int = app.ui.dimen.toPixels(dp)
    /**
     * The Int is widened to Float and then takes the same path as the Float overload.
     */
    @JvmStatic fun toPixels(dp: Int): Int = app.ui.dimen.toPixels(dp.toFloat())
    @JvmStatic fun scaleInt(dp: Int): Int = app.ui.dimen.scaleInt(dp)
    /**
     * This alias and the five after it all reach scaleInt and give identical results.
     */
    @JvmStatic fun dpToPx(dp: Int): Int = app.ui.dimen.scaleInt(dp)
    @JvmStatic fun dpToPxInt(dp: Int): Int = app.ui.dimen.scaleInt(dp)
    @JvmStatic fun dp(dp: Int): Int = app.ui.dimen.scaleInt(dp)
    @JvmStatic fun toPx(dp: Int): Int = app.ui.dimen.scaleInt(dp)
    @JvmStatic fun toPixelSize(dp: Int): Int = app.ui.dimen.scaleInt(dp)
    /**
     * Reads Resources.getSystem() metrics, not those of any particular context.
     */
    @JvmStatic fun dpToPxFloat(dp: Float): Float =
        android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, android.content.res.Resources.getSystem().displayMetrics)
    /**
     * Integer division truncates. 100 px at 420 dpi gives 16000 / 420 = 38, not 38.1.
     */
    @JvmStatic fun pxToDp(context: Context, px: Int): Int = toDp(context, px)
    @JvmStatic fun createRect(left: Float, top: Float, right: Float, bottom: Float): Rect = toRect(left, top, right, bottom)
}

/** dp to pixels as a property, e.g. 18.dp. */
val Int.dp: Int get() = scaleInt(this)
