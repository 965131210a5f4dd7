/*
 * Shows the newest authentic fortune items as a paged list that can be headed by experts.
 * bindStrategy sets up the first load, which fetches recommended experts into latestItems and then
 * the first page of items. It also sets a mapper that puts those experts on top when the view
 * model's followed flag is true, and a loader for later pages. onRetry, the first-load failure
 * path and the mapper share the loading flag, so a second retry cannot start while one is running.
 */
package app.authentic

import android.view.View
import app.dao.AuthenticFortuneDao
import ui.filter.FilterSheetFragment
import app.ui.widget.LoadingViewFactory
import app.page.FeedItemType
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemsFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import viewstate.ViewSwitchController
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class LatestAuthenticItemsFragment : AuthenticItemsFragment() {

    override val itemType: FeedItemType get() = listType

    private var listType = FeedItemType.AUTHENTIC_FORTUNE_ITEM

    // Set while a retry is running; cleared once the items are appended or the fetch fails.
    private val loading = AtomicBoolean(false)

    // Followed experts, put above the items when the followed filter is on.
    private val latestItems: AtomicReference<PagedRvModel<AuthenticExpert>> = AtomicReference()

    override fun observeFilter() {
        super.observeFilter()

        // readFollowed passes this value to every fetch, so each change reloads the list with the
        // new flag.
        viewModel.getSortUnset().observe(viewLifecycleOwner) {
            refresh()
        }
    }

    override fun provideLoadingView(): () -> View {
        val context = requireContext()

        // category may be null, in which case a null id is passed.
        return LoadingViewFactory.emptyViewSupplierWithId(
            context,
            LatestAuthenticItemsFragment::class.java,
            category?.id
        )
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController,
    ) {
        SimpleSt.StSetup<Int>(itemType).apply {
            setInit {
                try {
                    // Experts are stored before the items are fetched, so latestItems is already
                    // set when the mapper handles this result.
                    fetchLatestItems().also {
                        latestItems.set(it)
                    }
                    fetchItems(category, filter = filter, followedLabel = readFollowed())
                } catch (e: Throwable) {
                    // A failure in either fetch clears the flag so onRetry can reload again, and
                    // the rethrow still hands the error to the list.
                    loading.set(false)
                    throw e
                }
            }.withMapper { data, editor ->
                if (data.totalCount > 0 && readFollowed() == true) {
                    editor.setItemType(FeedItemType.AUTHENTIC_EXPERT_FOLLOWED)
                    latestItems.get().asList().forEachIndexed { i, e -> editor.insertItem(i, e) }
                }
                loading.set(false)
                editor
            }
            // Later pages keep the category and filter and read the flag again when each page is
            // requested.
            setMore { page ->
                fetchItems(category, page, filter, readFollowed())
            }
        }.bindTo(controller)
    }

    override val onRefresh: () -> Unit
        get() = {
            FilterSheetFragment.newInstance().show(childFragmentManager, null)
        }

    override val onRetry: () -> Unit
        get() = {
            if (!loading.getAndSet(true)) {
                reload()
            }
        }

    private suspend fun fetchLatestItems(page: Int? = null): PagedRvModel<AuthenticExpert> {
        return AuthenticFortuneDao.getRecommendedExperts(page)
    }

    private suspend fun fetchItems(
        category: AuthenticTopCategory?,
        page: Int? = null,
        filter: AuthenticItemsFilter? = null,
        followedLabel: Boolean? = null,
    ): PagedRvModel<AuthenticFortuneItem> {
        return AuthenticFortuneDao.getCategoryItemsByFilter(category, page, filter, followedLabel)
    }

    private fun readFollowed(): Boolean? {
        // The LiveData value is null until one has been set.
        return viewModel.getSortUnset().value
    }

}
