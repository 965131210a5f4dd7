package app.dao

import app.bo.LoginBO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner

/** The current API's calls, answered by the server replacement and read with the app's models. */
@RunWith(AndroidHostRunner::class)
class DaoJobsTest {
    @get:Rule
    val api = ApiRule()

    /** A3: the LINE token is exchanged for the app's session, which every later call sends. */
    @Test
    fun loginKeepsTheSessionForLaterCalls() {
        val info = api.login("line-user-1")
        assertTrue(info.memberSession.isNotEmpty())
        assertEquals(info.memberSession, LoginBO.getAccessToken())
        assertEquals(info.userKey, LoginBO.getUserId())
        assertEquals("the same LINE user is the same app user", info.userKey, api.login("line-user-1").userKey)
        assertNotEquals(info.userKey, api.login("line-user-2").userKey)
    }

    /** H2 + C1: the birthday saved with the profile gives today's horoscope. */
    @Test
    fun profileBirthdayGivesTodaysHoroscope() = runBlocking {
        api.login("line-user-3")
        MyDao.updateProfile(MyDao.getMyProfile().apply { firstName = "Hanako"; birthDay = org.threeten.bp.LocalDate.parse("1990-05-17") })
        assertEquals("Hanako", MyDao.getMyProfile().firstName)
        val today = HomeDao.getTodayFortuneOfTheDay()
        assertEquals("1990-05-17", today.body.birthday.toString())
        assertTrue(today.body.totalDescription.isNotEmpty())
    }

    /** H5: a new user holds the welcome coins; the balance adds up. */
    @Test
    fun coinBalanceOfANewUser() = runBlocking {
        api.login("line-user-4")
        val balance = MyDao.getCoinBalance()
        assertTrue(balance.totalCoin > 0)
        assertEquals(balance.freeCoin + balance.paidCoin, balance.totalCoin)
    }
}
