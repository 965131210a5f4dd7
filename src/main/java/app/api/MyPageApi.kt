/*
 * Declares the Retrofit calls behind the my-page screens: profile and partner profiles, coin
 * balance and history, subscriptions, nickname, message boxes, limited offers and video rewards.
 * Single items come wrapped in ApiResponse, while lists come back as PagedRvModel or ListRvModel.
 * Paged calls take a nullable page, which Retrofit leaves out of the URL when null. One
 * implementation is built lazily and shared through getService.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.ListRvModel
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer
import jp.quatenex.linefortune.android.model.remote.bonus.DailyAdBonus
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult
import jp.quatenex.linefortune.android.model.remote.my.AbstractProfile
import jp.quatenex.linefortune.android.model.remote.my.ExpertFortuneOfTheDayReorderEntry
import jp.quatenex.linefortune.android.model.remote.my.MyHome
import jp.quatenex.linefortune.android.model.remote.my.Nickname
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchase
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticDailyRewardStatus
import jp.quatenex.linefortune.android.model.remote.my.coin.RevocationCoinList
import jp.quatenex.linefortune.android.model.remote.my.messagebox.ServiceMessage

interface MyPageApi {

    @GET("/v1/my/home")
    suspend fun getMyHome(): ApiResponse<MyHome>

    @GET("/v1/my/profile")
    suspend fun getProfile(): ApiResponse<UserProfile>

    /**
     * The body is typed as AbstractProfile, so updateProfile, createPartnerProfile and
     * updatePartnerProfile all share one body type.
     */
    @PUT("/v1/my/profile")
    suspend fun updateProfile(@Body profile: AbstractProfile): ApiResponse<UserProfile>

    @POST("/v1/my/partner-profiles")
    suspend fun createPartnerProfile(@Body profile: AbstractProfile): ApiResponse<UserProfile>

    /**
     * Updates the partner profile whose id is in the path, and returns the profile as a
     * UserProfile.
     */
    @PUT("/v1/my/partner-profiles/{id}")
    suspend fun updatePartnerProfile(@Path("id") id: Long, @Body profile: AbstractProfile):ApiResponse<UserProfile>

    @GET("/v1/my/coin")
    suspend fun getCoinBalance(): ApiResponse<AuthenticCoinBalance>

    /**
     * Returns PagedRvModel directly, not wrapped in ApiResponse; a null page sends no page
     * parameter at all.
     */
    @GET("/v1/coin/histories")
    suspend fun getCoinHistories(
        @Query("page") page: Int?
    ): PagedRvModel<AuthenticCoinPurchase>

    @GET("/v1/coin/video-reward/status/coin-history")
    suspend fun getDailyRewardStatus(): ApiResponse<AuthenticDailyRewardStatus>

    @GET("v1/coin/expiration-date/list")
    suspend fun getRevocationCoinList(): ApiResponse<RevocationCoinList>

    @GET("/v1/my/subscriptions")
    suspend fun getSubscriptions(@Query("page") page: Int?): PagedRvModel<ExpertFortuneOfTheDayResult>

    /**
     * The item to subscribe to is passed as a query parameter, and the call sends no body and
     * returns nothing.
     */
    @POST("/v1/my/subscriptions")
    suspend fun subscribe(@Query("itemId") id: Long)

    /**
     * Each id in the list becomes its own itemId parameter, so [3, 7] gives ?itemId=3&itemId=7.
     */
    @DELETE("/v1/my/subscriptions")
    suspend fun deleteSubscriptions(@Query("itemId") itemIds: List<Long>)

    /**
     * The entries are sent as a JSON array in the request body.
     */
    @PUT("/v1/my/subscriptions")
    suspend fun reorderSubscriptions(@Body reorderList: List<ExpertFortuneOfTheDayReorderEntry>)

    @GET("/v1/my/nickname")
    suspend fun getNickname(): ApiResponse<Nickname>

    @PUT("/v1/my/nickname")
    suspend fun updateNickname(@Body nickname: Nickname): ApiResponse<Nickname>

    @GET("/v1/subscriptions/latest")
    suspend fun getLatestSubscriptions(
        @Query("page") page: Int?
    ): PagedRvModel<ExpertFortuneOfTheDayItem>

    @GET("/v1/subscriptions/popular")
    suspend fun getPopularSubscriptions(
        @Query("page") page: Int?
    ): PagedRvModel<ExpertFortuneOfTheDayItem>

    /**
     * Returns a ListRvModel, which takes no page parameter.
     */
    @GET("/v1/message-boxes")
    suspend fun getMessageBoxes(): ListRvModel<ServiceMessage>

    @GET("/v1/message-boxes/{id}")
    suspend fun getMessageBox(@Path("id") id: Long): ApiResponse<ServiceMessage>

    /**
     * The token is sent under the key videoToken, not token as in the other reward calls.
     */
    @GET("/v1/video-reward/get/coin-history")
    suspend fun getVideoRewardCoinHistory(
        @Query("videoToken") token: String,
        @Query("verifyToken") verifyToken: String
    ): ApiResponse<DailyAdBonus>

    /**
     * The page size is fixed in the path. Page 2 requests ?size=3&page=2, and a null page sends
     * only size=3.
     */
    @GET("/v1/limited-units?size=3")
    suspend fun getLimitedUnits(
        @Query("page") page: Int?
    ): PagedRvModel<AuthenticUnitOffer>

    @GET("/v1/limited-items?size=3")
    suspend fun getLimitedItems(
        @Query("page") page: Int?
    ): PagedRvModel<AuthenticItemOffer>

    /**
     * The history calls fix the size at 30 per page rather than 3.
     */
    @GET("/v1/limited-units/histories?size=30")
    suspend fun getLimitedUnitHistories(
        @Query("page") page: Int?
    ): PagedRvModel<AuthenticUnitOffer>

    @GET("/v1/limited-items/histories?size=30")
    suspend fun getLimitedItemHistories(
        @Query("page") page: Int?
    ): PagedRvModel<AuthenticItemOffer>

    /**
     * Deletes the partner profile whose id is in the path and returns nothing.
     */
    @DELETE("/v1/my/partner-profiles/{id}")
    suspend fun deletePartnerProfile(@Path("id") id: Long)

    companion object MyPageApiHolder {
        // Built on first getService call.
        private val service: Lazy<MyPageApi> = lazy {
            ServiceClient.retrofit.create(MyPageApi::class.java)
        }

        fun getService(): MyPageApi = service.value
    }

}
