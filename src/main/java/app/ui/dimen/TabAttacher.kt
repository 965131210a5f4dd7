/*
 * Sets a ViewPager's adapter and optional starting page. With a null adapter nothing changes at
 * all, and even a non-null index is ignored.
 */
@file:JvmName("TabAttacher")
package app.ui.dimen

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

fun ViewPager.bindAdapter(adapter: PagerAdapter?, currentIndex: Int?) {
    adapter?.let {
        this.adapter = it

        // The index is applied only after the adapter is set, so it is resolved against the new
        // adapter's pages.
        currentIndex?.let { index ->
            currentItem = index
        }
    }
}

fun attach(view: ViewPager, adapter: PagerAdapter?, currentIndex: Int?) = view.bindAdapter(adapter, currentIndex)
