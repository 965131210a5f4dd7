/*
 * Connects a ViewPager and a TabLayout. attach wraps the factories in an ArrayPagerStrategy,
 * installs the adapter that strategy creates, and then links the tabs. The secondary constructor
 * finds both views by id in an Activity.
 */
package pager

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import pager2.ArrayPagerStrategy

open class ViewPagerTabs(
     private val viewPager: ViewPager,
     private val tabLayout: TabLayout
) {

    constructor(activity: Activity, viewPagerId: Int, tabLayoutId:Int) : this(
        activity.findViewById<ViewPager>(viewPagerId),
        activity.findViewById<TabLayout>(tabLayoutId)
    )
    fun attach(fm: FragmentManager, factories: Array<FragmentFactory>) : ViewPagerTabs {
        val strategy = ArrayPagerStrategy(factories)
        viewPager.adapter = strategy.createAdapter(fm)
        // Runs after the adapter is set, so the tabs are filled from the adapter's page titles
        // right away.
        tabLayout.setupWithViewPager(viewPager)
        return this
    }
}
