/*
 * Page factory for a single category. The superclass creates the fragment from the lateinit
 * fragmentClass, createFragment attaches the category with setCategory, and the tab title is the
 * category name.
 */
package fortune.list

import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import pager.FragmentFactory
import fortune.list.AuthenticFortuneListFragment.Companion.setCategory

class AuthenticCategoryTab(private val category: AuthenticTopCategory) : FragmentFactory {

    @get:JvmName("fragmentClassValue")
    lateinit var fragmentClass: Class<out AuthenticFortuneListFragment>
    override fun getFragmentClass(): Class<out AuthenticFortuneListFragment> = fragmentClass

    override fun createFragment(): Fragment {
        val fragment = super.createFragment() as AuthenticFortuneListFragment
        fragment.setCategory(category)
        return fragment
    }

    override fun getTitle() = category.name
}
