package selriro

import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRoTabInfo
import pager.FragmentFactory

class SelriRoTab(
    private val profile: AuthenticSelriRo,
    private val tabInfo: AuthenticSelriRoTabInfo
) : FragmentFactory {
    override val title: String
        get() = tabInfo.category.name

    override lateinit var fragmentClass: Class<out AuthenticExpertTabItemsFragment>

    override fun createFragment(): Fragment {
        return (super.createFragment() as AuthenticExpertTabItemsFragment).apply {
            AuthenticExpertTabItemsFragment.putArguments(this, profile, tabInfo)
        }
    }
}
