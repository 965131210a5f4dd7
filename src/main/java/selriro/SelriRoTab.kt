/*
 * Describes one pager page of an expert profile: its title is the tab's category name, and its
 * fragment gets the profile and this tab's info as arguments.
 */
package selriro

import androidx.fragment.app.Fragment
import selriro.AuthenticExpertTabItemsFragment.Companion.putArguments
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRoTabInfo
import pager.FragmentFactory

class SelriRoTab(
    private val profile: AuthenticSelriRo,
    private val tabInfo: AuthenticSelriRoTabInfo
) : FragmentFactory {
    override fun getTitle(): String =
        tabInfo.category.name
    /**
     * Must be assigned before getFragmentClass or createFragment runs, or the lateinit read
     * throws; JvmName stops its getter clashing with getFragmentClass.
     */
    @get:JvmName("fragmentClassValue")
    lateinit var fragmentClass: Class<out AuthenticExpertTabItemsFragment>
    override fun getFragmentClass(): Class<out AuthenticExpertTabItemsFragment> = fragmentClass

    override fun createFragment(): Fragment {
        return (super.createFragment() as AuthenticExpertTabItemsFragment).apply {
            putArguments(profile, tabInfo)
        }
    }
}
