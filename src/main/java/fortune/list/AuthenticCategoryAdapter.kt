/*
 * Builds a pager strategy with one AuthenticCategoryTab page per category. create fixes the
 * fragment class to AuthenticFortuneListFragment. setCategories turns each category into a tab
 * that shares this adapter's fragment class, then replaces pageFactories with the new list.
 */
package fortune.list

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import pager2.CachedPagerStrategy

class AuthenticCategoryAdapter(private val fragmentClass: Class<out AuthenticFortuneListFragment>) :
    CachedPagerStrategy<AuthenticCategoryTab>() {

    companion object {
        @JvmStatic
        fun create(categories: List<AuthenticTopCategory>?) =
            AuthenticCategoryAdapter(AuthenticFortuneListFragment::class.java).apply {
                setCategories(categories)
            }
    }

    fun setCategories(categories: List<AuthenticTopCategory>?) {
        // Null leaves the current pages untouched, while an empty list replaces them with none.
        if (categories == null) return
        val list = categories.map { category ->
            AuthenticCategoryTab(category).apply {
                fragmentClass = this@AuthenticCategoryAdapter.fragmentClass
            }
        }
        pageFactories = list
    }
}
