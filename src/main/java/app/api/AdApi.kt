/*
 * Declares the suspend Retrofit calls for video-ad tokens and their verification, the offer wall
 * and invite codes, and shares one proxy that is built from ServiceClient's Retrofit the first
 * time instance is read.
 */
package app.api

import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.ad.AdVideoTokenInfo
import jp.quatenex.linefortune.android.model.remote.ad.FreeCoinInfo
import jp.quatenex.linefortune.android.model.remote.ad.InviteInfo
import jp.quatenex.linefortune.android.model.remote.ad.VerifyAdVideoTokenInfo
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AdApi {

    @GET("/v2/tokens/video")
    suspend fun getAdVideoToken(): ApiResponse<AdVideoTokenInfo>

    @GET("/v2/tokens/video/verify/{token}")
    suspend fun verifyAdVideoToken(@Path("token") token: String): ApiResponse<VerifyAdVideoTokenInfo>

    @GET("/v1/ads/offer-wall")
    suspend fun getOfferWall(): ApiResponse<FreeCoinInfo>

    @GET("/v1/invite-code")
    suspend fun getInviteInfo(): ApiResponse<InviteInfo>

    /**
     * There is no return type, so any response body is ignored, and the call either returns or
     * throws.
     */
    @POST("/v1/invite-code/{code}")
    suspend fun postInviteCode(@Path("code") code: String)

    companion object {

        // The default lazy is synchronized, so callers racing on the first read all get the same
        // proxy.
        private val lazyInstance = lazy {
            ServiceClient.getRetrofit().create(AdApi::class.java)
        }

        val instance: AdApi by lazyInstance
    }
}
