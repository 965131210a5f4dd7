package app.dao

import android.net.Uri
import app.api.ServiceClient
import app.bo.LineLogin
import app.bo.LoginBO
import com.linecorp.linesdk.LineAccessToken
import jp.quatenex.linefortune.android.model.remote.login.LoginInfo
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import stubs.server.FortuneServer

/** The server replacement on the port of R.string.fortune_api, and a login as the login screen does it. */
class ApiRule : ExternalResource() {
    lateinit var server: FortuneServer

    override fun before() {
        server = FortuneServer.start(Uri.parse(ServiceClient.baseUrlString).port)
    }

    override fun after() {
        LoginBO.updateToken(null)
        server.stop()
    }

    fun login(credential: String): LoginInfo = runBlocking {
        LoginDao.login(LineLogin(LineAccessToken(credential, 3_600_000L, System.currentTimeMillis()), null))
    }.also {
        LoginBO.updateToken(it.memberSession)
        LoginBO.login(it.userKey)
    }
}
