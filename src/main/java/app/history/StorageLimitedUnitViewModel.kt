/*
 * Shows a paged list of authentic unit offers on a MenuController, where rows 0 to 2 (a header, a
 * card and a footer) all show one shared page of offers held in currentPage. bindController must
 * run first: it sets the controller, fills currentPage from the list endpoint and sets up paging
 * through the page endpoint. onCollapsed reloads the shared page from page 0, and onExpanded
 * appends the page named by nextHint. Both hand their fetch to observers of state as a
 * LimitedUnitGetTask, then rewrite rows 0 to 2 on the main thread.
 */
package app.history

import androidx.lifecycle.LiveData
import app.util2.runOnMain
import app.dao.MyDao
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer
import java.util.concurrent.atomic.AtomicReference
import app.lifecycle.SingleEventLiveData
import app.paging.TypedItem
import app.recyclerview.MenuController
import app.recyclerview.TypeInfoViewModel
import app.animation.InviteState
import app.recyclerview.strategy.SimpleSt
import app.page.FeedItemType
import app.widget.CoroutineProgressDialog

class StorageLimitedUnitViewModel : TypeInfoViewModel() {
    companion object

    private lateinit var controller: MenuController
    private val onExpandedAction = { onExpanded() }
    private val onCollapsedAction = { onCollapsed() }
    /**
     * Each value carries a task for an observer to run; only the read-only state view is public.
     */
    private val dataChannel = SingleEventLiveData<InviteState>()
    val state: LiveData<InviteState> = dataChannel
    /**
     * Null until the init step in bindController sets it, so onExpanded and onCollapsed rely on
     * that step having run.
     */
    private val currentPage: AtomicReference<PagedRvModel<AuthenticUnitOffer>> =
        AtomicReference()

    // Puts the offers of `append` in front of the offers of `dist` and returns `dist`.
    private fun mergePages(
        dist: PagedRvModel<AuthenticUnitOffer>,
        append: PagedRvModel<AuthenticUnitOffer>
    ): PagedRvModel<AuthenticUnitOffer> =
        dist.apply {
            // Both results must be non-null or !! throws; dist is changed in place, so it keeps
            // its own fields such as nextHint.
            result = (append.result!! + result!!)
        }

    private suspend fun fetchPage(page: Int? = 0): PagedRvModel<AuthenticUnitOffer> {
        return MyDao.getAuthenticUnitOfferPage(
            page
        )
    }

    private suspend fun fetchNextPage(page: Int? = 0): PagedRvModel<AuthenticUnitOffer> {
        return MyDao.getAuthenticUnitOfferList(
            page
        )
    }

    fun bindController(controller: MenuController) {
        this.controller = controller
        val strategy = SimpleSt.StSetup<Int>(FeedItemType.LIMITED_UNIT_HISTORY_ITEM)
        strategy.setInit {
            // Stored before the strategy's own first page is fetched, so the mapper below already
            // finds currentPage set.
            fetchNextPage().apply {
                currentPage.set(this)
            }
            fetchPage()
        }.withMapper { model, editor ->
            val result = model.result
            // An empty first page adds no rows; otherwise all three rows point at the same
            // currentPage object and differ only in type.
            if (result.isNullOrEmpty()) {
                editor
            } else {
                editor.setItemType(FeedItemType.LIMITED_UNIT_ITEM_HEADER)
                editor.insertItem(0, currentPage.get())
                editor.setItemType(FeedItemType.LIMITED_UNIT_CARD)
                editor.insertItem(1, currentPage.get())
                editor.setItemType(FeedItemType.LIMITED_UNIT_ITEM_FOOTER)
                editor.insertItem(2, currentPage.get())
            }
        }
        strategy.setMore {
            // Later pages come from the page endpoint, not the list endpoint behind currentPage.
            fetchPage(it)
        }
        strategy.bindTo(controller)
    }

    fun onCollapsed() {
        dataChannel.setValue(InviteState.LimitedUnitGetTask({
            fetchNextPage(0)
        }, {
            runOnMain {
                // Page 0 replaces the shared page outright, dropping any offers that onExpanded
                // appended.
                currentPage.set(it)
                controller.adapter.setItem(0,
                    TypedItem(value = currentPage.get(), type = FeedItemType.LIMITED_UNIT_ITEM_HEADER))
                controller.adapter.setItem(1,
                    TypedItem(value = currentPage.get(), type = FeedItemType.LIMITED_UNIT_CARD))
                controller.adapter.setItem(2,
                    TypedItem(value = currentPage.get(), type = FeedItemType.LIMITED_UNIT_ITEM_FOOTER))
                controller.adapter.notifyDataSetChanged()
                controller.recyclerView.smoothScrollToPosition(0)
            }
        }, CoroutineProgressDialog.ERROR_TASK_TOAST))
    }

    fun onExpanded() {
        // When nextHint is null nothing is emitted, which ends expansion.
        currentPage.get().nextHint?.let { page ->
            dataChannel.setValue(InviteState.LimitedUnitGetTask({
                fetchNextPage(page)
            }, {
                runOnMain {
                    // The fetched page is dist: current offers [a, b] plus fetched [c] give [a, b,
                    // c], with the fetched page's nextHint carried forward.
                    currentPage.set(mergePages(it, currentPage.get()))
                    controller.adapter.setItem(0,
                        TypedItem(value = currentPage.get(), type = FeedItemType.LIMITED_UNIT_ITEM_HEADER))
                    controller.adapter.setItem(1,
                        TypedItem(value = currentPage.get(), type = FeedItemType.LIMITED_UNIT_CARD))
                    controller.adapter.setItem(2,
                        TypedItem(value = currentPage.get(), type = FeedItemType.LIMITED_UNIT_ITEM_FOOTER))
                    controller.adapter.notifyDataSetChanged()
                }
            }, CoroutineProgressDialog.ERROR_TASK_TOAST))
        }
    }
}
