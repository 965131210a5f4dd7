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
 * Integer division. At 480 dpi the factor is 3, so 90 px gives 30.
 */
fun toDp(context: Context, i: Int) = i / (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT)

/**
 * Each side is converted from dp on its own.
 */
fun toRect(left: Float, top: Float, right: Float, bottom: Float): Rect {
    return Rect().apply {
        this.left = ScreenMetrics.dpToPx(left)
        this.top = ScreenMetrics.dpToPx(top)
        this.right = ScreenMetrics.dpToPx(right)
        this.bottom = ScreenMetrics.dpToPx(bottom)
    }
}
