/*
 * Starts a small StatefulActivity through Robolectric and counts how often its load function runs.
 * The load returns a string numbered by the call count, so the text passed to the content callback
 * shows which call produced it.
 */
package app.loadstate

import android.os.Looper
import jp.quatenex.linefortune.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import jp.quatenex.linefortune.android.AndroidHostRunner
import org.robolectric.Shadows.shadowOf
import viewstate.ViewSwitchController

@RunWith(AndroidHostRunner::class)
class StatefulActivityFirstLoadTest {

    class FeedScreen : StatefulActivity() {
        var loads = 0
        var shown: String? = null
        override val layoutId = R.layout.activity_rv
        override fun createLoadViews() = StateController.LoadViews(
            requireViewById(R.id.container), requireViewById(R.id.content), findViewById(R.id.progress), null
        )
        override fun bindViews(stateController: StateController, viewSwitch: ViewSwitchController) {
            // loads is incremented before the string is built, so the first call gives "page 1"
            // and a second call gives "page 2".
            stateController.loadStrategy({ loads++; "page $loads" }, { shown = it })
        }
    }

    @Test
    fun openingTheScreenRunsTheFirstLoadOnce() {
        val screen = Robolectric.buildActivity(FeedScreen::class.java).setup().get()
        // The load result is delivered through the main looper, so the looper is idled before the
        // fields are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, screen.loads)
        assertEquals("page 1", screen.shown)
    }

    @Test
    fun reloadFetchesAgainRatherThanShowingTheHeldPage() {
        val screen = Robolectric.buildActivity(FeedScreen::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        screen.reload()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("page 2", screen.shown)
    }
}
