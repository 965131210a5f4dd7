/*
 * Declares the Retrofit calls that register a device for push and read or replace its push
 * setting, with a lazily built shared implementation.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.push.PushRegistrationRequest
import jp.quatenex.linefortune.android.model.remote.push.PushSetting

interface PushApi {

    @POST("/v1/push")
    suspend fun registerPush(@Body pushRegistrationRequest: PushRegistrationRequest)

    @GET("/v1/push")
    suspend fun getPushSetting(): ApiResponse<PushSetting>

    /**
     * Sends the whole PushSetting as the body. The call returns nothing, so callers who want the
     * stored state must call getPushSetting again.
     */
    @PUT("/v1/push")
    suspend fun updatePushSetting(@Body pushSetting: PushSetting)

    companion object PushApiHolder {
        private val service: Lazy<PushApi> = lazy {
            ServiceClient.retrofit.create(PushApi::class.java)
        }

        fun getService(): PushApi = service.value
    }

}
