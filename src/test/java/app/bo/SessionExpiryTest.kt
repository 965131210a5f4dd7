/*
 * Tests which server errors end or keep the login session, and which error kind ExceptionMapper
 * gives each failure. ApiRule sets up the app and a local server before each test and clears the
 * token afterwards. Each test therefore seeds its own session with LoginBO.updateToken, then reads
 * LoginBO.isLoggedIn and the next activity the application started.
 */
package app.bo

import app.api.ErrorEventListener
import app.dao.ApiRule
import app.dao.MyDao
import app.error2.ErrorResponseException
import app.error3.OwnerInfo
import jp.quatenex.linefortune.android.model.remote.ErrorResponse
import jp.quatenex.linefortune.android.page.launch.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** A6 and the error mapping the screens rest on. */
@RunWith(AndroidHostRunner::class)
class SessionExpiryTest {
    @get:Rule
    val api = ApiRule()

    /**
     * Builds the exception the client raises for a server error body. Its message is "m" plus the
     * code, so serverError(2002) carries "m2002", which the mapping test reads back as extra.
     */
    private fun serverError(code: Int) = ErrorResponseException(ErrorResponse.fromJson("{\"code\":$code,\"message\":\"m$code\"}"))

    @Test
    fun anExpiredSessionLogsOutAndRestartsFromTheLaunchScreen() {
        LoginBO.updateToken("oldSession")
        // Code 1002 is handed straight to the auth handler, with no network call involved.
        ErrorEventListener.handleAuthException(serverError(1002))
        assertFalse(LoginBO.isLoggedIn())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aTokenTheServerDoesNotKnowEndsTheSessionThroughTheClient() {
        LoginBO.updateToken("unknownSession")
        // Here the failure comes from a real call to the local server. The unknown token is
        // answered with code 1000, and the client logs out by itself, as the asserts after it
        // check.
        val failure = runCatching { runBlocking { MyDao.getCoinBalance() } }.exceptionOrNull()
        assertEquals(1000, (failure as ErrorResponseException).response.code)
        assertFalse(LoginBO.isLoggedIn())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun otherServerErrorsKeepTheSession() {
        LoginBO.updateToken("liveSession")
        ErrorEventListener.handleAuthException(serverError(2002))
        assertTrue(LoginBO.isLoggedIn())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        LoginBO.updateToken(null)
    }

    @Test
    fun failuresMapToTheirErrorKind() {
        val coins = ExceptionMapper.toError(serverError(2002))
        assertEquals(OwnerInfo.INSUFFICIENT_COIN, coins.type)
        assertEquals("m2002", coins.extra)
        assertEquals(OwnerInfo.NETWORK, ExceptionMapper.toError(java.net.ConnectException()).type)
        // An HTTP 503 with an empty body has no server error body to read, yet it still maps to
        // MAINTENANCE.
        val maintenance = HttpException(Response.error<Any>(503, "".toResponseBody()))
        assertEquals(OwnerInfo.MAINTENANCE, ExceptionMapper.toError(maintenance).type)
        assertEquals(OwnerInfo.UNKNOWN, ExceptionMapper.toError(IllegalStateException("x")).type)
    }
}
