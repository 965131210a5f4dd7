/*
 * Shows the paged history of talk item purchases as a refreshable list. bindStrategy registers a
 * setup whose first load fetches page 0 and whose later loads fetch the page key the list passes
 * in, both from WelreNoDao.getItemPurchases. Each response goes through a mapper that appends a
 * single footer item once a non-empty page reports no next page. A review-submit event triggers
 * refresh(), reloading the list.
 */
package valnovia

import android.os.Bundle
import android.view.View
import app.dao.WelreNoDao
import app.databinding.BooleanIntegerBinding
import app.event.EventCategory
import app.event.ReviewSubmitEvent
import eventbus.observeEventType
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkItemPurchase
import app.page.FeedItemType
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.MenuEditor
import app.recyclerview.strategy.SimpleSt
import app.ui.dimen.bindToFragment as bind
import app.ui.dimen.inflateForFragment as inflate
import viewstate.ViewSwitchController

class TalkItemHistoryFragment : RefreshListFragment() {

    override val layoutId: Int = R.layout.fr_fortune_history


    override fun onPause() {
        super.onPause()
        observeEventType(
            EventCategory.REVIEW_SUBMIT,
            ReviewSubmitEvent::class.java
        ) { refresh() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind<androidx.databinding.ViewDataBinding>(view)
    }

    /**
     * The returned lambda inflates a new empty-history view on every call, with the no-history
     * string id passed to setCount.
     */
    override fun provideLoadingView(): () -> View = {
        inflate<BooleanIntegerBinding>(layoutRes = R.layout.vh_fortune_item_history_empty).apply {
            setCount(R.string.historytalkfortune_desc_nohistory)
            setEnabled(true)
        }.root
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        // Both the init and the more branch use the Int page key type, matching fetchPage's
        // parameter.
        SimpleSt.StSetup<Int>(FeedItemType.FORTUNE_HISTORY_TALK_ITEM).apply {
            setInit { fetchPage() }.addFooterWhenEmpty()
            setMore { fetchPage(it) }.addFooterWhenLast()
            bindTo(controller)
        }
    }

    /**
     * Switches the editor's item type to the footer type before adding the Unit placeholder, so
     * the added item is typed as the footer rather than as a history item.
     */
    private fun MenuEditor.addFooter(): MenuEditor {
        setItemType(FeedItemType.FORTUNE_HISTORY_TALK_ITEM_FOOTER)
        return addItem(Unit)
    }

    /**
     * Without an argument the page is 0, which is how the initial load calls it.
     */
    private suspend fun fetchPage(page: Int? = 0) = WelreNoDao.getItemPurchases(page)

    // The footer is added only after the last non-empty page.
    private fun SimpleSt.SimpleInit<PagedRvModel<TalkItemPurchase>, Int>.addFooterWhenEmpty() =
        withMapper { response, editor ->
            if (response.result.isNullOrEmpty()) editor else if (response.hasNext) editor else editor.addFooter()
        }

    /**
     * Example: an empty page, or one with hasNext true, leaves the editor unchanged, while a page
     * with items and hasNext false returns the editor with the footer added.
     */
    private fun SimpleSt.SimpleMore<PagedRvModel<TalkItemPurchase>, Int>.addFooterWhenLast() =
        withMapper { response, editor ->
            if (response.result.isNullOrEmpty()) editor else if (response.hasNext) editor else editor.addFooter()
        }
}
