/*
 * Describes the authentic-fortune REST surface as suspend Retrofit calls: home feeds, paged item
 * and expert lists, item detail, purchase, results, reviews, search, follows and coin reservation.
 * Callers go through instance, a proxy created on first read from ServiceClient's Retrofit, so it
 * uses whatever client and converters that Retrofit carries. Paged lists take a nullable page and
 * return PagedRvModel, unpaged lists return ListRvModel, and single objects come in ApiResponse,
 * except the home and special feeds, which return HomeResponse as is. A @Query argument passed as
 * null is left out of the URL.
 */
package app.api

import java.util.EnumSet
import jp.quatenex.linefortune.android.model.card.HomeResponse
import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.ListRvModel
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertFollowResult
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPriceTypes
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchSortRule
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemPurchaseBody
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemPurchaseRequirement
import jp.quatenex.linefortune.android.model.remote.authentic.item.PurchaseInfo
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticExpertDetail
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReviewRequestBody
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticReviewExpertInfo
import jp.quatenex.linefortune.android.model.remote.bonus.DailyAdBonus
import jp.quatenex.linefortune.android.model.remote.bonus.ResultPageBonus
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule
import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchasables
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinReservation
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FortuneApi {

    /**
     * A null verifyToken is omitted, but videoToken is always sent; getFreeFortuneReward below
     * reverses which token may be null.
     */
    @GET("/v1/video-reward/get/result-page")
    suspend fun getResultPageBonus(
        @Query("videoToken") videoToken: String,
        @Query("verifyToken") verifyToken: String?
    ): ApiResponse<ResultPageBonus>

    /**
     * itemId travels as a query parameter here, not as a path segment as in the item calls further
     * down.
     */
    @GET("/v1/video-reward/get/free-fortune")
    suspend fun getFreeFortuneReward(
        @Query("itemId") itemId: String,
        @Query("videoToken") videoToken: String?,
        @Query("verifyToken") verifyToken: String
    ): ApiResponse<DailyAdBonus>

    /**
     * A null categoryId leaves the parameter out, so the request then carries no category.
     */
    @GET("/v2/fortunes/authentic/home")
    suspend fun getHome(@Query("categoryId") categoryId: Long?): HomeResponse

    @GET("/v1/fortunes/authentic/special")
    suspend fun getSpecial(): HomeResponse

    @GET("/v2/coin/purchasables")
    suspend fun getCoinPurchasables(): ApiResponse<AuthenticCoinPurchasables>

    /**
     * Each EnumSet element becomes its own repeated parameter, so two price types give two
     * priceTypes entries, while an empty set adds none, like null. follow is sent only when
     * non-null.
     */
    @GET("/v1/fortunes/authentic/latest")
    suspend fun getLatestItems(
        @Query("categoryId") categoryId: Long?,
        @Query("page") page: Int?,
        @Query("priceTypes") priceTypes: EnumSet<AuthenticItemPriceTypes>?,
        @Query("targetNumberTypes") targetNumberTypes: EnumSet<AuthenticFortuneItemApplicantsNumbers>?,
        @Query("follow") follow: Boolean?,
    ): PagedRvModel<AuthenticFortuneItem>

    /**
     * This has the same shape as getLatestItems, without priceTypes or follow.
     */
    @GET("/v1/fortunes/authentic/free")
    suspend fun getFreeItems(
        @Query("categoryId") categoryId: Long?,
        @Query("page") page: Int?,
        @Query("targetNumberTypes") targetNumberTypes: EnumSet<AuthenticFortuneItemApplicantsNumbers>?,
    ): PagedRvModel<AuthenticFortuneItem>

    /**
     * The fixed purchased=false stays in the URL and the annotated queries are appended after it.
     * Here categoryId is required, unlike most list calls.
     */
    @GET("/v1/fortunes/authentic/experts/{serviceId}/items/popular?purchased=false")
    suspend fun getServicePopularItems(
        @Path("serviceId") serviceId: Long,
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int?,
        @Query("targetNumberTypes") targetNumberTypes: EnumSet<AuthenticFortuneItemApplicantsNumbers>?
    ): PagedRvModel<AuthenticFortuneItem>

    /**
     * The sort is fixed in the URL, so only page varies; getRankedExperts takes the sort rule as
     * an argument instead.
     */
    @GET("/v1/fortunes/authentic/ranked/experts?sort=WEEKLY_RANKING")
    suspend fun getWeeklyRankingExperts(
        @Query("page") page: Int?,
    ): PagedRvModel<AuthenticExpert>

    /**
     * sort is non-null, so every call sends it; the enum becomes text through the Retrofit string
     * converters, falling back to toString.
     */
    @GET("/v1/fortunes/authentic/ranked/experts")
    suspend fun getRankedExperts(
        @Query("categoryId") categoryId: Long?,
        @Query("page") page: Int?,
        @Query("sort") sort: AuthenticExpertSortRule,
    ): PagedRvModel<AuthenticExpert>

    /**
     * includingSubCategories is sent only when a Boolean is given.
     */
    @GET("/v1/fortunes/authentic/categories")
    suspend fun getCategories(
        @Query("includingSubCategories") isSubCategoriesIncluded: Boolean?,
    ): ListRvModel<AuthenticTopCategory>

    /**
     * The filters are the same as in getLatestItems, minus follow, against the ranked menus path.
     */
    @GET("/v1/fortunes/authentic/ranked/menus")
    suspend fun getRankedMenus(
        @Query("categoryId") categoryId: Long?,
        @Query("page") page: Int?,
        @Query("priceTypes") priceTypes: EnumSet<AuthenticItemPriceTypes>?,
        @Query("targetNumberTypes") targetNumberTypes: EnumSet<AuthenticFortuneItemApplicantsNumbers>?,
    ): PagedRvModel<AuthenticFortuneItem>

    /**
     * unitId is optional, and with null only the path itemId identifies the item.
     */
    @GET("/v1/fortunes/authentic/items/{itemId}/purchase-info")
    suspend fun getPurchaseInfo(@Path("itemId") itemId: Long, @Query("unitId") unitId: Long?): ApiResponse<PurchaseInfo>

    /**
     * from carries a tutorial-mission hint, and null leaves it off.
     */
    @GET("/v1/fortunes/authentic/items/{itemId}")
    suspend fun getItemDetail(
        @Path("itemId") itemId: Long,
        @Query("unitId") unitId: Long?,
        @Query("from") from: TutorialMissionHint?
    ): ApiResponse<AuthenticItemDetail>

    /**
     * This takes the same parameters as getItemDetail against the html-items path, and both return
     * AuthenticItemDetail.
     */
    @GET("/v1/fortunes/authentic/html-items/{itemId}")
    suspend fun getHtmlItemDetail(
        @Path("itemId") itemId: Long,
        @Query("unitId") unitId: Long?,
        @Query("from") from: TutorialMissionHint?
    ): ApiResponse<AuthenticItemDetail>

    /**
     * The result id is a path segment; getHtmlResult below mirrors this on the html-results path.
     */
    @GET("/v1/fortunes/authentic/results/{id}")
    suspend fun getItemResult(
        @Path("id") id: Long
    ): ApiResponse<AuthenticItemResult>

    @GET("/v1/fortunes/authentic/html-results/{id}")
    suspend fun getHtmlResult(
        @Path("id") id: Long
    ): ApiResponse<AuthenticItemResult>

    /**
     * getReviews and getServiceReviews both hit /v1/reviews and differ only in filtering by itemId
     * or by serviceId.
     */
    @GET("/v1/reviews")
    suspend fun getReviews(
        @Query("itemId") itemId: Long,
        @Query("sort") sort: ReviewSortRule,
        @Query("page") page: Int?
    ): PagedRvModel<AuthenticItemReview>

    @GET("/v1/reviews")
    suspend fun getServiceReviews(
        @Query("serviceId") serviceId: Long,
        @Query("sort") sort: ReviewSortRule,
        @Query("page") page: Int?
    ): PagedRvModel<AuthenticItemReview>

    @GET("/v1/keywords")
    suspend fun getKeywords(): ListRvModel<SearchKeyword>

    /**
     * Every filter is optional. Both lists expand to one parameter per id, and subCategoryIds goes
     * out under the singular name: for example, [3, 5] yields subCategoryId=3&subCategoryId=5.
     */
    @GET("/v1/search")
    suspend fun searchItems(
        @Query("sort") sort: AuthenticSearchSortRule?,
        @Query("page") page: Int?,
        @Query("categoryIds") categoryIds: List<Long>?,
        @Query("keyword") keyword: String?,
        @Query("priceTypes") priceTypes: EnumSet<AuthenticItemPriceTypes>?,
        @Query("subCategoryId") subCategoryIds: List<Long>?,
        @Query("targetNumberTypes") targetNumberTypes: EnumSet<AuthenticFortuneItemApplicantsNumbers>?,
    ): PagedRvModel<AuthenticFortuneItem>

    /**
     * The body is serialized by the Retrofit converters; purchaseHtmlItem posts the same body type
     * to the html-items path and returns the same result type.
     */
    @POST("/v1/fortunes/authentic/items/{itemId}")
    suspend fun purchaseItem(
        @Path("itemId") itemId: Long,
        @Body body: AuthenticItemPurchaseBody,
        @Query("unitId") unitId: Long?,
    ): ApiResponse<AuthenticItemResult>

    @POST("/v1/fortunes/authentic/html-items/{itemId}")
    suspend fun purchaseHtmlItem(
        @Path("itemId") itemId: Long,
        @Body body: AuthenticItemPurchaseBody,
        @Query("unitId") unitId: Long?,
    ): ApiResponse<AuthenticItemResult>

    /**
     * This reads the expert by id at the base path whose /profile child getExpertDetail uses.
     */
    @GET("/v1/fortunes/authentic/experts/{id}")
    suspend fun getSelriRo(@Path("id") id: Long, @Query("from") from: TutorialMissionHint?): ApiResponse<AuthenticSelriRo>

    @GET("/v1/fortunes/authentic/experts/{id}/profile")
    suspend fun getExpertDetail(@Path("id") id: Long): ApiResponse<AuthenticExpertDetail>

    @GET("/v1/my/follows")
    suspend fun getFollows(
        @Query("page") page: Int?,
    ): PagedRvModel<AuthenticExpert>

    /**
     * serviceId goes in the query string of the POST, and no body is sent.
     */
    @POST("/v1/my/follows")
    suspend fun postFollow(@Query("serviceId") serviceId: Long): ApiResponse<AuthenticExpertFollowResult>

    /**
     * Each id becomes a repeated serviceIds parameter, so one request covers several follows; the
     * Unit return means the body is not read.
     */
    @DELETE("/v1/my/follows")
    suspend fun deleteFollows(@Query("serviceIds") serviceIds: List<Long>)

    /**
     * The Kotlin argument ids is sent as repeated id parameters.
     */
    @DELETE("/v1/fortunes/authentic/results")
    suspend fun deleteResults(@Query("id") ids: List<Long>)

    /**
     * The expert item lists here and in the next two calls are unpaged and return ListRvModel.
     */
    @GET("/v1/fortunes/authentic/experts/{id}/items/free")
    suspend fun getExpertFreeItems(
        @Path("id") id: Long
    ): ListRvModel<AuthenticFortuneItem>

    @GET("/v1/fortunes/authentic/experts/{id}/items/popular")
    suspend fun getExpertPopularItems(
        @Path("id") id: Long
    ): ListRvModel<AuthenticFortuneItem>

    @GET("/v1/fortunes/authentic/experts/{id}/items/categorized/{categoryId}")
    suspend fun getExpertCategorizedItems(
        @Path("id") id: Long,
        @Path("categoryId") categoryId: Long,
    ): ListRvModel<AuthenticFortuneItem>

    /**
     * The argument named id is sent as categoryId, alongside the purchased=false fixed in the URL.
     */
    @GET("/v1/fortunes/authentic/items?purchased=false")
    suspend fun getUnpurchasedItems(
        @Query("categoryId") id: Long,
        @Query("page") page: Int?,
        @Query("targetNumberTypes") targetNumberTypes: EnumSet<AuthenticFortuneItemApplicantsNumbers>?,
    ): PagedRvModel<AuthenticFortuneItem>

    @GET("/v1/fortunes/authentic/items/{itemId}/expert")
    suspend fun getReviewExpertInfo(
        @Path("itemId") itemId: Long
    ): ApiResponse<AuthenticReviewExpertInfo>

    /**
     * productId is a String path segment, unlike the Long ids used elsewhere.
     */
    @POST("/v1/coin/purchasables/{productId}")
    suspend fun reserveCoinPurchase(
        @Path("productId") productId: String
    ): ApiResponse<AuthenticCoinReservation>

    @POST("/v1/reviews")
    suspend fun postReview(
        @Body body: AuthenticItemReviewRequestBody
    ): ApiResponse<AuthenticItemReview>

    /**
     * With a Unit return, success means the call returns without throwing; it posts the same body
     * type that purchaseItem uses.
     */
    @POST("/v1/fortunes/authentic/items/{itemId}/validate")
    suspend fun validatePurchase(
        @Path("itemId") itemId: Long,
        @Body body: AuthenticItemPurchaseBody,
    )

    /**
     * This path sits under /v1/items, outside the fortunes/authentic prefix used by the other item
     * calls.
     */
    @GET("/v1/items/{itemId}/profile")
    suspend fun getItemPurchaseRequirement(
        @Path("itemId") itemId: Long,
    ): ApiResponse<AuthenticItemPurchaseRequirement>

    /**
     * The preview call and getLimitedUnitItems take identical parameters and differ only by the
     * /preview path suffix.
     */
    @GET("/v1/limited-units/{unitId}/items/preview")
    suspend fun getLimitedUnitItemsPreview(
        @Path("unitId") unitId: Long,
        @Query("page") page: Int?,
        @Query("priceTypes") priceTypes: EnumSet<AuthenticItemPriceTypes>?,
        @Query("targetNumberTypes") targetNumberTypes: EnumSet<AuthenticFortuneItemApplicantsNumbers>?,
    ): PagedRvModel<AuthenticFortuneItem>

    @GET("/v1/limited-units/{unitId}/items")
    suspend fun getLimitedUnitItems(
        @Path("unitId") unitId: Long,
        @Query("page") page: Int?,
        @Query("priceTypes") priceTypes: EnumSet<AuthenticItemPriceTypes>?,
        @Query("targetNumberTypes") targetNumberTypes: EnumSet<AuthenticFortuneItemApplicantsNumbers>?,
    ): PagedRvModel<AuthenticFortuneItem>

    /**
     * This takes the same filters as the limited-unit calls, under /v1/units.
     */
    @GET("/v1/units/{unitId}/items")
    suspend fun getUnitItems(
        @Path("unitId") unitId: Long,
        @Query("page") page: Int?,
        @Query("priceTypes") priceTypes: EnumSet<AuthenticItemPriceTypes>?,
        @Query("targetNumberTypes") targetNumberTypes: EnumSet<AuthenticFortuneItemApplicantsNumbers>?,
    ): PagedRvModel<AuthenticFortuneItem>

    /**
     * The unit's experts are paged by the optional page.
     */
    @GET("/v1/units/{unitId}/services")
    suspend fun getUnitServices(@Path("unitId") unitId: Long, @Query("page") page: Int?): PagedRvModel<AuthenticExpert>

    /**
     * The paged purchase history here feeds the same result ids that getItemResult and
     * deleteResults take.
     */
    @GET("/v1/fortunes/authentic/results")
    suspend fun getResults(
        @Query("page") page: Int?,
    ): PagedRvModel<AuthenticItemPurchase>

    companion object {

        // The lazy holder defers creating the proxy until the first read, and its synchronized
        // default gives concurrent first readers one proxy.
        private val lazyInstance = lazy {
            ServiceClient.getRetrofit().create(FortuneApi::class.java)
        }

        // Each access reads lazyInstance.value, and every read after the first returns the cached
        // proxy.
        val instance: FortuneApi
            get() = lazyInstance.value
    }
}
