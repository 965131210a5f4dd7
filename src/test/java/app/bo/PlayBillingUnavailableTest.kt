/*
 * Checks that BillingManager, run under Robolectric where no store service exists, answers its
 * connection attempt with a response code other than OK. The callback stores the code in an
 * AtomicReference, and the loop below polls that reference.
 */
package app.bo

import app.billing2.BillingManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicReference

/** K3: the Play Billing stack connects to a device without the store and gets no OK (nothing can be paid). */
@RunWith(AndroidHostRunner::class)
class PlayBillingUnavailableTest {
    @Test
    fun setupWithoutTheStoreIsNotOk() {
        val manager = BillingManager(RuntimeEnvironment.getApplication()) { _, _ -> }
        val answer = AtomicReference<Int>()
        manager.startConnection { answer.set(it.billingResult.responseCode) }
        val end = System.currentTimeMillis() + 10_000
        // A null reference means no answer yet. The main looper is idled on each pass so queued
        // callbacks can run. The ten-second deadline ends the wait, so a missing answer fails the
        // null check instead of hanging the test.
        while (answer.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertNotNull("no setup answer", answer.get())
        assertNotEquals(BillingResponseCode.OK, answer.get())
    }
}
