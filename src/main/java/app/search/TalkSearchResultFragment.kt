/*
 * Builds the talk-expert search result list, searching by keyword when the activity's talk filter
 * has one and otherwise by that filter's first category. The sort rule starts from the initial
 * rule at first load, and an observer then keeps it current. A filter flow from an activity-scoped
 * view model copies its fields into the activity's talk filter and refreshes the list. Observers
 * are registered on the first resume only.
 */
package app.search

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.util2.runOnMain
import app.page.FeedItemType
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import app.search.filter.SearchFilterFragment
import app.ext.launchInLifecycle
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertSortRule
import jp.quatenex.linefortune.android.page.search.SearchActivity
import kotlinx.coroutines.flow.collectLatest
import peltevik.PelteVik
import peltevik.PelteVikState
import viewstate.ViewSwitchController

class TalkSearchResultFragment : BaseSearchFragment() {

    companion object {}

    private var useCustomSearch = false
    override fun isAuthentic(): Boolean {
        return useCustomSearch
    }

    /**
     * The getter returns a new lambda on each access, which opens the filter dialog in the child
     * fragment manager.
     */
    override val clickAction: (() -> Unit)?
        get() = {
            SearchFilterFragment.create(PelteVik.NONE).show(childFragmentManager, null)
        }

    private var itemType: FeedItemType = FeedItemType.TALK_EXPERTS_SEARCH_ITEM
    fun getItemType(): FeedItemType = itemType

    /**
     * Requires the host to be a SearchActivity; the cast throws otherwise.
     */
    private fun getSearchFilter() = (activity as SearchActivity).talkFilter
    @get:JvmName("expertViewModelValue")
    private val expertViewModel : PelteVikState by viewModels ({ requireActivity() })
    private fun getExpertViewModel() = expertViewModel

    private var sortRule: TalkExpertSortRule = TalkExpertSortRule.DEFAULT

    override fun onFirstLoad(savedInstanceState: Bundle?) {
        // Set before calling super so the rule is already in place when the base first-load logic
        // runs.
        sortRule = initialSortRule.talkRule
        super.onFirstLoad(savedInstanceState)
    }

    private var observersInitialized = false

    override fun onResume() {
        super.onResume()
        // Observers are registered once, on the first resume, so later resumes add no further
        // observer or collector.
        if (!observersInitialized) {
            observersInitialized = true
            initObservers()
        }
    }

    private fun initObservers() {
        viewModel.sortRule.observe(this) { rule ->
            rule ?: return@observe
            sortRule = rule.talkRule
        }

        launchInLifecycle {
            // collectLatest cancels work for an older filter when a newer one arrives; a null
            // filter sets all four fields to null.
            getExpertViewModel().getFilter().collectLatest {
                // copy the chosen expert filter into the activity's current talk filter
                (activity as SearchActivity).talkFilter = (activity as SearchActivity).talkFilter
                    .apply {
                        ableToCounsel = it?.ableToCounsel
                        grades = it?.grades
                        methods = it?.methods
                        reservable = it?.reservable
                    }
                refresh()
            }
        }
    }


    override fun bindStrategy(controller: MenuController, adapter: ListController, loadViewGroup: ViewSwitchController) {
        val setup = SimpleSt.StSetup<Int>(getItemType()) {
            // A null or empty keyword selects the category path; a null category list gives a null
            // category, and an empty list makes get(0) throw.
            if (getSearchFilter()?.keyword.isNullOrEmpty()) {
                val category = getSearchFilter()?.categories?.get(0)
                category?.let {
                    trackCategorySearch(category)
                }
                searchTalkExpertsByCategory(category, sortRule, null, getSearchFilter())
            }else {
                // The loading view is shown only on the keyword path, posted to the main thread.
                runOnMain {
                    loadViewGroup.showLoading()
                }
                getSearchFilter()?.keyword!!.let {
                    trackKeywordSearch(it)
                    searchTalkExperts(it, sortRule, null, getSearchFilter())
                }
            }
        }
        // Loads the next page with paging value i, repeating the same keyword or category choice
        // without tracking.
        setup.setMore { i: Int ->
            if (getSearchFilter()?.keyword.isNullOrEmpty()) {
                val category = getSearchFilter()?.categories?.get(0)
                searchTalkExpertsByCategory(category, sortRule, i, getSearchFilter())
            } else {
                getSearchFilter()?.keyword!!.let { it1 -> searchTalkExperts(it1, sortRule, i, getSearchFilter()) }
            }
        }
        setup.bindTo(controller)
    }
}
