/*
 * Runs a local collector on the port of the app's analytics URL and initialises the tracking SDK.
 * It logs two events, then polls the collector until it reports both received or a deadline
 * passes.
 */
package app.analytics

import android.net.Uri
import jp.quatenex.linefortune.android.R
import app.analytics.events.ClientEvent
import app.analytics.events.ResumeEvent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.FortuneServer

/** I6: an app event logged through EventSender reaches the collector (the server replacement). */
@RunWith(AndroidHostRunner::class)
class EventDeliveryTest {
    @Test
    fun pageViewReachesTheCollector() {
        val app = RuntimeEnvironment.getApplication()
        // The port comes from the same URL string the SDK sends to, so events arrive at this local
        // server.
        val server = FortuneServer.start(Uri.parse(app.getString(R.string.analytics_collector_url)).port)
        try {
            TrackingSdk.init(app, "example_app", "exampleapp", "7.6.0", "beta", BuildType.BETA, "JP", "user-1")
            // This resume event plus the page view below make two events, the number the loop
            // waits for.
            EventSender.logEvent(ResumeEvent.Builder().build())
            EventSender.logEvent(ClientEvent.Builder("talk/experts/online").pagePath("talk/experts/online").eventName("page_view").build())
            // The wait is capped at 15 seconds so that a lost event fails the test instead of
            // hanging it.
            val end = System.currentTimeMillis() + 15_000
            var received = 0
            while (System.currentTimeMillis() < end && received < 2) {
                // Idling the main looper runs work the SDK posted to the main thread, which would
                // otherwise never execute.
                ShadowLooper.idleMainLooper()
                Thread.sleep(100)
                // The count is parsed from the "received" field of the /settings response; if that
                // field is missing, !! fails the test.
                received = Regex("\"received\":(\\d+)").find(java.net.URL(server.baseUrl() + "/settings").readText())!!.groupValues[1].toInt()
            }
            assertTrue("events did not reach the collector: $received", received >= 2)
        } finally {
            // Stopping in finally frees the port even when an assertion or a parse fails.
            server.stop()
        }
    }
}
