package app.ui.dimen

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Pairs a tab layout with a pager. The mediator is returned unattached: the pager's binder
 * (ViewPager2.bindAdapter) attaches it once the adapter is set, as TabLayoutMediator requires.
 */
object ViewPagerHelper {
    @JvmStatic
    fun attach(tabLayout: TabLayout, pager: ViewPager2, autoRefresh: Boolean): TabLayoutMediator =
        TabLayoutMediator(tabLayout, pager, autoRefresh) { _, _ -> }
}
