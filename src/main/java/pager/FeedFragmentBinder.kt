@file:JvmName("FeedFragmentBinderKt")
package pager

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewpager2.widget.ViewPager2
import java.util.WeakHashMap

private val indicatorCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

/**
 * Fills the indicator with one dot per page, each drawn with the given drawable (its selected
 * state marks the current page), and follows the pager. An endless pager's position is taken
 * modulo the page count. Rebinding replaces the dots and the page callback.
 */
fun setupImagePager(indicator: LinearLayout, pager: ViewPager2, count: Int, @DrawableRes dotRes: Int, width: Int, height: Int) {
    indicator.removeAllViews()
    for (i in 0 until count) {
        indicator.addView(View(indicator.context).apply {
            setBackgroundResource(dotRes)
            layoutParams = LinearLayout.LayoutParams(width, height).apply { if (i > 0) marginStart = width }
        })
    }
    fun select(position: Int) {
        for (i in 0 until indicator.childCount) {
            indicator.getChildAt(i).isSelected = count > 0 && i == position % count
        }
    }
    indicatorCallbacks.remove(pager)?.let { pager.unregisterOnPageChangeCallback(it) }
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    }
    indicatorCallbacks[pager] = callback
    pager.registerOnPageChangeCallback(callback)
    select(pager.currentItem)
}
