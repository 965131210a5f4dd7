/*
 * Runs AppendStrategy.onSuccess on a list that ends in a load-more row, and checks where the
 * page's rows land and what the adapter reports. When the hints give a next page, the new rows go
 * after the existing cards and a fresh more row follows them. When both hints are null, the more
 * row goes, and observers see one removal followed by one insertion at the same position.
 */
package app.recyclerview

import androidx.recyclerview.widget.RecyclerView
import app.page.FeedItemType
import app.paging.SimplePagingHints
import app.paging.TypedItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner

@RunWith(AndroidHostRunner::class)
class AppendPagingTest {

    /**
     * The list starts with one card, "a", and the more row; appendMode names APPEND_MORE as the
     * row type that marks more to load.
     */
    private fun listWithMoreRow() = ListController(
        arrayListOf(TypedItem(FeedItemType.KEYWORDS_ITEM, "a"), TypedItem(FeedItemType.APPEND_MORE, ""))
    ).apply { appendMode = FeedItemType.APPEND_MORE }

    private fun types(list: ListController) = (0 until list.itemCount).map { list.getItem(it).type }

    @Test
    fun nextPageGoesBeforeANewMoreRowWhileTheServerHasMore() = runBlocking {
        val list = listWithMoreRow()
        val page = RvResult(listOf(TypedItem(FeedItemType.KEYWORDS_ITEM, "b")), SimplePagingHints(2, null))

        AppendStrategy(list).onSuccess(page, list)

        // The first hint, 2, is a next page, so a more row stays at the end: "a", then "b", then
        // the more row.
        assertEquals(listOf("a", "b"), (0..1).map { list.getItem(it).value })
        assertEquals(listOf(FeedItemType.KEYWORDS_ITEM, FeedItemType.KEYWORDS_ITEM, FeedItemType.APPEND_MORE), types(list))
    }

    @Test
    fun lastPageLeavesNoMoreRow() = runBlocking {
        val list = listWithMoreRow()
        val page = RvResult(listOf(TypedItem(FeedItemType.KEYWORDS_ITEM, "b")), SimplePagingHints<Int>(null, null))
        // What the list view is told, which must match the rows: else it fails as it lays them out.
        val told = mutableListOf<String>()
        // The observer is registered before onSuccess so that it records every notification the
        // append sends.
        list.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told += "removed $positionStart+$itemCount" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += "inserted $positionStart+$itemCount" }
        })

        AppendStrategy(list).onSuccess(page, list)

        assertEquals(listOf(FeedItemType.KEYWORDS_ITEM, FeedItemType.KEYWORDS_ITEM), types(list))
        // the more row at 1 goes, the page's one row comes at 1
        assertEquals(listOf("removed 1+1", "inserted 1+1"), told)
    }
}
