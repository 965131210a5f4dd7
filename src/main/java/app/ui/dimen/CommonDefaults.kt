package app.ui.dimen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Defaults shared by the tab screens: the tab listener restyles the label of a tab's custom view
 * as the selection moves.
 */
object CommonDefaults {
    @JvmStatic
    fun createTabSelectedListener(): TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = TextStyler.setSelectedStyle(labelOf(tab.customView), true)
        override fun onTabUnselected(tab: TabLayout.Tab) = TextStyler.setSelectedStyle(labelOf(tab.customView), false)
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    private fun labelOf(view: View?): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { labelOf(view.getChildAt(it)) }
        else -> null
    }
}
