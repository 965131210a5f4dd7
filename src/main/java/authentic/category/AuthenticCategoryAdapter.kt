/*
 * Turns top categories into pager pages, with one page that has no category in front of them.
 */
package authentic.category

import app.authentic.AuthenticItemsFragment
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import pager2.CachedPagerStrategy

class AuthenticCategoryAdapter(private val fragmentClass: Class<out AuthenticItemsFragment>) :
    CachedPagerStrategy<CategoryItem>() {
    fun setCategories(categories: List<AuthenticTopCategory>) {
        val pages = categories.map(::CategoryItem).toMutableList()
        // Index 0 holds the null-category page, so page n+1 shows categories[n].
        pages.add(0, CategoryItem())
        // Every page must get the class before a fragment is built.
        pages.forEach { it.fragmentClass = fragmentClass }
        pageFactories = pages
    }
}
