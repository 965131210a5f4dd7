/*
 * Fragment that shows the card list of one category, chosen by the category passed in its
 * arguments, and starts a banner's auto scroll once that banner is fully on screen. Cards load
 * through AuthenticFortuneDao on the initial refresh, and the first card decides the loading
 * state. Two flows from the activity-scoped view model trigger the banner check: app bar offsets
 * and debounced scroll events, which the scroll listener feeds while the fragment is resumed.
 * bannerScrolled, resumeFlag and a process-level stop observer together decide whether the banner
 * may start again after a resume.
 */
package fortune.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.BannerCardViewHolder
import app.databinding.RefreshListBinding
import app.dao.AuthenticFortuneDao
import app.event.AuthenticCategoryEvent
import app.event.EventCategory
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.RvResult
import app.recyclerview.strategyOnlyLoadWhenInitRefresh
import app.talk.TalkCategoryViewModel
import app.ui.ScreenMetrics
import app.ui.dimen.BindingInflater
import app.ext.launchInLifecycleScope as launchWithLifecycle
import eventbus.observeCategories
import eventbus.observeWithLifecycle
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.card.common.LargeAuthenticBannersCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import welreno.AuthenticFortuneViewModel
import viewstate.ViewSwitchController

/**
 * Shows the fortune card list of one authentic category.
 */
class AuthenticFortuneListFragment : RefreshListFragment() {

    private lateinit var bind: RefreshListBinding

    private val authenticViewModel: TalkCategoryViewModel by viewModels()

    private val fortuneListViewModel: AuthenticFortuneViewModel by activityViewModels()

    /**
     * Read once from the bundle written by setCategory; a missing or wrongly typed argument throws
     * a NullPointerException through the !! on first access.
     */
    private val category by lazy {
        (arguments?.getSerializable("KEY_CATEGORY") as? AuthenticTopCategory)!!
    }

    private val layoutResId = R.layout.fr_fortune_list

    /**
     * Guards scrollToBannerIfVisible so auto scroll starts at most once until onResume clears it.
     */
    private var bannerScrolled = false

    private var bannerViewHolder: BannerCardViewHolder? = null

    // Set to false when the app goes to the background, so the banner state is kept on the next resume
    private var resumeFlag = true

    /**
     * The banner's top edge, in screen pixels, must lie below this value; at density 3 it is 282
     * px.
     */
    private val bannerScrollThreshold = ScreenMetrics.dpToPxInt(94)
    /**
     * Lazy, so it is fixed by the RecyclerView height at first use; a 1800 px list at density 3
     * gives 1800 + 405 = 2205 px.
     */
    private val viewportHeight by lazy { recyclerView.height + ScreenMetrics.dpToPxInt(135) }

    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                // Fires for every scroll step; the 100 ms debounce on scrollFlow in onViewCreated
                // makes the banner check run only once scrolling pauses.
                fortuneListViewModel.submitScrollEvent()
            }
        }

    private val stopObserver =
        object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                // Registered on ProcessLifecycleOwner, so this runs when the whole app is stopped,
                // not just this fragment.
                resumeFlag = false
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the banner and drops the holder reference, since the holder belongs to the view
        // being destroyed.
        bannerViewHolder?.stopAutoScroll()
        bannerViewHolder = null
        // Paired with the addObserver in onViewCreated, so each view registers the observer only
        // once.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(stopObserver)
    }

    override fun createControllerConfig() = authenticViewModel

    override fun observeEvents() {
        observeWithLifecycle(
            EventCategory.AUTHENTIC_CATEGORY,
        ) { event ->
            refreshIfSelected((event as AuthenticCategoryEvent).value) {
                // Runs only when the event's id equals this fragment's category id.
                lifecycleHelper.recyclerView.smoothScrollToPosition(0)
            }
        }

        observeCategories(
            EventCategory.USER_PROFILE_UPDATE,
        ) {
            refresh()
        }

        observeWithLifecycle(
            EventCategory.DAILY_FORTUNE_SUBSCRIPTION_UPDATE,
        ) {
            refresh()
        }

        observeCategories(
            EventCategory.MISSION_REWARD_UPDATE,
        ) {
            refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the add in onResume, so the listener is registered at most once per resume.
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()

        // After a plain resume the banner may auto scroll again; after a return from the
        // background, bannerScrolled is kept as it was.
        if (resumeFlag) {
            bannerScrolled = false
        }
        resumeFlag = true
        recyclerView.addOnScrollListener(scrollListener)
    }

    override val layoutId: Int = layoutResId

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // bind is used later by adjustRefreshIndicator and updateBanner.
        BindingInflater.bind<RefreshListBinding>(this, view)?.let { bind = it }
        // 1. Observe FortuneListViewModel.items and start auto scroll when visible
        viewLifecycleOwner.launchWithLifecycle {
            fortuneListViewModel.appBarOffsetFlow.collect {
                // Each app bar offset is followed by a 200 ms wait before the banner position is
                // measured.
                delay(200)
                scrollToBannerIfVisible(recyclerView)
            }
        }
        // 2. Observe FortuneListViewModel.scrollFlow() and start auto scroll when visible
        viewLifecycleOwner.launchWithLifecycle {
            fortuneListViewModel
                .scrollFlow
                .debounce(100L)
                .collect {
                    scrollToBannerIfVisible(recyclerView)
                }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(stopObserver)
    }

    override fun onPageSelected() {
        super.onPageSelected()
        // Records this page's category in the fragment-scoped view model when the page becomes
        // selected.
        authenticViewModel.selectedCategory.set(category)
    }

    override fun adjustRefreshIndicator() {
        with(bind.refreshLayout) {
            // Moves the end offset by the start offset; a start of 40 and an end of 100 give an
            // end of 140.
            setProgressViewOffset(
                false,
                progressViewStartOffset,
                progressViewEndOffset + progressViewStartOffset,
            )
        }
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController,
    ) {
        // Data loads only on the initial refresh, and the loaded result updates the banner before
        // it is returned to the controller.
        controller.strategyOnlyLoadWhenInitRefresh {
            requestAPI().also {
                onFortuneLoaded(it)
            }
        }
    }

    /**
     * Get a new list of data with RvResult structure.
     */
    private suspend fun requestAPI(): RvResult {
        val result = loadCategoryItems(category).map { it.toTypedItem }
        return RvResult(
            list = result,
            hint = null,
        )
    }

    private fun onFortuneLoaded(result: RvResult) {
        updateBanner(result)
    }

    private suspend fun loadCategoryItems(category: AuthenticTopCategory): List<TopCard> {
        // Id 0 loads the home list with no category, and -1 loads the special home list; any other
        // id loads that category.
        return when (category.id) {
            0L -> AuthenticFortuneDao.getHome(null)
            -1L -> AuthenticFortuneDao.getSpecialHome()
            else -> AuthenticFortuneDao.getHome(category)
        }
    }

    private fun updateBanner(result: RvResult) =
        with(bind) {
            // Passes true only when a first item exists and is not a LargeAuthenticBannersCard, so
            // an empty list or a list led by a banner gives false.
            setLoading(
                result
                    .list
                    .getOrNull(0)
                    ?.value
                    .let { card ->
                        card != null && card !is LargeAuthenticBannersCard
                    },
            )
        }

    /**
     * Starts the banner auto scroll once, when the banner lies fully inside the visible area.
     */
    private fun scrollToBannerIfVisible(recyclerView: RecyclerView) {
        if (bannerScrolled) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val bannerPosition =
            (0 until lifecycleHelper.adapter.itemCount)
                .firstOrNull {
                    // findViewHolderForAdapterPosition returns null for positions that are not
                    // laid out, so only a bound banner is found.
                    recyclerView.findViewHolderForAdapterPosition(it) is BannerCardViewHolder
                }
                ?: return
        // Stored even when the banner is not started yet, so onDestroyView can still stop it.
        bannerViewHolder = recyclerView.findViewHolderForAdapterPosition(bannerPosition) as? BannerCardViewHolder ?: return
        val bannerView = layoutManager.findViewByPosition(bannerPosition) ?: return
        val location = IntArray(2)
        bannerView.getLocationOnScreen(location)
        val bannerViewTop = location[1]
        val bannerViewBottom = bannerViewTop + bannerView.height
        // Example at density 3: a top of 300 and a height of 600 give a bottom of 900, and 300 >
        // 282 and 900 < 2205, so auto scroll starts.
        if (bannerViewTop > bannerScrollThreshold && bannerViewBottom < viewportHeight) {
            bannerViewHolder?.startAutoScroll()
            bannerScrolled = true
        }
    }

    private fun refreshIfSelected(
        selectedId: Long?,
        action: () -> Unit,
    ) {
        // Compares the event's id with this fragment's category id and runs the action only on a
        // match.
        if (category.id == selectedId) action()
    }

    companion object {
        /**
         * Replaces the whole arguments bundle; call it before category is first read, because the
         * lazy value is cached.
         */
        fun AuthenticFortuneListFragment.setCategory(category: AuthenticTopCategory) {
            arguments =
                Bundle().apply {
                    putSerializable("KEY_CATEGORY", category)
                }
        }
    }
}
