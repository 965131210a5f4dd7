package app.bo

import android.app.Activity
import app.dao.ApiRule
import app.dao.AuthenticFortuneDao
import app.dao.MyDao
import com.linecorp.billing.google.api.LineBillingResponseStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import jp.quatenex.linefortune.android.AndroidHostRunner

/** H4: a coin package is reserved with the server, the store answers unpaid and no coins are added. */
@RunWith(AndroidHostRunner::class)
class BillingUnpaidTest {
    @get:Rule
    val api = ApiRule()

    @Test
    fun unpaidPurchaseAddsNoCoins() = runBlocking {
        api.login("line-buyer")
        val before = MyDao.getCoinBalance().totalCoin
        val item = AuthenticFortuneDao.getCoinPurchasables().result!!.coinList.first()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = BillingBO.purchaseCoinUsingGoogleIap(activity, item, 5_000L)
        assertFalse(result.isSuccess())
        assertEquals(LineBillingResponseStatus.BILLING_UNAVAILABLE, result.getResponseStatus())
        assertTrue(result.getPurchaseParams()!!.orderId.isNotEmpty())
        assertEquals(before, MyDao.getCoinBalance().totalCoin)
    }
}
