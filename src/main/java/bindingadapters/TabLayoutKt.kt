/*
 * Builds custom tab views for a TabLayout from a list of fortune categories or profile tab infos.
 * Each setter returns at once on a null list. Otherwise it registers an adapter-change listener on
 * the ViewPager, and the tabs are populated only when that listener fires, not at call time. For
 * each tab index a row is inflated and labelled from the same index of the list. The row is styled
 * as selected when its index equals selectedPosition, which counts as 0 when null.
 */
@file:JvmName("TabLayoutKt")
package bindingadapters

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.SelriRoTabBinding
import app.databinding.StringImageBinding
import app.ui.dimen.BindingInflater
import app.ui.dimen.TextStyler
import util.ViewUtils
import com.google.android.material.tabs.TabLayout
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRoTabInfo
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory

fun TabLayout.setFortuneCategoryTab(
  list: List<TalkTopCategory>?,
  selectedPosition: Int?,
  viewPager: ViewPager
) {
  list ?: return
  // Each call adds another listener to the pager; the list and selectedPosition are captured as
  // they were at this call.
  viewPager.addOnAdapterChangeListener { pager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter? ->
    fun TabLayout.populateFortuneCategoryTab() {
      // Indexes the list by tab position, so the list needs at least tabCount entries or list[i]
      // throws.
      for (i in 0 until tabCount) {
        // A missing tab stops the whole loop, leaving any later tabs untouched.
        val tab = getTabAt(i) ?: return@populateFortuneCategoryTab
        tab.customView = null
        val binding = BindingInflater.inflate<StringImageBinding>(this, R.layout.talk_category_tab_item)
        binding.setLabel(list[i].name)
        TextStyler.setSelectedStyle(binding.labelText, i == (selectedPosition ?: 0))
        if (list[i].hasNew) {
          // The new-badge icon is only ever shown here, never hidden, so a fresh inflation per
          // pass decides its state.
          ViewUtils.show(binding.iconImage)
        }
        tab.customView = binding.root
      }
    }
    populateFortuneCategoryTab()
  }
}

fun TabLayout.setProfileTab(
  list: List<AuthenticSelriRoTabInfo>?,
  selectedPosition: Int?,
  viewPager: ViewPager
) {
  list ?: return
  viewPager.addOnAdapterChangeListener { pager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter? ->
    fun TabLayout.populateProfileTab() {
      for (i in 0 until tabCount) {
        val tab = getTabAt(i) ?: return@populateProfileTab
        val binding = BindingInflater.inflate<SelriRoTabBinding>(this, R.layout.tab_expert_profile_category_item)
        binding.setTabInfo(list[i])
        TextStyler.setSelectedStyle(binding.labelText, i == (selectedPosition ?: 0))
        tab.customView = binding.root
      }
    }
    populateProfileTab()
  }
}
