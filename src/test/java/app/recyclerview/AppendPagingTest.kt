package app.recyclerview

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

    private fun listWithMoreRow() = ListController(
        arrayListOf(TypedItem(FeedItemType.KEYWORDS_ITEM, "a"), TypedItem(FeedItemType.APPEND_MORE, ""))
    ).apply { appendMode = FeedItemType.APPEND_MORE }

    private fun types(list: ListController) = (0 until list.itemCount).map { list.getItem(it).type }

    @Test
    fun nextPageGoesBeforeANewMoreRowWhileTheServerHasMore() = runBlocking {
        val list = listWithMoreRow()
        val page = RvResult(listOf(TypedItem(FeedItemType.KEYWORDS_ITEM, "b")), SimplePagingHints(2, null))

        AppendStrategy(list).onSuccess(page, list)

        assertEquals(listOf("a", "b"), (0..1).map { list.getItem(it).value })
        assertEquals(listOf(FeedItemType.KEYWORDS_ITEM, FeedItemType.KEYWORDS_ITEM, FeedItemType.APPEND_MORE), types(list))
    }

    @Test
    fun lastPageLeavesNoMoreRow() = runBlocking {
        val list = listWithMoreRow()
        val page = RvResult(listOf(TypedItem(FeedItemType.KEYWORDS_ITEM, "b")), SimplePagingHints<Int>(null, null))

        AppendStrategy(list).onSuccess(page, list)

        assertEquals(listOf(FeedItemType.KEYWORDS_ITEM, FeedItemType.KEYWORDS_ITEM), types(list))
    }
}
