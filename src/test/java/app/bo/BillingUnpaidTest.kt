package app.bo

import android.app.Activity
import app.dao.ApiRule
import app.dao.AuthenticFortuneDao
import app.dao.MyDao
import com.linecorp.billing.google.api.LineBillingResponseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import jp.quatenex.linefortune.android.AndroidHostRunner
import java.util.concurrent.TimeUnit

/**
 * H4/K3: a coin package is reserved with the server, the purchase goes through the app's Play Billing client
 * (PlayBillingClientImpl, which finds no store here), the store answers unpaid and no coins are added.
 */
@RunWith(AndroidHostRunner::class)
class BillingUnpaidTest {
    @get:Rule
    val api = ApiRule()

    @Test
    fun unpaidPurchaseAddsNoCoins() {
        api.login("line-buyer")
        val before = runBlocking { MyDao.getCoinBalance().totalCoin }
        val item = runBlocking { AuthenticFortuneDao.getCoinPurchasables().result!!.coinList.first() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the coin screen runs it: off the main thread, whose looper delivers the billing client's answers.
        @Suppress("OPT_IN_USAGE")
        val purchase = GlobalScope.async(Dispatchers.IO) { BillingBO.purchaseCoinUsingGoogleIap(activity, item, 5_000L) }
        val end = System.currentTimeMillis() + 10_000
        while (!purchase.isCompleted && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val result = runBlocking { purchase.await() }
        assertFalse(result.isSuccess())
        assertEquals(LineBillingResponseStatus.BILLING_UNAVAILABLE, result.getResponseStatus())
        // PlayBillingClientImpl's answer when the Play Billing Library finds no billing service.
        assertEquals("Google billing library is not connected. try again.", result.getDebugMessage())
        assertTrue(result.getPurchaseParams()!!.orderId.isNotEmpty())
        assertEquals(before, runBlocking { MyDao.getCoinBalance().totalCoin })
    }
}
