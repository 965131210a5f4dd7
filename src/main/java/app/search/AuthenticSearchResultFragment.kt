/*
 * Shows authentic fortune search results. The first page comes from a keyword search or, when the
 * keyword is empty, from a search on the first selected category; later pages always come from a
 * keyword search. The filter object lives on the hosting SearchActivity and is read and written
 * through companion helpers, while the sort rule is a field of this fragment. Observers started on
 * the first resume copy sort-rule and filter changes into that state.
 */
package app.search

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.util2.runOnMain
import app.page.FeedItemType
import app.recyclerview.strategy.SimpleSt
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.search.filter.SearchFilterFragment2
import app.search.filter.SortOption
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchSortRule
import jp.quatenex.linefortune.android.page.search.SearchActivity
import viewstate.ViewSwitchController

class AuthenticSearchResultFragment : BaseSearchFragment() {
    /**
     * Starts as RECOMMENDATION and is replaced by initialSortRule on first load and then by
     * observed sort-rule changes; every page request reads it through getSortRuleOf.
     */
    private var sortRule = AuthenticSearchSortRule.RECOMMENDATION
    private var enabled = true
    /**
     * Set once and never reset, so observeData runs at most once per fragment instance however
     * often it resumes.
     */
    private var observing = false

    private val filterViewModel by activityViewModels<SearchViewModel>()
    private val resultViewModel by activityViewModels<SortOption>()

    val itemType = FeedItemType.AUTHENTIC_FORTUNE_SEARCH_ITEM

    override val clickAction: () -> Unit
        get() = {
            SearchFilterFragment2().show(childFragmentManager, null)
        }

    override fun isAuthentic(): Boolean = enabled

    override fun onFirstLoad(savedInstanceState: Bundle?) {
        // Assigned before calling super, so anything super.onFirstLoad starts already sees the
        // initial rule.
        sortRule = initialSortRule.authenticRule
        super.onFirstLoad(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Observers are registered on the first resume with this fragment as owner, and stay
        // until the fragment is destroyed.
        if (!observing) {
            observing = true
            observeData()
        }
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        // The lambda loads the first page, and setMore loads each following page.
        SimpleSt.StSetup<Int>(
            itemType,
            {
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
                    // LiveData setValue must run on the main thread. The category result's title
                    // replaces the text in the keyword input.
                    runOnMain {
                        filterViewModel.keywordInput.setValue(result.title)
                    }
                    result
                } else {
                    runOnMain {
                        loadViewGroup.showLoading()
                    }
                    trackKeywordSearch(keyword!!)
                    searchAuthenticFortunes(
                        keyword,
                        getSortRuleOf(this),
                        null,
                        filter
                    )
                }
            }).apply {
            // Even when the first page came from a category search, later pages use the filter's
            // current keyword. They pass the Int from the strategy where the first page passed
            // null.
            setMore {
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
        // A null sort rule is ignored. A changed rule only updates the field and does not reload.
        viewModel.sortRule.observe(this) {
            if (it != null) {
                setSortRule(this, it.authenticRule)
            }
        }

        // Only price types and applicants numbers come from the observed value; a null value
        // clears both on the activity's filter.
        resultViewModel.filter.observe(this) {
            val authenticFilter = getFilterOf(this)
            authenticFilter.priceTypes = it?.priceTypes
            authenticFilter.applicantsNumbers = it?.applicantsNumbers

            // Throws if viewState has never been given a value; categories are only
            // overwritten while it is true.
            if (filterViewModel.viewState.value!!.isKeywordView) {
                authenticFilter.categories = getResultViewModelOf(this).selectedCategories
            }
            updateFilter(this, authenticFilter)

            // Every filter change reloads, unlike a sort-rule change.
            refresh()
        }
    }

    companion object {
        /**
         * Casts the host activity, so this throws if the fragment is detached or hosted by an
         * activity other than SearchActivity.
         */
        private fun getFilterOf(fragment: AuthenticSearchResultFragment) = fragment
            .activity
            .let { it as SearchActivity }
            .authenticFilter

        fun getSortRuleOf(fragment: AuthenticSearchResultFragment) = fragment
            .sortRule

        private fun getResultViewModelOf(fragment: AuthenticSearchResultFragment) = fragment
            .resultViewModel

        private fun updateFilter(
            fragment: AuthenticSearchResultFragment,
            filter: AuthenticSearchFilter
        ) = fragment
            .activity
            .let { (it as SearchActivity).authenticFilter = filter }

        private fun setSortRule(
            fragment: AuthenticSearchResultFragment,
            sortRule: AuthenticSearchSortRule,
        ) {
            fragment.sortRule = sortRule
        }
    }
}
