/*
 * Runs a tabbed search screen whose state lives in SearchViewModel: start() packs the launch
 * options into intent extras, lazy properties read them back, and onInitData applies them to the
 * two filters, the pager strategy, the selected tab and the view state. Most behaviour then flows
 * through viewState: its observer resets or fills the filters, sets showResultPanel, and that
 * flag's observer hides the keyboard and restarts every search fragment. Popular keywords and
 * categories arrive as LiveData and become clickable views; each click writes the filters or
 * keyword input first and changes viewState last, so the observers see the new values. The filters
 * are plain mutable fields shared between the click handlers, the observers and resetFilters.
 */
package jp.quatenex.linefortune.android.page.search

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import analytics.Analytics
import analytics.AnalyticsPage
import app.page.ViewPagerBaseActivity
import com.google.android.material.tabs.TabLayout
import app.databinding.DetailBinding
import java.util.EnumSet
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPriceTypes
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSubCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import jp.quatenex.linefortune.android.model.remote.authentic.TalkSearchFilter
import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword
import jp.quatenex.linefortune.android.model.remote.common.SearchSortRule
import app.loadstate.StateController
import app.loadstate.loadStrategy
import viewstate.ViewSwitchController
import app.search.filter.SortOption
import app.toolbox.StringResolver
import peltevik.PelteVikState
import app.search.BaseSearchFragment
import app.search.SearchPagerStrategy
import app.search.SearchTab
import app.search.SearchViewModel
import app.search.SearchViewState
import app.ui.dimen.dp
import model.SearchType
import util.ViewUtils
import app.ui.dimen.BindingInflater

/**
 * This activity renders a search page with search results including for authentic items and talk service
 */
class SearchActivity : ViewPagerBaseActivity() {

    override val layoutId: Int = R.layout.activity_search

    val viewModel: SearchViewModel by viewModels()

    private lateinit var binding: DetailBinding

    /**
     * The searchType and sortRule of this strategy are assigned from the launch extras in
     * onInitData.
     */
    override val pagerAdapterFactory = SearchPagerStrategy(SearchTab::class.java)

    override fun createLoadViews(): StateController.LoadViews {
        return StateController.LoadViews(containerView, contentView, progressBar, null)
    }

    /**
     * The second lambda takes the loaded data apart as a pair of keywords and categories and hands
     * both to the view model.
     */
    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        controller.loadStrategy(
            { viewModel.getInitData() },
            { (keywords, categories) ->
                viewModel.updateSearchData(keywords, categories)
            })
    }

    override fun onBackPressed() {
        // Back first returns from a result or keyword view to the plain search view; it only
        // closes the activity when the launcher asked for IS_CLOSE or from the plain search view.
        if (isClose.not() && viewModel.viewState.value != SearchViewState.SEARCH) {
            viewModel.clearKeywordInput()
            viewModel.viewState.value = SearchViewState.SEARCH
        } else {
            finish()
        }
    }

    override fun onInitData() {
        super.onInitData()
        // A category view state needs a nonzero CATEGORY_ID extra, because categoryId turns 0 into
        // null and the !! below would throw; the same id goes into both filters so both tabs
        // search the same category.
        when (viewStatus) {
            SearchViewState.RESULT_KEYWORD -> viewModel.keywordInput.value = keyword
            SearchViewState.RESULT_TOP_CATEGORY -> {
                authenticFilter.categories = listOf(AuthenticTopCategory().apply { id = categoryId!! })
                talkFilter.categories = listOf(AuthenticTopCategory().apply { id = categoryId!! })
            }
            SearchViewState.RESULT_SUB_CATEGORY -> {
                authenticFilter.categories = listOf(AuthenticSubCategory().apply { id = categoryId!! })
                talkFilter.categories = listOf(AuthenticSubCategory().apply { id = categoryId!! })
            }
            else -> Unit
        }
        // keywordInput is assigned above before the state changes, so the RESULT_KEYWORD observer
        // copies the launch keyword rather than an empty one into the filters.
        viewModel.viewState.value = viewStatus
        // selectTab maps TALK to tab 1 and every other type to tab 0; the !! throws if the layout
        // has no tab at that index.
        this@SearchActivity.selectTab(tabType)!!.select()
        pagerAdapterFactory.searchType = tabType
        pagerAdapterFactory.sortRule = sortRule
        // Starts from an empty set and adds priceType only when it is non-null, e.g. FREE gives
        // {FREE} while a missing extra gives an empty set.
        authenticFilter.priceTypes = EnumSet.noneOf(AuthenticItemPriceTypes::class.java).apply {
            addAll(listOfNotNull(priceType))
        }
        Analytics.sendScreen(AnalyticsPage.HOME_SEARCH)
    }

    /**
     * Observers are registered only when the binding inflates, and binding is stored first because
     * the showResultPanel observer reads binding.input.
     */
    override fun onInitView() {
        val inflated = BindingInflater.bind<DetailBinding>(this, containerView)
        if (inflated != null) {
            inflated.viewModel = viewModel
            inflated.onBackClick = {
                onBackPressed()
            }
            binding = inflated
            observeViewModel()
        }
        super.onInitView()
    }

    private val categoryId by lazy {
        // 0 is both the default in start() and the missing-extra value, so it is mapped to null
        // meaning no category.
        intent.getLongExtra("CATEGORY_ID", 0).takeIf { it != 0L }
    }

    private val viewStatus by lazy {
        // A missing extra, or one that is not a SearchViewState, falls back to SEARCH; the other
        // enum extras below fall back the same way.
        intent.getSerializableExtra("VIEW_STATUS") as? SearchViewState ?: SearchViewState.SEARCH
    }

    private val keyword by lazy {
        intent.getStringExtra("KEYWORD") ?: ""
    }

    private val tabType by lazy {
        intent.getSerializableExtra("TAB_TYPE") as? SearchType ?: SearchType.AUTHENTIC
    }

    private val priceType by lazy {
        // Unlike the other extras this has no fallback, so a missing price type stays null.
        intent.getSerializableExtra("PRICE_TYPE") as? AuthenticItemPriceTypes
    }

    private val sortRule by lazy {
        intent.getSerializableExtra("SORT_RULE") as? SearchSortRule ?: SearchSortRule.RECOMMEND
    }

    private val isClose by lazy {
        intent.getBooleanExtra("IS_CLOSE", false)
    }

    private val rankingViewModel by viewModels<SortOption>()
    private val resultViewModel by viewModels<PelteVikState>()

    /**
     * These filters are replaced wholesale by resetFilters, so code must read the current field
     * and not keep an older instance.
     */
    var authenticFilter: AuthenticSearchFilter = AuthenticSearchFilter()
    var talkFilter: TalkSearchFilter = TalkSearchFilter()

    private val containerView by lazy {
        findViewById<ViewGroup>(R.id.container)
    }

    private val contentView by lazy {
        findViewById<ViewGroup>(R.id.content)
    }

    private val progressBar by lazy {
        findViewById<ProgressBar>(R.id.progress)
    }

    override val tabLayout: TabLayout by lazy {
        findViewById<TabLayout>(R.id.tabs)
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this) { viewStatus ->
            viewModel.showClearButton.value = viewStatus?.isKeywordView
            when (viewStatus) {
                // Going back to the plain or keyword view drops every filter, including categories
                // and price types set at launch.
                SearchViewState.SEARCH, SearchViewState.KEYWORD -> resetFilters()
                SearchViewState.RESULT_KEYWORD -> {
                    authenticFilter.keyword = viewModel.keywordInput.value
                    talkFilter.keyword = viewModel.keywordInput.value
                }
                else -> Unit
            }
            // Set after the filters are updated, because the showResultPanel observer restarts the
            // fragments, which should search with the new filters.
            viewModel.showResultPanel.value = viewStatus?.isResultView
        }
        // Every BaseSearchFragment currently attached is reset, so both tabs restart with the
        // current filters whenever the result panel is shown.
        viewModel.showResultPanel.observe(this) {
            if (it == true) {
                ViewUtils.hideKeyboard(binding.input)
                supportFragmentManager.fragments.forEach {
                    if (it is BaseSearchFragment) {
                        it.resetSearch()
                    }
                }
            }
        }
        // Clearing the input while keyword results are shown steps back to KEYWORD, which through
        // the viewState observer also resets the filters.
        viewModel.keywordInput.observe(this) {
            if (it.isNullOrEmpty() && viewModel.viewState.value == SearchViewState.RESULT_KEYWORD) {
                viewModel.viewState.value = SearchViewState.KEYWORD
            }
        }
        viewModel.keywords.observe(this) {
            it?.let {
                renderKeywords(it)
            }
        }
        viewModel.categories.observe(this) {
            it?.let {
                renderCategories(it)
            }
        }
        // Any emission triggers reload; the emitted value itself is ignored.
        viewModel.reloadLiveData.observe(this) {
            viewModel.reload()
        }
    }

    /**
     * Ranks are numbered from 1, and only the first keyword gets the highlight colour.
     */
    private fun renderKeywords(keywords: List<SearchKeyword>) {
        for (i in keywords.indices) {
            val keyword = keywords[i].keyword
            val keywordView = LayoutInflater.from(this).inflate(R.layout.vh_search_keyword, null) as ViewGroup
            val rank = keywordView.findViewById<TextView>(R.id.tv_ranking)
            val keywordTextView = keywordView.findViewById<TextView>(R.id.tv_keyword)
            rank.text = (i + 1).toString()
            rank.setTextColor(StringResolver.getColor(if (i == 0) R.color.periwinkle else R.color.pinkish_grey))
            keywordTextView.text = keyword
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            val params = LinearLayout.LayoutParams(-1, -2)
            params.setMargins(0, 0, 0, 14.dp)
            keywordView.layoutParams = params
            keywordView.setOnClickListener {
                onKeywordClick(keyword, it)
            }
            // First half of the ranking goes to the left column, the rest to the right
            if (i < keywords.size / 2 + (if (keywords.size % 2 > 0) 1 else 0)) {
                // With 5 keywords the bound is 5 / 2 + 1 = 3, so ranks 1–3 go left and 4–5 right;
                // with 4 it is 2, giving two per column.
                leftPopularView.addView(keywordView)
            } else {
                rightPopularView.addView(keywordView)
            }
        }
    }

    private fun onKeywordClick(keyword: String, view: View) {
        // The keyword is set before the state, so the RESULT_KEYWORD observer copies this keyword
        // into both filters.
        viewModel.keywordInput.value = keyword
        viewModel.viewState.value = SearchViewState.RESULT_KEYWORD
    }

    /**
     * Builds a single-line, 32dp-high chip with 12dp text that runs onClick when tapped.
     */
    private fun createChipView(
        activity: SearchActivity,
        title: String,
        onClick: () -> Unit
    ): TextView {
        val view = TextView(activity)
        view.setBackgroundResource(R.drawable.shape_stroke_gainsboro_corners_3dp)
        view.setPadding(13.dp, 7.dp, 13.dp, 7.dp)
        view.setTextColor(StringResolver.getColor(R.color.black))
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        view.setSingleLine(true)
        view.text = title
        view.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 32.dp)
        view.setOnClickListener { onClick.invoke() }
        return view
    }

    private fun selectTab(tabType: SearchType): TabLayout.Tab? {
        return when (tabType) {
            SearchType.TALK -> tabLayout.getTabAt(1)
            else -> tabLayout.getTabAt(0)
        }
    }

    companion object {
        /**
         * Every extra is always written, including nulls; note that priceType defaults to FREE
         * here, whereas a missing PRICE_TYPE extra is read back as null.
         */
        fun start(
            context: Context,
            categoryId: Long = 0,
            viewStatus: SearchViewState = SearchViewState.SEARCH,
            keyword: String = "",
            tabType: SearchType? = SearchType.AUTHENTIC,
            priceType: AuthenticItemPriceTypes? = AuthenticItemPriceTypes.FREE,
            sortRule: SearchSortRule? = SearchSortRule.RECOMMEND,
            isClose: Boolean = false
        ) {
            context.startActivity(
                Intent(context, SearchActivity::class.java)
                    .putExtra("CATEGORY_ID", categoryId)
                    .putExtra("VIEW_STATUS", viewStatus)
                    .putExtra("KEYWORD", keyword)
                    .putExtra("TAB_TYPE", tabType)
                    .putExtra("PRICE_TYPE", priceType)
                    .putExtra("SORT_RULE", sortRule)
                    .putExtra("IS_CLOSE", isClose)
            )
        }
    }

    private val leftPopularView by lazy { findViewById<ViewGroup>(R.id.ll_left_popular) }
    private val rightPopularView by lazy { findViewById<ViewGroup>(R.id.ll_right_popular) }
    private val categorySearchView by lazy { findViewById<ViewGroup>(R.id.ll_category_search) }

    /**
     * A top category whose subCategories is null is skipped entirely; otherwise it gets an "all"
     * chip for the top category followed by one chip per subcategory, in list order.
     */
    private fun renderCategories(categories: List<AuthenticTopCategory>) {
        for (top in categories) {
            val subCategories = top.subCategories ?: continue
            val categoryView =
                LayoutInflater.from(this).inflate(R.layout.vh_search_category, null) as ViewGroup
            val subCategoryListView =
                categoryView.findViewById<ViewGroup>(R.id.fl_sub_category_list)
            val nameTextView = categoryView.findViewById<TextView>(R.id.tv_category_title)
            nameTextView.text = top.name

            subCategoryListView.addView(
                createChipView(this, StringResolver.getString(R.string.common_desc_all)) {
                    // The filters are written before the state changes, because the
                    // RESULT_TOP_CATEGORY branch of the observer leaves filters alone and the
                    // fragment reset that follows reads them.
                    authenticFilter.categories = listOf(top)
                    talkFilter.categories = listOf(top)
                    viewModel.viewState.value = SearchViewState.RESULT_TOP_CATEGORY
                }
            )
            for (category1 in subCategories) {
                subCategoryListView.addView(
                    createChipView(this, category1.name) {
                        authenticFilter.categories = listOf(category1)
                        talkFilter.categories = listOf(category1)
                        viewModel.viewState.value = SearchViewState.RESULT_SUB_CATEGORY
                    }
                )
            }
            categorySearchView.addView(categoryView)
        }
    }

    /**
     * New filter instances discard the keyword, categories and price types, then the sort option
     * and result flags are reset too.
     */
    fun resetFilters() {
        authenticFilter = AuthenticSearchFilter()
        talkFilter = TalkSearchFilter()
        rankingViewModel.reset(containerView)
        resultViewModel.resetFlags()
    }
}
