package app.dao

import app.api.AdApi
import jp.quatenex.linefortune.android.model.remote.ad.AdVideoTokenInfo
import jp.quatenex.linefortune.android.model.remote.ad.FreeCoinInfo
import jp.quatenex.linefortune.android.model.remote.ad.InviteInfo

/**
 * 　広告に関するデータアクセスオブジェクト
 */
object AdDao {
    /**
     * The API client is created on first use and shared by all callers of this object.
     */
    val api: AdApi by lazy { AdApi.instance }

    /**
     * 　動画広告用のトークンを取得する
     *
     * @return 　動画広告用のトークン
     */
    suspend fun getAdVideoToken(): AdVideoTokenInfo = api.getAdVideoToken().result!!

    /**
     * 　動画広告用のトークンが正しいかどうかを検証する
     *
     * @param token 　動画広告用のトークン
     * @return 　true: 正しい false: 間違っている
     */
    suspend fun verifyAdVideoToken(token: String): Boolean = api.verifyAdVideoToken(token).result?.verified == true

    /**
     * 　APIへ値を送信する
     *
     * @param adVideoToken 　送信する値
     */
    suspend fun postAdVideoToken(adVideoToken: String) {
        api.postInviteCode(adVideoToken)
    }

    /**
     * 　無料コインの情報を取得する
     * @return 　無料コインの情報
     */
    suspend fun getFreeCoin(): FreeCoinInfo = api.getOfferWall().result!!

    /**
     * 　友だち招待関連のデータを取得する
     * @return 　友だち招待関連のデータ
     */
    suspend fun getInviteInfo(): InviteInfo = api.getInviteInfo().result!!
}
