/*
 * Shows a paged list of authentic item purchases and lets the user delete them. bindStrategy loads
 * pages from AuthenticFortuneDao, and the first page's result drives the activity-scoped
 * CouponViewModel through reload; each mode change then redraws every row. The scroll listener
 * feeds scroll progress into the same ViewModel. The delete action asks for confirmation, deletes
 * the purchases held by the ViewModel, stops edit and refreshes, and a review-submit event also
 * refreshes the list.
 */
package valnovia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.dao.AuthenticFortuneDao
import app.databinding.BooleanIntegerBinding
import app.databinding.ListWithProgressBinding
import app.event.EventCategory
import app.event.ReviewSubmitEvent
import app.ext.launchInLifecycleScope
import app.page.FeedItemType
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import app.ui.dimen.BindingInflater
import app.util2.runOnDefault
import app.widget.CoroutineProgressDialog
import app.widget.ReviewDialog
import eventbus.observeEventType
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import viewstate.LoadType
import viewstate.ViewSwitchController

/**
 * Fragment listing purchased authentic items, with deletion support.
 *
 */
class AuthenticItemHistoryFragment : RefreshListFragment() {

    /**
     * Scoped to the activity, so anything else in that activity that asks for CouponViewModel
     * shares this instance.
     */
    private val viewModel: CouponViewModel by viewModels({ requireActivity() })
    override fun createControllerConfig() = viewModel

    override fun observeEvents() {
        super.observeEvents()
        // Any ReviewSubmitEvent reloads the list.
        observeEventType(EventCategory.REVIEW_SUBMIT, ReviewSubmitEvent::class.java) {
            refresh()
        }
    }

    override val layoutId: Int
        get() = R.layout.fr_fortune_history

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BindingInflater.bindToFragment<ListWithProgressBinding>(this, view)?.let {
            it.setCouponModel(viewModel)
            it.setOnLoadMore(deleteAction)
            it.setItemDecoration(scrollListener)
        }

        observeHistoryChanges()
    }

    override fun provideLoadingView(): () -> View = {
        BindingInflater.inflateForFragment<BooleanIntegerBinding>(
            this, layoutId = R.layout.vh_fortune_item_history_empty
        ).apply {
            setCount(R.string.history_desc_nohistory)
        }.root
    }

    override fun bindStrategy(controller: MenuController, adapter: ListController, loadViewGroup: ViewSwitchController) {
        // The first page decides the mode depending on whether it holds any items
        SimpleSt.StSetup<Int>(FeedItemType.FORTUNE_HISTORY_AUTHENTIC_ITEM) {
            // Only the first page does this; later pages come through setMore without touching the
            // mode, so whether the first page is non-empty decides it alone.
            fetchPagedHistory().also { modeChange(!it.result.isNullOrEmpty()) }
        }.apply {
            setMore(this@AuthenticItemHistoryFragment::fetchPagedHistory)
            bindTo(controller)
        }
    }

    /**
     * Page defaults to 0, which the first-page loader relies on when it calls this with no
     * argument.
     */
    private suspend fun fetchPagedHistory(page: Int? = 0): PagedRvModel<AuthenticItemPurchase> {
        return AuthenticFortuneDao.getItemPurchases(page)
    }

    private fun observeHistoryChanges() {
        viewModel.mode.observe(viewLifecycleOwner) {
            // Rebinds every row, since a mode change can affect how each one is drawn.
            loadController().adapter.notifyDataSetChanged()
        }
    }

    private fun modeChange(isEdit: Boolean) {
        // Runs on the main dispatcher, since it is called from inside the suspend page loader.
        launchInLifecycleScope(kotlinx.coroutines.Dispatchers.Main) {
            viewModel.reload(isEdit)
        }
    }

    private fun deleteHistory(history: List<AuthenticItemPurchase>, onSuccess: () -> Unit) {
        CoroutineProgressDialog(requireContext()).executeTask(
            { AuthenticFortuneDao.recordPurchaseIds(history) },
            onSuccess = { runOnDefault {onSuccess()} }
        )
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Example: range 2000, extent 800 and offset 600 give over 1200 and progress 0.5; at
            // the bottom, offset equals over and the progress is 1.
            val offset = recyclerView.computeVerticalScrollOffset()
            val extent = recyclerView.computeVerticalScrollExtent()
            val range = recyclerView.computeVerticalScrollRange()
            val over = (range - extent)
            // When the content fits (over 0) the progress is 0.
            viewModel.setScrollProgress(if (over > 0) (offset).toFloat() / over else 0f)
        }
    }

    private fun deleteAll() {
        // A null purchase list makes this a no-op; otherwise the whole list is sent for deletion,
        // and on success edit is stopped and the list reloads from the start.
        viewModel.purchases.value?.let {
            deleteHistory(it) {
                viewModel.stopEdit()
                loadController().refresh(LoadType.REFRESH)
            }
        }
    }

    private val deleteAction:()-> Unit = {
        ReviewDialog.confirmDelete(requireContext(), R.string.home_history_confirm_delete, ::deleteAll)
    }
}
