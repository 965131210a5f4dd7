/*
 * Lists authentic fortune items as a ranking. It reuses AuthenticItemsFragment and replaces only
 * the item type, the source of the items and the refresh action.
 */
package app.authentic

import app.dao.AuthenticFortuneDao
import ui.filter.CategoryFilter
import ui.filter.FilterSheetFragment
import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemsFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory

class RankingAuthenticItemsFragment : AuthenticItemsFragment() {

    override val itemType: FeedItemType get() = listType

    private var listType = FeedItemType.AUTHENTIC_FORTUNE_RANKING_ITEM

    override suspend fun getItems(
        category: AuthenticTopCategory?,
        page: Int?,
        filter: AuthenticItemsFilter?,
    ): PagedRvModel<AuthenticFortuneItem> {
        // Items come from the category call, which receives no followed flag, unlike the latest
        // list.
        return AuthenticFortuneDao.getItemsByCategory(category, page, filter)
    }

    override val onRefresh: () -> Unit
        get() = {
            FilterSheetFragment.newInstance(CategoryFilter.PRICE).show(childFragmentManager, null)
        }
}
