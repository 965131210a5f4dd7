/*
 * Gives one pager page: it builds an AuthenticItemsFragment with its category attached and takes
 * its title from CategoryTitles.
 */
package authentic.category

import androidx.fragment.app.Fragment
import app.authentic.AuthenticItemsFragment
import app.authentic.AuthenticItemsFragment.Companion.attachCategory
import category.CategoryTitles
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import pager.FragmentFactory

class CategoryItem(private val category: AuthenticTopCategory? = null) : FragmentFactory {
    /**
     * The renamed getter keeps the property from clashing on the JVM with the getFragmentClass
     * override.
     */
    @get:JvmName("fragmentClassValue")
    lateinit var fragmentClass: Class<out AuthenticItemsFragment>
    /**
     * Reading it before the adapter sets it throws UninitializedPropertyAccessException.
     */
    override fun getFragmentClass(): Class<out AuthenticItemsFragment> = fragmentClass

    override fun createFragment(): Fragment {
        // The cast fails unless fragmentClass produces a AuthenticItemsFragment; category may
        // be null for the leading page.
        val fragment = super.createFragment() as AuthenticItemsFragment
        // The category is attached before the fragment goes back to the pager.
        fragment.attachCategory(category)
        return fragment
    }

    /**
     * title of this fragment.
     */
    override fun getTitle(): String {
        return CategoryTitles.titleOf(category)
    }

    fun getCategory(): AuthenticTopCategory? = category
}
