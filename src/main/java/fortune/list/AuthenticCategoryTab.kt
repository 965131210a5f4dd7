package fortune.list

import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import pager.FragmentFactory

class AuthenticCategoryTab(private val category: AuthenticTopCategory) : FragmentFactory {

    /**
     * Lateinit, so it throws if read before assignment. AuthenticCategoryAdapter assigns it right
     * after constructing each tab.
     */
    override lateinit var fragmentClass: Class<out AuthenticFortuneListFragment>

    override fun createFragment(): Fragment {
        val fragment = super.createFragment() as AuthenticFortuneListFragment
        AuthenticFortuneListFragment.setCategory(fragment, category)
        return fragment
    }

    override fun getTitle() = category.name
}
