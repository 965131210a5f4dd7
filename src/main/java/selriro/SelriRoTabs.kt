/*
 * Builds the pager's page factories from a profile, creating one SelriRoTab per tab info in the
 * profile's order. Each tab is given the fragment class that it instantiates.
 */
package selriro

import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo
import pager2.CachedPagerStrategy

class SelriRoTabs(
    private val fragmentClass: Class<out AuthenticExpertTabItemsFragment>
) : CachedPagerStrategy<SelriRoTab>() {

    fun populateTabs(profile: AuthenticSelriRo?) {
        // A null profile leaves pageFactories as it was.
        if (profile == null) return
        pageFactories = profile.tabInfos.map { info ->
            SelriRoTab(profile, info).apply {
                this.fragmentClass = this@SelriRoTabs.fragmentClass
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(profile: AuthenticSelriRo?): SelriRoTabs {
            // Tabs created this way use AuthenticExpertTabItemsFragment as their fragment class.
            return SelriRoTabs(AuthenticExpertTabItemsFragment::class.java).apply {
                populateTabs(profile)
            }
        }
    }
}
