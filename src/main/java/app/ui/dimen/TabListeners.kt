package app.ui.dimen

import com.google.android.material.tabs.TabLayout

/** A tab listener from lambdas: selection and unselection go to them; reselection does nothing. */
fun createTabListener(
    onSelected: (TabLayout.Tab) -> Unit,
    onUnselected: (TabLayout.Tab) -> Unit = {},
): TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab)
    override fun onTabUnselected(tab: TabLayout.Tab) = onUnselected(tab)
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
