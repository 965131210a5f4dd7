/*
 * Builds the error view for an IOException through ErrorViewFactory.errorViewBinder, then checks
 * that its reload view is visible and that one click calls the screen's onRetry once.
 */
package app.ui.widget

import android.view.View
import org.robolectric.RuntimeEnvironment
import app.error3.AppBarState
import app.ui.widget.ErrorViewFactory
import jp.quatenex.linefortune.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner
import java.io.IOException

@RunWith(AndroidHostRunner::class)
class ErrorViewRetryTest {

    @Test
    fun networkErrorOffersReloadThatRetriesTheScreen() {
        var retries = 0
        val screen = object : AppBarState { override fun onRetry() { retries++ } }
        val context = RuntimeEnvironment.getApplication()

        // errorViewBinder returns a function, which is called here with null and the network error
        // to get the view.
        val errorView = ErrorViewFactory.errorViewBinder(context, screen)(null, IOException("no route"))
        val reload = errorView.findViewById<View>(R.id.tv_error_reload)

        assertEquals(View.VISIBLE, reload.visibility)
        reload.performClick()
        assertEquals(1, retries)
    }
}
