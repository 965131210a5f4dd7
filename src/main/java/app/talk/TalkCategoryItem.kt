/*
 * Wraps one talk category as a pager page factory that uses the category name as its title.
 * createFragment casts the fragment from the FragmentFactory default to WelreNoListFragment and
 * stores the category in its arguments.
 */
package app.talk

import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import pager.FragmentFactory

class TalkCategoryItem(
    private val category: TalkTopCategory
) : FragmentFactory {
    override fun getTitle(): String = category.name
    @get:JvmName("fragmentClassValue")
    lateinit var fragmentClass: Class<out WelreNoListFragment>
    override fun getFragmentClass(): Class<out WelreNoListFragment> = fragmentClass

    override fun createFragment(): Fragment {
        return (super.createFragment() as WelreNoListFragment).also { fragment ->
            with(WelreNoListFragment) { fragment.newInstance(category) }
        }
    }
}
