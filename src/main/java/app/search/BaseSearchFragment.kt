/*
 * A base fragment for one search results tab, which lists authentic fortunes or talk experts
 * depending on isAuthentic. onViewCreated binds the list layout into contentLayout. It hands the
 * binding the scroll listener, the scroll offset, the click action, the sort listener and the
 * SearchViewModel, seeds the model's searchEnabled and sortRule, and then sets up the app bar.
 * Each scroll becomes a 0..1 fraction in scrollOffset, which setupAppBar observes to switch the
 * toolbar height. Sort picks and resetSearch write sortRule and call refresh, the suspend search
 * methods forward to the DAOs, and the tracking methods log only while this fragment's kind
 * matches the activity's current search type.
 */
package app.search

import analytics.AnalyticsPage
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.dao.AuthenticFortuneDao
import app.dao.WelreNoDao
import app.databinding.ExpertListBinding3
import app.ui.view.setVisible
import app.ui.dimen.BindingInflater
import app.ui.dimen.dp
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.Category
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.SubCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchSortRule
import jp.quatenex.linefortune.android.model.remote.authentic.TalkSearchFilter
import jp.quatenex.linefortune.android.model.remote.common.SearchSortRule
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertSortRule
import jp.quatenex.linefortune.android.page.search.SearchActivity
import model.SearchType
import app.page.RefreshListFragment
import app.recyclerview.MenuController

abstract class BaseSearchFragment : RefreshListFragment() {
    /**
     * This is assigned in onViewCreated only when BindingInflater.bind returns non-null, and
     * setupAppBar and resetSearch read it, so they must run after a successful bind.
     */
    private lateinit var binding: ExpertListBinding3

    companion object {
        const val ITEM_SPACING = 8
    }

    /**
     * Subclasses may override this, and onViewCreated passes it to the binding through
     * setActionState. It is null by default.
     */
    open val clickAction: (() -> Unit)? = null

    /**
     * This is read once from the "SORT_RULE" argument and falls back to RECOMMEND when there are
     * no arguments or the value is not a SearchSortRule.
     */
    val initialSortRule by lazy {
        arguments?.getSerializable(
            "SORT_RULE"
        ) as? SearchSortRule ?: SearchSortRule.RECOMMEND
    }

    abstract fun isAuthentic(): Boolean

    /**
     * The owner is this fragment, so the view model lives in this fragment's own store and each
     * tab fragment gets a separate SearchViewModel.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    val viewModel: SearchViewModel by createViewModelLazy(SearchViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })

    /**
     * The scroll listener writes this value, the binding receives it through setScrollOffset, and
     * setupAppBar observes it. Its start value of 0.0 makes the toolbar start at full height.
     */
    private val scrollOffset = MutableLiveData(0.0f)

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val totalScrollY = recyclerView.computeVerticalScrollOffset()
            // Fraction of the scrollable distance already scrolled, 0.0 at the top and 1.0 at the
            // bottom. When content fits the view, range minus extent is 0 and the offset is 0.0.
            val scrollable = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
            // For example, a scroll offset of 300 with a range of 1300 and an extent of 700 gives
            // 300 / 600 = 0.5.
            val offset =
                if (scrollable <= 0) 0.0f else (totalScrollY / scrollable.toFloat())
            scrollOffset.value = offset
        }
    }

    /**
     * This view and the two below are looked up on first use through requireView, so the first
     * read must come after the view exists. Each found view is then kept by lazy.
     */
    private val contentLayout by lazy { requireView().findViewById<FrameLayout>(R.id.fr_content) }

    override val recyclerView: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.fr_rvList) }

    private val progressLayout by lazy { requireView().findViewById<LinearLayout>(R.id.fr_progress) }

    /**
     * Picks are ignored while the progress layout is visible, so a second sort choice during a
     * load starts no extra refresh. Otherwise the pick writes the rule, shows the progress layout
     * and reloads.
     */
    private val sortRuleListener: (SearchSortRule) -> Unit = {
        if (progressLayout.visibility != View.VISIBLE) {
            viewModel.sortRule.value = it
            progressLayout.setVisible(true)
            refresh()
        }
    }

    /**
     * The activity is cast to SearchActivity, so this throws when the fragment is not hosted by
     * one.
     */
    private fun isActiveSearchTab(): Boolean {
        return if (isAuthentic()) {
            (activity as SearchActivity).pagerAdapterFactory.searchType == SearchType.AUTHENTIC
        } else {
            (activity as SearchActivity).pagerAdapterFactory.searchType == SearchType.TALK
        }
    }

    /**
     * The map starts with only the TAB entry, the lowercased string form of this fragment's search
     * type, and callers add their own key to it.
     */
    private fun buildAnalyticsParams(): MutableMap<AnalyticsPage.Param, Any> {
        val tabValue = if (isAuthentic()) SearchType.AUTHENTIC else SearchType.TALK
        return mutableMapOf(AnalyticsPage.Param.TAB to tabValue.toString().lowercase())
    }

    private fun setupAppBar() {

        val layoutParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        // The layout may not have given the app bar a behavior, so one is installed to make sure
        // the drag callback below has something to attach to.
        if (layoutParams.behavior == null) {
            layoutParams.behavior = AppBarLayout.Behavior()
        }
        val behavior: AppBarLayout.Behavior = layoutParams.behavior as AppBarLayout.Behavior
        // Prevent the app bar from being dragged
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })

        // An offset of exactly 0.0, at the top or when the content fits, gives a 62dp toolbar and
        // expands the app bar without animation. Any other offset gives 48dp. The observer is
        // bound to the view's lifecycle.
        scrollOffset.observe(viewLifecycleOwner) {
            if (it == 0.0f) {
                val lpToolbar = binding.toolbarLayout.layoutParams
                lpToolbar.height = 62.dp
                binding.toolbarLayout.layoutParams = lpToolbar
                binding.appBar.setExpanded(true, false)
            } else {
                val lpToolbar = binding.toolbarLayout.layoutParams
                lpToolbar.height = 48.dp
                binding.toolbarLayout.layoutParams = lpToolbar
            }
        }
    }

    /**
     * These four helpers pass their arguments, nulls included, straight to AuthenticFortuneDao or
     * WelreNoDao. The offset selects the page of the returned PagedRvModel.
     */
    suspend fun searchAuthenticFortunes(
        keyword: String?,
        rule: AuthenticSearchSortRule?,
        offset: Int?,
        filterInput: AuthenticSearchFilter?
    ): PagedRvModel<AuthenticFortuneItem> {
        return AuthenticFortuneDao.searchItemByKeyword(keyword, rule, offset, filterInput)
    }

    suspend fun searchTalkExperts(
        keyword: String?,
        rule: TalkExpertSortRule?,
        offset: Int?,
        filterInput: TalkSearchFilter?
    ): PagedRvModel<TalkExpert> {
        return WelreNoDao.getExpertsByKeyword(keyword, rule, offset, filterInput)
    }

    suspend fun searchTalkExpertsByCategory(
        category: Category?,
        rule: TalkExpertSortRule?,
        offset: Int?,
        filterInput: TalkSearchFilter?
    ): PagedRvModel<TalkExpert> {
        return WelreNoDao.getExpertsByAnyCategory(category, rule, offset, filterInput)
    }

    suspend fun searchAuthenticFortunesByCategory(
        category: AuthenticCategory?,
        rule: AuthenticSearchSortRule?,
        offset: Int?,
        filterInput: AuthenticSearchFilter?
    ): PagedRvModel<AuthenticFortuneItem> {
        return AuthenticFortuneDao.searchItemByCategory(category, rule, offset, filterInput)
    }

    /**
     * The sort goes back to its default before the list is scrolled to the top and reloaded, so the
     * refresh uses the cleared state. The filters were reset when the search began
     * (SearchViewModel.submitSearch, the SEARCH/KEYWORD states) and then given the search's keyword
     * or category, which the refresh must keep.
     */
    fun resetSearch() {
        viewModel.sortRule.value = SearchSortRule.RECOMMEND
        binding.appBar.setExpanded(true, false)
        recyclerView.scrollToPosition(0)
        refresh()
    }

    /**
     * The guard keeps a tab that is not the active search type from logging, so one search is
     * logged once, by the fragment whose kind matches.
     */
    protected fun trackKeywordSearch(keyword: String) {
        if (!isActiveSearchTab()) return
        val params = buildAnalyticsParams()
        params[AnalyticsPage.Param.KEYWORD] = keyword
        AnalyticsTracker.logEvent(AnalyticsPage.HOME_SEARCH_KEYWORD_RESULTS, params)
    }

    protected fun trackCategorySearch(category: Category) {
        if (!isActiveSearchTab()) return
        // A SubCategory is logged as a subcategory result and any other Category as a category
        // result, with the same CATEGORY_ID parameter.
        val event = if (category is SubCategory) {
            AnalyticsPage.HOME_SEARCH_SUBCATEGORY_RESULTS
        } else {
            AnalyticsPage.HOME_SEARCH_CATEGORY_RESULTS
        }
        val params = buildAnalyticsParams()
        params[AnalyticsPage.Param.CATEGORY_ID] = category.id
        AnalyticsTracker.logEvent(event, params)
    }

    override val layoutId: Int
        get() = R.layout.fr_search_items

    /**
     * The order matters here: searchEnabled and sortRule are seeded before setPager hands the
     * binding the view model, and setupAppBar runs last because it reads this.binding. If bind
     * returns null, none of this wiring happens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding =
            BindingInflater.bind<ExpertListBinding3>(this, contentLayout)
        binding?.let {
            it.setScrollListener(scrollListener)
            it.setScrollOffset(scrollOffset)
            it.setActionState(clickAction)
            // Search is enabled only on the authentic tab.
            viewModel.searchEnabled.value = isAuthentic()
            viewModel.sortRule.value = initialSortRule
            it.setPager(viewModel)
            it.setTitleText(sortRuleListener)
            this.binding = it
            setupAppBar()
        }
    }

    /**
     * This gives MenuController the content, list and progress views. The fourth slot is left
     * null.
     */
    override fun createControllerOptions(): MenuController.LoadViews {
        return MenuController.LoadViews(contentLayout, recyclerView, progressLayout, null)
    }
}
