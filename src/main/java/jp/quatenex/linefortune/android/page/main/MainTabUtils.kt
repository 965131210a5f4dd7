/*
 * Recovers the MainTabViewHolder stored as a tab's custom view tag, or null.
 */
package jp.quatenex.linefortune.android.page.main

import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.getTabView(): MainTabViewHolder? {
    return findTabView()
}

private fun TabLayout.Tab.findTabView(): MainTabViewHolder? {
    return customView?.tag as? MainTabViewHolder
}
