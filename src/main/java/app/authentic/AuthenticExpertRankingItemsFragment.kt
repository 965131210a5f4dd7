/*
 * Loads a paged ranking of experts for the fragment's category, sorted by a rule held in the view
 * model. A picked rule goes to the view model, the observer sees the change and calls refresh, and
 * the paging strategy then fetches again with the current rule. Later pages go through the same
 * fetch, so every page uses one rule.
 */
package app.authentic

import app.dao.AuthenticFortuneDao
import app.page.FeedItemType
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import viewstate.ViewSwitchController

class AuthenticExpertRankingItemsFragment : AuthenticItemsFragment() {

    override val itemType: FeedItemType
        get() = FeedItemType.AUTHENTIC_EXPERT_RANKING_ITEM

    /**
     * This is read on each fetch rather than captured once, so a fetch after a sort change uses
     * the new rule; it is null until the view model holds a value.
     */
    private val currentSortRule: AuthenticExpertSortRule?
        get() = viewModel.getSortRuleLive().value

    override fun observeFilter() {
        super.observeFilter()
        // Because it is tied to the view lifecycle, callbacks stop once the view is destroyed;
        // LiveData also delivers an already set value when the view starts.
        viewModel.getSortRuleLive().observe(viewLifecycleOwner) {
            refresh()
        }
    }

    override val onSortRuleChanged: (AuthenticExpertSortRule) -> Unit
        get() = { viewModel.selectSortRule(it) }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        // The first load requests no page; later loads pass the requested page.
        val strategy = SimpleSt.StSetup<Int>(itemType) {
            fetchRankedExperts(category, sortRule = currentSortRule)
        }
        strategy.setMore { page ->
            fetchRankedExperts(category, page, currentSortRule)
        }
        strategy.bindTo(controller)
    }

    /**
     * A null sort rule falls back to DAILY_RANKING, so the list is still sorted before any rule is
     * chosen.
     */
    private suspend fun fetchRankedExperts(
        topCategory: AuthenticTopCategory?,
        page: Int? = null,
        sortRule: AuthenticExpertSortRule? = null
    ): PagedRvModel<AuthenticExpert> {
        return AuthenticFortuneDao.getExpertsByCategory(
            topCategory,
            page,
            sortRule ?: AuthenticExpertSortRule.DAILY_RANKING,
        )
    }
}
