/*
 * Provides a singleton over a lazily created AuthApi service that turns LINE access tokens into
 * login requests and claims login bonuses. Login and token sync both send a LoginRequestBody that
 * holds only the token string; login returns the response's result, while sync ignores the
 * response. The bonus calls unwrap their results and throw if a result is absent.
 */
package app.dao

import app.api.AuthApi
import app.bo.LineLogin
import com.linecorp.linesdk.LineAccessToken
import jp.quatenex.linefortune.android.model.remote.bonus.LoginAdBonus
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonusOverview
import jp.quatenex.linefortune.android.model.remote.ad.AdVideoTokenInfo
import jp.quatenex.linefortune.android.model.remote.login.LoginInfo
import jp.quatenex.linefortune.android.model.remote.login.LoginRequestBody

/**
 * 認証・ログインボーナス関連 API にアクセスするデータアクセスレイヤーです。
 */
object LoginDao {
    // API サービスは初回利用時に遅延生成します。
    private val serviceLazy =
        lazy { AuthApi.getService() }
    val service: AuthApi by serviceLazy

    /**
     * Every request body this object sends is built here, with the token's tokenString set as
     * lineToken and no other fields set.
     */
    private fun buildLoginBody(accessToken: LineAccessToken): LoginRequestBody {
        return LoginRequestBody().apply { lineToken = accessToken.tokenString }
    }

    private fun buildLoginBodyFrom(session: LineLogin): LoginRequestBody {
        // Uses only the session's token; nothing else from the LineLogin reaches the request.
        return buildLoginBody(session.token)
    }

    /**
     * LINE トークンを用いてログイン処理を実行します。
     */
    suspend fun login(session: LineLogin): LoginInfo {
        // A null result throws NullPointerException.
        return service.loginWithLine(buildLoginBodyFrom(session)).result!!
    }

    /**
     * 報酬広告の視聴トークンを使ってログイン追加ボーナスを受け取ります。
     */
    suspend fun receiveLoginAdBonus(reward: AdVideoTokenInfo): LoginAdBonus {
        // The same videoToken fills both arguments; a null result throws IllegalArgumentException.
        return requireNotNull(service.claimAdditionalLoginBonus(reward.videoToken, reward.videoToken).result)
    }

    /**
     * ログインボーナスを受け取り、その概要を返します。
     */
    suspend fun receiveLoginBonus(): LoginBonusOverview {
        // A null result throws NullPointerException.
        return service.getLoginBonusOverview().result!!
    }

    /**
     * LINE から払い出されたトークンをサーバーと同期します。
     */
    suspend fun syncLineToken(accessToken: LineAccessToken) {
        // The response is not read and nothing is returned, unlike login.
        service.refreshLogin(buildLoginBody(accessToken))
    }
}
