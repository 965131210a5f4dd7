/*
 * Converts dp to pixels using the app's resource display metrics. It also holds the screen's width
 * and height, read once when the object is first used.
 */
package app.ui

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import app.toolbox.StringResolver

object ScreenMetrics {

    private val width: Int
    private val height: Int

    private fun toPixels(unit: Int, size: Float): Float =
        if (0f < size) {
            TypedValue.applyDimension(unit, size, StringResolver.resources().displayMetrics)
        } else {
            0f
        }

    fun dpToPx(size: Float): Int =
        (toPixels(TypedValue.COMPLEX_UNIT_DIP, size) + 0.5f).toInt()

    fun dpToPxInt(size: Int): Int =
        dpToPx(size.toFloat())

    fun getHeight(): Int {
        return height
    }

    fun getWidth(): Int {
        return width
    }

    fun loadDisplayMetrics(): DisplayMetrics =
        DisplayMetrics().also {
            (StringResolver.context().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(it)
        }

    /**
     * Width and height are fixed at first access and are never reloaded afterwards.
     */
    init {
        loadDisplayMetrics().run {
            width = widthPixels
            height = heightPixels
        }
    }
}
