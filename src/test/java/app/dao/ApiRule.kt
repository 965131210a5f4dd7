package app.dao

import android.net.Uri
import analytics.UtsStatisticsTracker
import app.api.ServiceClient
import app.bo.BillingBO
import app.bo.LineLogin
import app.bo.LoginBO
import app.bootstrap.AppSetup
import com.linecorp.linesdk.LineAccessToken
import eventbus.EventBus
import jp.quatenex.linefortune.android.model.remote.login.LoginInfo
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import stubs.server.FortuneServer

/** The server replacement on the port of R.string.fortune_api, and a login as the login screen does it. */
class ApiRule : ExternalResource() {
    lateinit var server: FortuneServer

    override fun before() {
        // What LineFortuneApp.onCreate sets up before a screen logs in (the test application is a plain one).
        val app = RuntimeEnvironment.getApplication()
        AppSetup.withApp(app, false).withName("UserPrefs").withOffice(EventBus())
        BillingBO.init(app)
        UtsStatisticsTracker.start(app)
        server = FortuneServer.start(Uri.parse(ServiceClient.baseUrlString).port)
    }

    override fun after() {
        LoginBO.updateToken(null)
        server.stop()
    }

    fun login(credential: String): LoginInfo = runBlocking {
        LoginDao.login(LineLogin(LineAccessToken(credential), null))
    }.also {
        LoginBO.updateToken(it.memberSession)
        LoginBO.login(it.userKey)
    }
}
