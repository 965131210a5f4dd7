/*
 * Turns a list of talk categories into the page factories of a cached pager, one
 * CategorizedExpertItem per category in list order. Each item gets the section's fragment class
 * and the same show-all flag and grade; create builds a section and fills it in one call.
 */
package app.talk.profile

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import pager2.CachedPagerStrategy
import talk.experts.TalkCategorizedExpertsFragment

class CategorizedExpertsSection(val fragmentClass: Class<out TalkCategorizedExpertsFragment>) :
    CachedPagerStrategy<CategorizedExpertItem>() {

    fun populate(list: List<TalkTopCategory>?, showAll: Boolean, grade: TalkExpertGrade?) {
        // A null list returns early and keeps the current pageFactories, while an empty list
        // replaces them with no pages.
        if (list == null) {
            return
        }
        val items = list.map { category ->
            val item = CategorizedExpertItem(category, showAll, grade)
            item.fragmentClass = fragmentClass
            item
        }
        pageFactories = items
    }

    companion object {
        @JvmStatic
        fun create(
            list: List<TalkTopCategory>?,
            fragmentClass: Class<out TalkCategorizedExpertsFragment>,
            showAll: Boolean,
            grade: TalkExpertGrade?
        ): CategorizedExpertsSection {
            val section = CategorizedExpertsSection(fragmentClass)
            section.populate(list, showAll, grade)
            return section
        }
    }
}
