/*
 * Builds a cached pager strategy with one TalkCategoryItem page per talk category, and gives every
 * page the same fragment class.
 */
package app.talk

import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import pager2.CachedPagerStrategy

class TalkCategoryList(
    private val fragmentClass: Class<out WelreNoListFragment>
) : CachedPagerStrategy<TalkCategoryItem>() {

    fun setCategories(categories: List<TalkTopCategory>?) {
        // A null list leaves the existing pageFactories untouched.
        if (null == categories) {
            return
        }

        // Replaces pageFactories wholesale, so an empty list yields no pages.
        pageFactories = categories.map { category ->
            TalkCategoryItem(category).also { item ->
                item.fragmentClass = fragmentClass
            }
        }
    }

    companion object {
        @JvmStatic
        fun of(categories: List<TalkTopCategory>?): TalkCategoryList {
            // The factory always uses WelreNoListFragment as the page class.
            val strategy = TalkCategoryList(WelreNoListFragment::class.java)
            strategy.setCategories(categories)
            return strategy
        }
    }
}
