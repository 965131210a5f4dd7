/*
 * Declares the Retrofit GET calls for today's and tomorrow's horoscope, for their shared variants
 * keyed by birthday and date, and for the ad configuration. A lazily built shared implementation
 * is available through getService.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Query
import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.home.AdConfig
import jp.quatenex.linefortune.android.model.remote.home.FortuneOfTheDayResult

interface HoroscopeApi {

    @GET("/v1/fortune/horoscopes/today")
    suspend fun getTodayHoroscope(): ApiResponse<FortuneOfTheDayResult>

    /**
     * Both tokens are nullable. Retrofit leaves out a query parameter whose value is null, so this
     * call can go out with neither token.
     */
    @GET("/v1/fortune/horoscopes/tomorrow")
    suspend fun getTomorrowHoroscope(
        @Query("token") videoToken: String?,
        @Query("verifyToken") verifyToken: String?
    ): ApiResponse<FortuneOfTheDayResult>

    /**
     * birthday and date are sent as the caller formats them; nothing here checks them.
     */
    @GET("/v1/fortune/horoscopes/today/shared")
    suspend fun getSharedTodayHoroscope(
        @Query("birthday") birthday: String,
        @Query("date") date: String
    ): ApiResponse<FortuneOfTheDayResult>

    @GET("/v1/ads/config")
    suspend fun getAdConfig(): ApiResponse<AdConfig>

    /**
     * Has the same tokens as getTomorrowHoroscope, added after birthday and date; a null token is
     * left out of the URL.
     */
    @GET("/v1/fortune/horoscopes/tomorrow/shared")
    suspend fun getSharedTomorrowHoroscope(
        @Query("birthday") birthday: String,
        @Query("date") date: String,
        @Query("token") videoToken: String?,
        @Query("verifyToken") verifyToken: String?
    ): ApiResponse<FortuneOfTheDayResult>

    companion object HoroscopeApiHolder {

        // The service is built on first getService call, not when the class loads.
        private val service: Lazy<HoroscopeApi> = lazy {
            ServiceClient.retrofit.create(HoroscopeApi::class.java)
        }

        fun getService(): HoroscopeApi = service.value
    }

}
