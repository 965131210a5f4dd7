package app.ui.dimen

import androidx.viewpager.widget.ViewPager

fun ViewPager.bindAdapter(adapter: androidx.fragment.app.i0_2?, currentIndex: Int?) {
    adapter?.let {
        this.adapter = it

        // The index is applied only after an adapter is set.
        currentIndex?.let { index ->
            currentItem = index
        }
    }
}
