/*
 * Drives a paged offer list whose first three rows, a header, a card and a footer, all show one
 * shared page held in currentPage. setupStrategies must run first: it stores the controller and
 * binds a strategy whose init step fills currentPage. onCollapsed and onExpanded emit a load task
 * on state, and the task's result callback replaces or extends currentPage on the main thread,
 * then rewrites rows 0 to 2.
 */
package app.history

import androidx.lifecycle.LiveData
import app.util2.runOnMain
import app.dao.MyDao
import app.lifecycle.SingleEventLiveData
import app.page.FeedItemType
import app.recyclerview.MenuController
import app.recyclerview.TypeInfoViewModel
import app.recyclerview.strategy.SimpleSt
import app.widget.CoroutineProgressDialog
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer
import app.paging.TypedItem
import app.animation.InviteState
import java.util.concurrent.atomic.AtomicReference

class StorageLimitedMenuViewModel : TypeInfoViewModel() {
    private lateinit var controller: MenuController
    private val onExpand: () -> Unit = ::onExpanded
    private val onCollapse: () -> Unit = ::onCollapsed

    private val stateChannel = SingleEventLiveData<InviteState>()
    val state: LiveData<InviteState> = stateChannel
    /**
     * Null until the init step of setupStrategies runs, and onExpanded reads it without a null
     * check.
     */
    private val currentPage = AtomicReference<PagedRvModel<AuthenticItemOffer>>()

    // Appends the items of the fresh page after the already loaded ones
    private fun mergePages(
        fresh: PagedRvModel<AuthenticItemOffer>,
        loaded: PagedRvModel<AuthenticItemOffer>
    ): PagedRvModel<AuthenticItemOffer> {
        // Changes and returns fresh, so fresh's nextHint is kept: loaded [a, b] plus fresh [c]
        // gives [a, b, c] with fresh's hint. Both results must be non-null.
        fresh.result = loaded.result!! + fresh.result!!
        return fresh
    }

    private suspend fun loadFirstPage(page: Int? = 0): PagedRvModel<AuthenticItemOffer> {
        return MyDao.getAuthenticItemOfferPage(page)
    }

    private suspend fun loadNextPage(page: Int? = 0): PagedRvModel<AuthenticItemOffer> {
        return MyDao.getAuthenticItemOfferList(page)
    }

    fun setupStrategies(controller: MenuController) {
        this.controller = controller
        SimpleSt
            .StSetup<Int>(FeedItemType.LIMITED_MENU_HISTORY_ITEM)
            .apply {
                setInit {
                    // Page 0 of the list call is stored for the three fixed rows before the paged
                    // call's first page goes back to the strategy.
                    val fetch = loadNextPage()
                    currentPage.set(fetch)
                    loadFirstPage()
                }.withMapper { model, items ->
                    val page = model.result
                    // A null or empty first page returns the items unchanged, so no header, card
                    // or footer rows are added.
                    if (page.isNullOrEmpty()) {
                        return@withMapper items
                    }
                    // Set current page to item
                    items.setItemType(FeedItemType.LIMITED_MENU_ITEM_HEADER)
                    items.insertItem(0, currentPage.get())
                    items.setItemType(FeedItemType.LIMITED_MENU_CARD)
                    items.insertItem(1, currentPage.get())
                    items.setItemType(FeedItemType.LIMITED_MENU_ITEM_FOOTER)
                    items.insertItem(2, currentPage.get())
                }
                setMore {
                    loadFirstPage(it)
                }
                bindTo(controller)
            }
    }

    /**
     * Resets the fixed rows to page 0 and scrolls to the top, so controller must already be set by
     * setupStrategies.
     */
    fun onCollapsed() {
        stateChannel.setValue(InviteState.LimitedMenuGetTask({
            loadNextPage(0)
        }, {
            runOnMain {
                currentPage.set(it)

                controller.adapter.apply {
                    setItem(0, TypedItem(type = FeedItemType.LIMITED_MENU_ITEM_HEADER, value = currentPage.get()))
                    setItem(1, TypedItem(type = FeedItemType.LIMITED_MENU_CARD, value = currentPage.get()))
                    setItem(2, TypedItem(type = FeedItemType.LIMITED_MENU_ITEM_FOOTER, value = currentPage.get()))
                }
                controller.adapter.notifyDataSetChanged()
                controller.recyclerView.scrollToPosition(0)
            }
        }, CoroutineProgressDialog.ERROR_TASK_TOAST))
    }

    fun onExpanded() {
        // A null hint means there is no further page, so no task is emitted.
        val nextPage = currentPage.get().nextHint
        if (nextPage != null) {
            stateChannel.setValue(InviteState.LimitedMenuGetTask({
                loadNextPage(nextPage)
            }, {
                runOnMain {
                    // Appends the new items to the ones already shown and, unlike onCollapsed,
                    // leaves the scroll position alone.
                    currentPage.set(mergePages(it, currentPage.get()))

                    controller.adapter.apply {
                        setItem(0, TypedItem(type = FeedItemType.LIMITED_MENU_ITEM_HEADER, value = currentPage.get()))
                        setItem(1, TypedItem(type = FeedItemType.LIMITED_MENU_CARD, value = currentPage.get()))
                        setItem(2, TypedItem(type = FeedItemType.LIMITED_MENU_ITEM_FOOTER, value = currentPage.get()))
                    }
                    controller.adapter.notifyDataSetChanged()
                }
            }, CoroutineProgressDialog.ERROR_TASK_TOAST))
        }
    }

    companion object
}
