/*
 * Checks that an APPEND update moves only the holder's next-page hint and leaves the previous-page
 * hint that INIT stored.
 */
package app.paging

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner
import viewstate.LoadType

@RunWith(AndroidHostRunner::class)
class HintHolderTest {

    @Test
    fun appendMovesOnlyTheNextPageHint() {
        val hints = HintHolder.create(Int::class.javaObjectType)
        hints.updateHints(LoadType.INIT, SimplePagingHints(2, 0) as PagingHints<Int>)

        hints.updateHints(LoadType.APPEND, SimplePagingHints(3, 99) as PagingHints<Int>)

        assertEquals(3, hints[LoadType.APPEND])
        // The 99 in the appended hints is not taken, so PREPEND keeps INIT's 0.
        assertEquals(0, hints[LoadType.PREPEND])
    }
}
