/*
 * Builds search tab fragments from the SearchTab enum. Each fragment made by getItem gets
 * arguments from its position and the current allowSort and sortRule, so changing these fields
 * only affects fragments created afterwards.
 */
package app.search

import androidx.fragment.app.Fragment
import java.lang.reflect.InvocationTargetException
import jp.quatenex.linefortune.android.model.remote.common.SearchSortRule
import model.SearchType
import pager2.EnumPagerStrategy

class SearchPagerStrategy @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(cls: Class<SearchTab>) :
    EnumPagerStrategy<SearchTab>(cls) {

    var searchType = SearchType.AUTHENTIC
    var allowSort = false
    var sortRule = SearchSortRule.RECOMMEND

    override fun getItem(position: Int): Fragment {
        return super.getItem(position).apply {
            arguments = SearchTab.createArguments(position, allowSort, sortRule)
        }
    }
}
