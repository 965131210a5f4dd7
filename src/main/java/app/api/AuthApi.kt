/*
 * Declares the Retrofit calls for LINE login, login refresh and the login bonuses, and hands out
 * one shared implementation built from ServiceClient's Retrofit instance. Each call is a suspend
 * function that returns an ApiResponse wrapper. Callers reach the implementation through
 * getService, which builds it on first use.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.bonus.LoginAdBonus
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonusOverview
import jp.quatenex.linefortune.android.model.remote.login.LoginInfo
import jp.quatenex.linefortune.android.model.remote.login.LoginRequestBody

interface AuthApi {

    @POST("/v1/authentication/LINE")
    suspend fun loginWithLine(@Body loginRequestBody: LoginRequestBody): ApiResponse<LoginInfo>

    @POST("/v1/authentication/LINE/refresh")
    suspend fun refreshLogin(@Body loginRequestBody: LoginRequestBody): ApiResponse<LoginInfo>

    @POST("/v1/bonus/login")
    suspend fun getLoginBonusOverview(): ApiResponse<LoginBonusOverview>

    /**
     * A POST with no body: both tokens travel only as query parameters.
     */
    @POST("/v1/bonus/login/additional")
    suspend fun claimAdditionalLoginBonus(
        @Query("token") token: String,
        @Query("verifyToken") verifyToken: String
    ): ApiResponse<LoginAdBonus>

    companion object AuthApiHolder {
        // The lazy delegate puts off create until the first getService call, and its default
        // synchronized mode builds one instance even when first calls race.
        private val service: Lazy<AuthApi> = lazy {
            ServiceClient.retrofit.create(AuthApi::class.java)
        }

        fun getService(): AuthApi = service.value
    }

}
