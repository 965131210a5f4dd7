/*
 * Declares the badge-count calls and exposes one proxy.
 */
package app.api

import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.TopCategoryBadge
import jp.quatenex.linefortune.android.model.remote.badge.Badge
import retrofit2.http.GET
import retrofit2.http.Query

interface BadgeApi {

    @GET("/v2/badge")
    suspend fun getBadge(
        @Query("authentic") authentic: Long,
        @Query("talk") talk: Long
    ): ApiResponse<Badge>

    @GET("/v1/badge/talk-categories")
    suspend fun getTalkCategoryBadges(
        @Query("special") special: Long
    ): ApiResponse<List<TopCategoryBadge>>

    companion object {

        // The proxy is created eagerly when the companion initializes, unlike the lazy holders in
        // AdApi and FortuneApi, so ServiceClient's Retrofit is requested on the first touch of
        // BadgeApi.instance.
        private val instanceLazy: BadgeApi =
            ServiceClient.getRetrofit().create(BadgeApi::class.java)

        val instance: BadgeApi
            get() = instanceLazy
    }
}
