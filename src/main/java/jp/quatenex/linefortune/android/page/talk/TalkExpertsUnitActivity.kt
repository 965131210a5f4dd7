/*
 * Shows a paged list of talk experts, loaded either from an authentic-item result or from a unit
 * card carried in the launching intent. The companion builds intents with those extras, and the
 * getters read them back on each access. initLoadStrategies registers a first-page loader and a
 * next-page loader, and both go through fetchPagedModel with the current sort rule and filter. A
 * sort change, or any value the filter flow emits, calls requestRefresh, which shows the progress
 * bar and reloads. For the free-time card, the first load also fetches free-time data, fills two
 * compose headers and toggles the empty state, while a loading flag gates the compose empty view.
 */
package jp.quatenex.linefortune.android.page.talk

import analytics.Analytics
import analytics.AnalyticsPage
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.talk.composable.TalkExpertFreeEmptyView
import app.talk.composable.TalkExpertUnitFreeTimeHeader
import app.util2.runOnMain as withUiContext
import app.dao.WelreNoDao
import app.databinding.TalkExpertListBinding3
import peltevik.BaseDialogFragment
import peltevik.PelteVikState
import app.ui.dimen.BindingInflater
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.page.FeedItemType
import app.page.RecyclerFeedActivity
import app.toolbox.StringResolver
import app.recyclerview.strategy.SimpleSt
import util.ViewUtils
import app.talk.profile.LoadingViewModel
import viewstate.ViewSwitchController
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.card.talk.TalkExpertsUnitCard
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.model.remote.talk.FreeTimeUnit
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.TalkPelteVik
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertSortRule
import jp.quatenex.linefortune.android.model.remote.talk.hasFilter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class TalkExpertsUnitActivity : RecyclerFeedActivity() {

    /**
     * Stays null until onInitView binds it, and every later use goes through ?., so binding calls
     * made before that do nothing.
     */
    private var binding: TalkExpertListBinding3? = null

    override val layoutId = R.layout.activity_talk_experts_unit

    private val rootView by lazy { findViewById<LinearLayout>(R.id.root) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress) }
    /**
     * Written by the sort callback and read inside the suspend page loaders. It starts at DEFAULT,
     * and onInitView pushes that value to the binding.
     */
    val sortRule = AtomicReference<TalkExpertSortRule>(TalkExpertSortRule.DEFAULT)

    /**
     * The rule is stored before requestRefresh so that the reload, which reads sortRule.get() in
     * fetchPagedModel, already uses the new rule.
     */
    private val onSortChanged = { sort: TalkExpertSortRule ->
        sortRule.set(sort)
        binding?.setSortRule(sort)
        requestRefresh()
    }

    /**
     * Shows the dialog with a null tag. onInitView wires this to the binding's setOnLoadMore.
     */
    private val onFilterClick = {
        BaseDialogFragment.newInstance().show(supportFragmentManager, null)
    }

    private val filterViewModel: PelteVikState by viewModels()

    private val expertViewModel: LoadingViewModel by viewModels()

    /**
     * Holds the scroll fraction written by scrollListener, starting at 0, and is handed to the
     * binding through setScrollOffset.
     */
    private val scrollProgress = MutableLiveData(0f)

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val offsetY = recyclerView.computeVerticalScrollOffset()
            val extent = recyclerView.computeVerticalScrollExtent()
            val range = recyclerView.computeVerticalScrollRange()
            // Fraction of the scrollable distance already travelled, 0 at the top and 1 at the
            // bottom; for example offset 300, range 1300 and extent 700 give 300 / 600 = 0.5. When
            // the content fits the view, range equals extent and the fraction is 0.
            val scrollable = range - extent
            val progress = if (scrollable > 0) offsetY.toFloat() / scrollable else 0f
            scrollProgress.value = progress
        }
    }

    // Unit card id that lists the free-time experts
    private val isFreeTimeCard: Boolean
        get() = expertUnitCard?.id == 1196L

    /**
     * Read from the intent on each access, so it is null when the activity was started with the
     * result intent.
     */
    val expertUnitCard: TalkExpertsUnitCard?
        get() = intent.getSerializableExtra("ExpertUnitCard") as? TalkExpertsUnitCard

    val resultExtra: AuthenticItemResult?
        get() = intent.getSerializableExtra("RESULT") as? AuthenticItemResult

    private val titleExtra: String?
        get() = intent.getStringExtra("TITLE")

    /**
     * Current filter value, passed into every page fetch.
     */
    val filter: TalkPelteVik?
        get() = filterViewModel.getFilter().value


    /**
     * For the free-time card, returns a factory for a ComposeView that shows the free-time empty
     * message only while no filter is set and the expert loading flag is false. Other cards use
     * the base empty view.
     */
    override fun createEmptyView(): () -> View {
        return if (isFreeTimeCard) {
            {
                ComposeView(this).apply {
                    setContent {
                        val filter by filterViewModel.getFilter().collectAsStateWithLifecycle()
                        val loading by expertViewModel.loading.collectAsStateWithLifecycle()
                        if (!filter.hasFilter() && !loading) {
                            TalkExpertFreeEmptyView(
                                stringResource(R.string.talk_expert_free_time_empty_description)
                            )
                        }
                    }
                }
            }
        } else {
            super.createEmptyView()
        }
    }

    /**
     * The page view is tracked only when a card extra is present, with the card id as a string. A
     * card marked new is updated on lifecycleScope, so that work is cancelled if the activity is
     * destroyed first.
     */
    override fun onInitData() {
        super.onInitData()
        if (intent.hasExtra("ExpertUnitCard")) {
            Analytics.trackPageView(AnalyticsPage.TALK_EXPERTS_UNIT, expertUnitCard?.id?.toString())
            val card = expertUnitCard
            if (card != null && card.isNew) {
                lifecycleScope.launch {
                    WelreNoDao.updateExpertLike(card.id)
                }
            }
        }
    }

    /**
     * If bind returns null, none of these callbacks, the sort rule or the filter observer are set
     * up.
     */
    override fun onInitView() {
        super.onInitView()
        binding = BindingInflater.bind<TalkExpertListBinding3>(this, rootView)?.apply {
            setOnLoadMore(onFilterClick)
            setTitle(titleExtra)
            setOnRefresh { onBackPressed() }
            setItemDecoration(scrollListener)
            setScrollOffset(scrollProgress)
            setOnItemClick(onSortChanged)
            setSortRule(this@TalkExpertsUnitActivity.sortRule.get())
            initObservers()
        }
    }

    /**
     * A single setup whose item type depends on the free-time card. setInit loads with a null
     * page, and setMore passes the page value it receives.
     */
    override fun initLoadStrategies(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        SimpleSt.StSetup<Int>(
            if (isFreeTimeCard) FeedItemType.TALK_EXPERTS_FREE_TIME_ITEM
            else FeedItemType.TALK_EXPERTS_ITEM
        ).apply {
            setInit {
                // The first page is fetched before the free-time check, so it is requested even
                // when an empty model is returned below.
                val pagedModel = fetchPagedModel(expertUnitCard, sortRule.get(), null)
                if (isFreeTimeCard) {
                    bindingTitle(getString(R.string.talk_expert_free_time_title))
                    val freeTime = WelreNoDao.getFreeTimeUnit()
                    // With no free-time data or an empty list, an empty model is returned and the
                    // toolbar and headers are never shown.
                    if (freeTime == null || freeTime.freeTimes.isNullOrEmpty()) {
                        return@setInit PagedRvModel<TalkExpert>().apply {
                            result = emptyList()
                        }
                    }
                    // The loading flag is true while content is bound, which keeps the compose
                    // empty view hidden during that step.
                    expertViewModel.setLoading(true)
                    bindingVisibleToolbar(true)
                    bindingContent(freeTime, pagedModel)
                    expertViewModel.setLoading(false)
                } else {
                    bindingVisibleToolbar(true)
                    // The model's title is used only when the intent had no TITLE extra, and the
                    // result intent always sets one.
                    if (titleExtra == null) bindingTitle(pagedModel.title)
                }
                return@setInit pagedModel
            }
            setMore {
                fetchPagedModel(expertUnitCard, sortRule.get(), it)
            }
        }.bindTo(controller)
    }

    /**
     * Called from the suspend loader, so, like the other binding helpers here, its UI updates are
     * wrapped in withUiContext.
     */
    private suspend fun bindingContent(
        freeTime: FreeTimeUnit?,
        model: PagedRvModel<TalkExpert>
    ) = withUiContext {
        binding?.apply {
            // The same free-time header is set into both headerCompose and bottomCompose.
            freeTime?.let {
                bottomCompose.setContent {
                    TalkExpertUnitFreeTimeHeader(it)
                }
                headerCompose.setContent {
                    TalkExpertUnitFreeTimeHeader(it)
                }
            }
            // An empty or null result shows the empty state and hides the list; any item reverses
            // that.
            val haveContent = !model.result.isNullOrEmpty()
            emptyStateBinding.root.isVisible = !haveContent
            recyclerView.isVisible = haveContent
        }
    }

    private suspend fun bindingTitle(title: String?) = withUiContext {
        binding?.setTitle(title)
    }

    private suspend fun bindingVisibleToolbar(visible: Boolean) =
        withUiContext {
            binding?.toolbarBinding?.root?.isVisible = visible
        }

    /**
     * A result extra takes priority, and the unit card is used only when there is none.
     */
    private suspend fun fetchPagedModel(
        card: TalkExpertsUnitCard?,
        rule: TalkExpertSortRule,
        page: Int?
    ): PagedRvModel<TalkExpert> {
        return resultExtra?.let {
            WelreNoDao.getExpertsByAuthenticResult(it, rule, page, filter)
        } ?: WelreNoDao.getExpertsByUnitCard(card!!, rule, page, filter)
    }

    /**
     * The progress bar is shown before the base refresh. Sort changes and filter emissions both go
     * through here.
     */
    override fun requestRefresh() {
        ViewUtils.setVisible(progressBar, true)
        super.requestRefresh()
    }

    /**
     * Each filter value refreshes the list, and collectLatest drops any handling still running for
     * an earlier value.
     */
    private fun initObservers() {
        lifecycleScope.launch {
            filterViewModel.getFilter().collectLatest {
                requestRefresh()
            }
        }
    }

    companion object {

        /**
         * Only the card is stored, with no TITLE extra, so the title comes from the loaded model
         * or the free-time string.
         */
        private fun createIntent(
            context: Context,
            card: UnitCard<*>,
            new: Boolean? = true
        ): Intent {
            return Intent(context, TalkExpertsUnitActivity::class.java).apply {
                putExtra("ExpertUnitCard", card)
            }
        }

        /**
         * Sets TITLE so that the non-free-time path keeps this title instead of the model's.
         */
        private fun createResultIntent(
            context: Context,
            result: AuthenticItemResult
        ): Intent {
            return Intent(context, TalkExpertsUnitActivity::class.java).apply {
                putExtra("RESULT", result)
                putExtra("TITLE", StringResolver.resolve(R.string.talkfortunelist_title_recommendedforuneteller))
            }
        }

        /**
         * Builds a card with only its id set and all other fields at their defaults.
         */
        fun startWithCardId(context: Context, id: Long) {
            val card = TalkExpertsUnitCard().apply { this.id = id }
            start(context, card)
        }

        fun start(context: Context, card: TalkExpertsUnitCard) {
            context.startActivity(createIntent(context, card))
        }

        /**
         * Exposed as a static method for Java callers.
         */
        @JvmStatic
        fun startWithResult(context: Context, card: AuthenticItemResult) {
            context.startActivity(createResultIntent(context, card))
        }
    }
}
