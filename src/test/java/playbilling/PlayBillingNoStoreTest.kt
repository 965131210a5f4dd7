/*
 * Builds PlayBillingClientImpl in a Robolectric environment and checks how it behaves with no
 * store. Setup should report SERVICE_NOT_CONNECTED. A purchase launched afterwards should answer
 * with a PREPARE event carrying the same error and the requested product. Both answers come
 * through callbacks, so awaitMain polls the main looper for them.
 */
package playbilling

import android.app.Activity
import android.os.Looper
import app.billing3.PurchaseInfo2
import billingapi.BillingEvent
import billingapi.ErrorType
import billingapi.EventType
import billingapi.ServerType
import billingapi.SetupResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import jp.quatenex.linefortune.android.AndroidHostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K3: with no store on the device the billing stack sets up unconnected and a purchase answers unpaid (not connected). */
@RunWith(AndroidHostRunner::class)
class PlayBillingNoStoreTest {
    /**
     * Up to 250 rounds: idle the main looper, return the value once it is non-null, otherwise
     * sleep 20 ms. Waits at least 5 seconds before giving up with null, which the callers' !!
     * turns into an exception.
     */
    private fun <T> awaitMain(get: () -> T?): T? {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun purchaseWithoutStoreIsRefused() {
        val client = PlayBillingClientImpl(RuntimeEnvironment.getApplication(), true, ServerType.BETA, false, "")
        var setup: SetupResult? = null
        var event: BillingEvent? = null
        // Setup reports through the first callback and billing events through the second; both are
        // stored in the locals read by awaitMain.
        client.setup("user-hash", { setup = it }, { event = it })
        assertEquals(ErrorType.SERVICE_NOT_CONNECTED, awaitMain { setup }!!.errorType)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The purchase is launched even though setup did not connect; its refusal arrives as an
        // event.
        client.launchPurchase(activity, PurchaseInfo2.InAppPurchaseInfo("coin_320", "order-1", "data"))
        val answer = awaitMain { event }!!
        assertEquals(EventType.PREPARE, answer.eventType)
        assertEquals(ErrorType.SERVICE_NOT_CONNECTED, answer.errorType)
        assertEquals(listOf("coin_320"), answer.products)
    }
}
