/*
 * Keeps the user's login state. The access token and tracking key live in UserCredentialStore, and
 * every token change through updateToken is mirrored into a WebView cookie for the configured web
 * host. refreshIfNeeded asks the shared LINE API client for a new token once seven days have
 * passed since the last recorded refresh, syncs it through LoginDao inside runOnIo and stores the
 * new refresh time. logout clears the token, posts SessionExpiredEvent and starts LaunchActivity.
 */
package app.bo

import app.dao.LoginDao
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import app.event.SessionExpiredEvent
import app.ext.addNewTaskFlagIfApplication
import logging.Logger
import app.util2.runOnIo
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.launch.LaunchActivity
import app.toolbox.StringResolver
import analytics.UtsStatisticsTracker
import app.bootstrap.ContextProvider
import app.prefs.TokenRefreshStore
import app.prefs.UserCredentialStore
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant

object LoginBO {
    @get:JvmName("webHostValue")
    private val webHost: String by lazy(WebHostProvider)
    /**
     * Seven days, that is 604,800,000 ms.
     */
    private val tokenRefreshMs = TimeUnit.DAYS.toMillis(7)

    private fun shouldRefresh(): Boolean = isLoggedIn() && isExpired()

    /**
     * Last refresh plus seven days; a refresh recorded on day 0 makes one due once day 7 has
     * passed.
     */
    private fun getExpiry(): Instant = TokenRefreshStore.lastTokenRefreshTime.plusMillis(tokenRefreshMs)

    private fun isExpired(): Boolean = getExpiry() < Instant.now()

    fun getUserId(): String = UserCredentialStore.trackingKey ?: "userNotSet"

    fun getAccessToken(): String? = UserCredentialStore.token

    fun getWebHost(): String = webHost

    /**
     * Only checks that a token is stored, not whether it is still valid.
     */
    fun isLoggedIn(): Boolean = getAccessToken() != null

    /**
     * The default context comes from ContextProvider, so this can run without an activity at hand.
     */
    fun logout(context: Context = ContextProvider.context) {
        Logger.warn("UserToken is expired")
        updateToken(token = null)

        SessionExpiredEvent.post()

        val intent = Intent(
            context,
            LaunchActivity::class.java,
        ).apply {
            // CLEAR_TOP finishes any activities above an existing LaunchActivity in its task.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        intent.addNewTaskFlagIfApplication(context)
        context.startActivity(intent)
    }

    suspend fun refreshIfNeeded() {
        if (shouldRefresh()) refreshToken()
    }

    private suspend fun refreshToken() {
        val loggedIn = isLoggedIn()
        // Makes the call a no-op when no token is stored, even if it is reached without
        // shouldRefresh.
        if (loggedIn.not()) {
            Logger.info("Ignore request to refresh line token, because user is not logged in.")
            return
        }

        runOnIo {
            val result = LineLoginManager.getApiClient().refreshAccessToken()
            // On failure the refresh time is left unchanged, so the next refreshIfNeeded call
            // tries again.
            if (result.isSuccess) {
                LoginDao.syncLineToken(
                    accessToken = result.responseData,
                )

                TokenRefreshStore.lastTokenRefreshTime = Instant.now()
                Logger.info("Token refresh success")
            } else {
                Logger.debug("Fail to refresh line token. error=${result.errorData}")
            }
        }
    }

    /**
     * Also resyncs the statistics user id and clears BillingBO purchases for the new user.
     */
    fun login(id: String) {
        UserCredentialStore.trackingKey = id
        UtsStatisticsTracker.syncUserId()
        BillingBO.clearPurchases()
    }

    fun updateToken(token: String?) {
        UserCredentialStore.token = token
        syncCookie()
    }

    fun syncCookie() {
        val value = getAccessToken()

        // A null token still writes the cookie, with an empty value, instead of removing it.
        val cookie = "X-Line-Fortune-Token=${value ?: ""}"

        CookieManager
            .getInstance()
            .setCookie(
                getWebHost(),
                cookie,
            )
    }

    private object WebHostProvider : () -> String {
        override fun invoke(): String {
            return StringResolver.getString(R.string.webview_content_host)
        }
    }
}
