/*
 * Keeps one dot view per pager page and restyles the dots on each page change. attach reads
 * radius, spacing, padding and the item count only when it runs, so set the fields first and call
 * attach again after the count changes.
 */
package app.pager

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * The page indicator of an image pager: one round dot per page in the indicator layout, drawn in
 * the padding color and full only for the current page.
 */
class ImagePagerController(
    private val context: Context,
    private val indicator: LinearLayout,
    private val viewPager: ViewPager2
) {
    /**
     * Dot radius in px: radius 4 gives 8×8 dots.
     */
    var radius: Int = 0
    var color: Int = 0
    var spacing: Int = 0
    var padding: Int = 0

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    }

    fun attach() {
        indicator.removeAllViews()
        indicator.setPadding(padding, padding, padding, padding)
        val count = viewPager.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            indicator.addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(radius * 2, radius * 2).apply {
                    if (i > 0) marginStart = spacing
                }
            })
        }
        // Unregistering first keeps a repeated attach from adding the same callback twice.
        viewPager.unregisterOnPageChangeCallback(callback)
        viewPager.registerOnPageChangeCallback(callback)
        select(viewPager.currentItem)
    }

    private fun select(position: Int) {
        for (i in 0 until indicator.childCount) {
            indicator.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The current dot is filled; the others get a 1 px outline in the same color.
                if (i == position) setColor(color) else setStroke(1, color)
            }
        }
    }
}
