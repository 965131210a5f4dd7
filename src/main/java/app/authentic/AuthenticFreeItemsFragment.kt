/*
 * Lists free authentic fortune items using the shared paged list fragment: it sets the feed item
 * type, fetches each page through the DAO's applicants-based query, and uses a price filter sheet
 * as its refresh action.
 */
package app.authentic

import app.dao.AuthenticFortuneDao
import app.page.FeedItemType
import ui.filter.FilterSheetFragment
import ui.filter.CategoryFilter
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemsFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory

class AuthenticFreeItemsFragment : AuthenticItemsFragment() {

    override val itemType: FeedItemType = FeedItemType.AUTHENTIC_FORTUNE_FREE_ITEM


    override suspend fun getItems(
        category: AuthenticTopCategory?,
        page: Int?,
        filter: AuthenticItemsFilter?,
    ): PagedRvModel<AuthenticFortuneItem> {
        // Page is null for the first load, and when no filter is set the query gets null applicant
        // numbers.
        return AuthenticFortuneDao.getItemsByApplicants(category, page, filter?.applicantsNumbers)
    }

    override val onRefresh: (() -> Unit)?
        get() = {
            FilterSheetFragment.newInstance(CategoryFilter.PRICE).show(childFragmentManager, null)
        }

}
