/*
 * Drives a LoadStrategy built on a RecordingSwitch, which records each state it is asked to show
 * as a string. The tests check which state each result selects and when the content callback runs.
 */
package app.loadstate

import app.recyclerview.RecordingSwitch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner

@RunWith(AndroidHostRunner::class)
class LoadStrategyTest {

    @Test
    fun emptyResultShowsEmptyStateAndSkipsContent() = runBlocking {
        val switch = RecordingSwitch()
        val shown = mutableListOf<List<Int>>()
        val strategy = LoadStrategy.strategy<List<Int>>(switch) { onContent = { shown += it } }

        // The empty list shows "empty" and never reaches onContent, so shown ends up holding only
        // the second list.
        strategy.onSuccess(emptyList<Int>())
        strategy.onSuccess(listOf(1, 2))

        assertEquals(listOf(listOf(1, 2)), shown)
        assertEquals(listOf("empty", "content"), switch.calls)
    }

    @Test
    fun failureShowsErrorState() = runBlocking {
        val switch = RecordingSwitch()
        val strategy = LoadStrategy.strategy<String>(switch) { onContent = {} }

        strategy.onFailure(IllegalStateException("offline"))

        assertEquals(listOf("error:offline"), switch.calls)
    }
}
