package app.search

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.coroutines.withMainContext
import app.page.FeedItemType
import app.recyclerview.strategy.SimpleSt
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.search.filter.FilterDialog
import app.search.filter.SortOption
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchSortRule
import jp.quatenex.linefortune.android.page.search.SearchActivity
import viewstate.ViewSwitchController

/**
 * Search results for authentic fortunes; the filter itself lives on the hosting SearchActivity, so
 * this fragment reads and writes it there.
 */
class AuthenticSearchResultFragment : BaseSearchFragment() {
    private var sortRule = AuthenticSearchSortRule.RECOMMENDATION
    private var enabled = true

    private val filterViewModel by activityViewModels<ReviewViewModel>()
    private val resultViewModel by activityViewModels<SortOption>()

    val itemType = FeedItemType.AUTHENTIC_FORTUNE_SEARCH_ITEM

    override val clickAction: () -> Unit
        get() = {
            FilterDialog().show(childFragmentManager, null)
        }

    override val isAuthentic: Boolean
        get() = enabled

    override fun onFirstLoad(savedInstanceState: Bundle?) {
        // Set before super.onFirstLoad so the first load already uses the initial sort rule.
        sortRule = initialSortRule.authenticRule
        super.onFirstLoad(savedInstanceState)
    }

    override fun onResume4() {
        super.onResume4()
        // Observers are registered on every resume with this fragment as owner, so each resume
        // adds another observer.
        observeData()
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        SimpleSt<PagedRvModel<AuthenticFortuneItem>, AuthenticFortuneItem>(
            itemType,
            {
                // Throws ClassCastException if the fragment is hosted by anything other than
                // SearchActivity.
                val filter = getFilterOf(this)
                val category = filter
                    .categories
                    ?.firstOrNull()
                val keyword = filter
                    .keyword

                // Without a keyword, the first selected category is searched instead
                if (keyword.isNullOrEmpty() && category != null) {
                    trackCategorySearch(category)
                    val result = searchAuthenticFortunesByCategory(
                        category,
                        getSortRuleOf(this),
                        null,
                        filter
                    )
                    // The category result carries its own title, pushed to the screen on the main
                    // thread.
                    withMainContext {
                        filterViewModel.titleLiveData.p(result.title)
                    }
                    result
                } else {
                    withMainContext {
                        loadViewGroup.showLoading()
                    }
                    // Reached whenever there is no usable category, so a null keyword with no
                    // category fails here with a NullPointerException.
                    trackKeywordSearch(keyword!!)
                    searchAuthenticFortunes(
                        keyword,
                        getSortRuleOf(this),
                        null,
                        filter
                    )
                }
            }).apply {
            // Further pages always go through the keyword search, even when the first page came
            // from a category search.
            loadMore {
                val filter = getFilterOf(this@AuthenticSearchResultFragment)

                searchAuthenticFortunes(
                    filter.keyword,
                    getSortRuleOf(this@AuthenticSearchResultFragment),
                    it,
                    filter
                )
            }
        }.bindTo(controller)
    }

    private fun observeData() {
        // A null sort rule is ignored and the current one kept.
        viewModel.sortRuleLiveData.observe(this) {
            if (it != null) {
                setSortRule(this, it.authenticRule)
            }
        }

        resultViewModel.itemsFilterLiveData.observe(this) {
            val authenticFilter = getFilterOf(this)
            authenticFilter.priceTypes = it?.priceTypes
            authenticFilter.applicantsNumbers = it?.applicantsNumbers

            // Throws if enabledLiveData has never been given a value; categories are only
            // overwritten while it is true.
            if (filterViewModel.enabledLiveData.value!!) {
                authenticFilter.categories = getResultViewModelOf(this).categories
            }
            // The activity's filter is written back before refresh so the reload reads the updated
            // filter.
            updateFilter(this, authenticFilter)

            refresh()
        }
    }

    companion object {
        private fun getFilterOf(fragment: AuthenticSearchResultFragment) = fragment
            .activity
            .let { it as SearchActivity }
            .getAuthenticFilter()

        fun getSortRuleOf(fragment: AuthenticSearchResultFragment) = fragment
            .sortRule

        private fun getResultViewModelOf(fragment: AuthenticSearchResultFragment) = fragment
            .resultViewModel

        private fun updateFilter(
            fragment: AuthenticSearchResultFragment,
            filter: AuthenticSearchFilter
        ) = fragment
            .activity
            .let { it as SearchActivity }
            .setAuthenticFilter(filter)

        private fun setSortRule(
            fragment: AuthenticSearchResultFragment,
            sortRule: AuthenticSearchSortRule,
        ) {
            fragment.sortRule = sortRule
        }
    }
}
