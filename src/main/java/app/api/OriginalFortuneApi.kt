/*
 * Declares the one Retrofit call that fetches an original fortune by item id, with a shared
 * implementation reached through getService.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Path
import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.original.OriginalFortune

interface OriginalFortuneApi {

    @GET("/v1/fortunes/original/items/{itemId}")
    suspend fun getOriginalFortune(
        @Path("itemId") itemId: Long
    ): ApiResponse<OriginalFortune>

    companion object OriginalFortuneApiHolder {

        // Built at once when the companion first starts, not through lazy as the other holders
        // are.
        private val service: OriginalFortuneApi =
            ServiceClient.retrofit.create(OriginalFortuneApi::class.java)

        fun getService(): OriginalFortuneApi = service
    }

}
