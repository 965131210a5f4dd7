/*
 * Base fragment for paged lists of authentic fortune items. It reads its category from arguments,
 * shares filter state with the hosting activity, and wires a data-bound progress and recycler
 * layout with scroll progress and callbacks. Each filter change triggers refresh, which shows the
 * progress bar, and the list strategy calls getItems for the first page and for later pages.
 */
package app.authentic

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressRecyclerBinding
import app.page.FeedItemType
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import ui.filter.CategoryState
import app.ui.dimen.BindingInflater
import app.ui.view.setVisible
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemsFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import viewstate.ViewSwitchController

abstract class AuthenticItemsFragment : RefreshListFragment() {
    /**
     * Null when arguments are missing or hold no category under this key, as set by
     * attachCategory. The value is read once and cached.
     */
    val category by lazy { arguments?.getSerializable("KEY_CATEGORY") as? AuthenticTopCategory }
    /**
     * Scoped to the activity, so every fragment in it shares the same filter state.
     */
    val viewModel: CategoryState by viewModels(ownerProducer = { requireActivity() })

    abstract val itemType: FeedItemType
    open val onRetry: (() -> Unit)? = null
    open val onRefresh: (() -> Unit)? = null
    /**
     * Starts at 0 and is set by scrollListener to a fraction from 0 to 1. The binding reads it
     * through setProgressLiveData.
     */
    private val scrollProgress = MutableLiveData(0f)
    open val onSortRuleChanged: ((AuthenticExpertSortRule) -> Unit)? = null
    /**
     * Null until the shared state holds a filter value, and in that case getItems receives null.
     */
    val filter get() = viewModel.getFilterLive().value
    /**
     * The lookup needs the view, so every access must come after the view exists.
     */
    private val progressBar: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.fr_progress)

    override fun refresh() {
        progressBar.setVisible(true)
        super.refresh()
    }

    override val layoutId: Int
        get() = R.layout.fr_authentic_items

    // Publishes how far the list is scrolled, as a fraction of its scrollable range.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val offset = recyclerView.computeVerticalScrollOffset()
            val extent = recyclerView.computeVerticalScrollExtent()
            val range = recyclerView.computeVerticalScrollRange()
            val scrollable = range - extent
            // For example, an offset of 300, a range of 1300 and an extent of 500 give 300 / 800 =
            // 0.375. When the content fits the viewport, scrollable is 0 and progress stays 0
            // rather than dividing by zero.
            val progress = if (scrollable > 0) offset.toFloat() / scrollable else 0f
            scrollProgress.value = progress
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If binding returns null, none of the callbacks are wired and filter changes are not
        // observed.
        BindingInflater.bind<ProgressRecyclerBinding>(viewLifecycleOwner, view)?.apply {
            setOnRetry(this@AuthenticItemsFragment.onRefresh)
            setScrollListener(this@AuthenticItemsFragment.scrollListener)
            setProgressLiveData(scrollProgress)
            setOnRefresh(this@AuthenticItemsFragment.onRetry)
            setAdapterHolder(viewModel)
            setOnItemClick(this@AuthenticItemsFragment.onSortRuleChanged)
            observeFilter()
        }
    }

    open fun observeFilter() = viewModel.getFilterLive().run {
        // Tied to the view lifecycle. LiveData also delivers an already-set value when the
        // observer becomes active, so an existing filter triggers a refresh.
        observe(viewLifecycleOwner) {
            refresh()
        }
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController,
    ) {
        // The initial loader passes no page, and setMore passes the page number the strategy
        // supplies for each later load.
        SimpleSt.StSetup<Int>(itemType) {
            getItems(category, filter = filter)
        }.run {
            setMore { page ->
                getItems(category, page, filter)
            }
            bindTo(controller)
        }
    }

    open suspend fun getItems(
        category: AuthenticTopCategory?,
        page: Int? = null,
        filter: AuthenticItemsFilter? = null,
    ): PagedRvModel<*> {
        TODO()
    }


    companion object {
        /**
         * Replaces any existing arguments with a bundle holding only the category. Because
         * category is lazy, this must run before category is first read.
         */
        fun AuthenticItemsFragment.attachCategory(category: AuthenticTopCategory?) {
            arguments = Bundle().apply {
                putSerializable("KEY_CATEGORY", category)
            }
        }
    }

}
