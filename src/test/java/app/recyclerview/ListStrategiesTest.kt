/*
 * Builds RvStrategy refresh, append and init strategies on a ListController whose row types are a
 * private enum. RecordingSwitch records the view states a load asks for. Refresh fills the list
 * and adds a MORE row when the hints carry a next page. Each append replaces that row with its
 * cards and adds another while a next page remains. Through Callbacks, loads are run by LoadType,
 * and the tests check the view-state sequence for an empty result and a failure. They also check
 * that each APPEND load is handed the next-page hint from the result before it.
 */
package app.recyclerview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.paging.SimplePagingHints
import app.paging.TypedItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner
import viewstate.LoadType

@RunWith(AndroidHostRunner::class)
class ListStrategiesTest {

    private enum class Row { CARD, MORE, PREVIOUS }

    /**
     * MORE and PREVIOUS are set as the append and prepend marker rows; only CARD rows carry data.
     */
    private fun listController() = ListController(mutableListOf()).apply {
        appendMode = Row.MORE
        prependMode = Row.PREVIOUS
    }

    private fun cards(vararg ids: Int) = ids.map { TypedItem(Row.CARD, it) }

    /**
     * createUnsafe builds a registry without main-thread checks, so the test can hold it at
     * RESUMED while running inside runBlocking.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private fun rowTypes(adapter: ListController) = (0 until adapter.itemCount).map { adapter.getItem(it).type }

    @Test
    fun appendReplacesTheLoadMoreRowAndAddsOneWhileMorePagesRemain() = runBlocking {
        val adapter = listController()
        val switch = RecordingSwitch()
        // A refresh with next-page hint 2 gives two cards and a MORE row, which the append below
        // replaces.
        RvStrategy.createRefreshStrategy(adapter, switch) {}
            .onSuccess(RvResult(cards(1, 2), SimplePagingHints(2, null)), adapter)
        assertEquals(listOf(Row.CARD, Row.CARD, Row.MORE), rowTypes(adapter))

        val append = RvStrategy.createAppendStrategy(adapter) {}
        append.onSuccess(RvResult(cards(3), SimplePagingHints(3, null)), adapter)
        assertEquals(listOf(Row.CARD, Row.CARD, Row.CARD, Row.MORE), rowTypes(adapter))

        // Null hints end paging: the MORE row goes and only the four cards remain, with values 1
        // to 4.
        append.onSuccess(RvResult(cards(4), SimplePagingHints(null, null)), adapter)
        assertEquals(listOf(1, 2, 3, 4), (0 until adapter.itemCount).map { adapter.getItem(it).value })
    }

    @Test
    fun refreshWithNoItemsShowsEmptyAndFailureOnEmptyListShowsError() = runBlocking {
        val adapter = listController()
        val switch = RecordingSwitch()
        val callbacks = Callbacks(owner, TypeInfoViewModel())
        callbacks.setStrategy(LoadType.INIT, RvStrategy.createInitStrategy(adapter, switch) {
            load = { _, _ -> RvResult(emptyList()) }
        })
        callbacks.setStrategy(LoadType.REFRESH, RvStrategy.createRefreshStrategy(adapter, switch) {
            load = { _, _ -> throw IllegalStateException("timeout") }
        })

        callbacks.run(LoadType.INIT, callbacks.getStrategy(LoadType.INIT)!!, adapter)
        callbacks.run(LoadType.REFRESH, callbacks.getStrategy(LoadType.REFRESH)!!, adapter)

        // INIT with no rows shows loading, then empty, then hides loading. The REFRESH failure
        // asks for no loading, reports the exception's message and hides loading again.
        assertEquals(listOf("loading", "empty", "hideLoading", "error:timeout", "hideLoading"), switch.calls)
    }

    @Test
    fun appendLoadsThePageTheLastResultPointedTo() = runBlocking {
        val adapter = listController()
        val switch = RecordingSwitch()
        val asked = mutableListOf<Any?>()
        val callbacks = Callbacks(owner, TypeInfoViewModel())
        callbacks.setStrategy(LoadType.INIT, RvStrategy.createInitStrategy(adapter, switch) {
            load = { hint, _ -> asked += hint; RvResult(cards(1), SimplePagingHints(2, null)) }
        })
        callbacks.setStrategy(LoadType.APPEND, RvStrategy.createAppendStrategy(adapter) {
            load = { hint, _ -> asked += hint; RvResult(cards(2), SimplePagingHints(3, null)) }
        })

        callbacks.run(LoadType.INIT, callbacks.getStrategy(LoadType.INIT)!!, adapter)
        callbacks.run(LoadType.APPEND, callbacks.getStrategy(LoadType.APPEND)!!, adapter)
        callbacks.run(LoadType.APPEND, callbacks.getStrategy(LoadType.APPEND)!!, adapter)

        // INIT is asked with a null hint and its result points to 2. The first APPEND gets 2 and
        // its result points to 3, so the second APPEND gets 3.
        assertEquals(listOf(null, 2, 3), asked)
    }
}
