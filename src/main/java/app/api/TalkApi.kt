/*
 * Declares the Retrofit endpoints for talk counseling: home cards, categories, expert lists and
 * search, ticket and free-time units, unit purchase, expert profile, friend, block and
 * notification calls, reviews and counseling history. Every call is a suspend function, so it
 * either returns the decoded body or throws on a network or non-2xx failure. Calls that return
 * Unit signal success only by returning normally. A nullable @Query left null is dropped from the
 * URL, and EnumSet or List arguments are sent as one repeated key per element. Callers share the
 * single instance that the companion builds lazily.
 */
package app.api

import java.util.EnumSet
import jp.quatenex.linefortune.android.model.card.HomeResponse
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.ListRvModel
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.FreeTimeUnit
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertSortRule
import jp.quatenex.linefortune.android.model.remote.talk.TalkTicketUnits
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo
import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkItemPurchase
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReviewRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TalkApi {
    /**
     * Paths start with '/', so Retrofit resolves them against the host root and drops any path in
     * the base URL. A null categoryId leaves the parameter out entirely.
     */
    @GET("/v2/fortunes/talk/home")
    suspend fun fetchHome(
        @Query("categoryId") categoryId: Long? = null
    ): ListRvModel<TopCard>

    @GET("/v1/fortunes/talk/special")
    suspend fun fetchSpecialHome(): HomeResponse

    @GET("/v1/fortunes/talk/categories")
    suspend fun fetchCategories(): ListRvModel<TalkTopCategory>

    @POST("/v1/fortunes/talk/experts/{id}/block")
    suspend fun blockExpert(@Path("id") id: Long)

    @POST("/v1/fortunes/talk/experts/{id}/friend")
    suspend fun addExpertFriend(@Path("id") id: Long)

    @GET("/v1/fortunes/talk/experts/friends")
    suspend fun fetchFriendExperts(
        @Query("page") page: Int? = null
    ): PagedRvModel<TalkExpert>

    /**
     * Each element of an EnumSet becomes its own entry in its string form, so a set of two grades
     * yields two grades= entries. An empty set adds nothing, the same as null. reservableOnly goes
     * out under the key reservable.
     */
    @GET("/v1/fortunes/talk/search")
    suspend fun searchExperts(
        @Query("searchWord") searchWord: String?,
        @Query("sort") sort: TalkExpertSortRule?,
        @Query("page") page: Int? = null,
        @Query("ableToCounsel") ableToCounsel: Boolean? = null,
        @Query("grades") grades: EnumSet<TalkExpertGrade>?,
        @Query("methods") methods: EnumSet<CounselingChannel>?,
        @Query("reservable") reservableOnly: Boolean?
    ): PagedRvModel<TalkExpert>

    @GET("/v1/fortunes/talk/ticket-unit")
    suspend fun fetchTicketUnits(): ApiResponse<TalkTicketUnits>

    @GET("/v1/fortunes/talk/units/free-time")
    suspend fun fetchFreeTimeUnits(): ApiResponse<FreeTimeUnit>

    /**
     * Sends a POST with no body for the given unit id. Success is just a normal return.
     */
    @POST("/v1/fortunes/talk/units/{unitId}")
    suspend fun purchaseUnit(
        @Path("unitId") unitId: Long
    )

    /**
     * When from is not null, it is sent in its string form as the from query.
     */
    @GET("/v1/fortunes/talk/experts/{id}")
    suspend fun fetchSelriRo(
        @Path("id") id: Long,
        @Query("from") from: TutorialMissionHint?
    ): ApiResponse<TalkSelriRo>

    /**
     * postNotification and deleteNotification share this path and differ only by HTTP method, POST
     * versus DELETE.
     */
    @POST("/v1/fortunes/talk/experts/{expertId}/notification")
    suspend fun postNotification(@Path("expertId") id: Long)

    @DELETE("/v1/fortunes/talk/experts/{expertId}/notification")
    suspend fun deleteNotification(@Path("expertId") id: Long)

    @POST("/v1/fortunes/talk/reviews")
    suspend fun postReview(
        @Body requestBody: TalkExpertReviewRequestBody
    )

    /**
     * size=30 is fixed in the path, so every request asks for 30 reviews per page and callers
     * can't change it. sort is required, while a null page or channel is omitted.
     */
    @GET("/v1/fortunes/talk/experts/{id}/reviews?size=30")
    suspend fun fetchExpertReviews(
        @Path("id") expertId: Long,
        @Query("sort") sort: ReviewSortRule,
        @Query("page") page: Int? = null,
        @Query("counselingType") channel: CounselingChannel?
    ): PagedRvModel<TalkExpertReview>

    /**
     * methods=MESSAGE is fixed in the URL, so this call takes no methods argument.
     */
    @Deprecated("")
    @GET("/v1/fortunes/talk/experts?methods=MESSAGE")
    suspend fun fetchMessageExperts(
        @Query("category") categoryId: Long?,
        @Query("page") page: Int? = null,
        @Query("ableToCounsel") ableToCounsel: Boolean?,
        @Query("grades") grades: EnumSet<TalkExpertGrade>?,
        @Query("reservable") reservableOnly: Boolean?
    ): PagedRvModel<TalkExpert>

    /**
     * sort=RANKING is fixed in the URL for both ranking calls, so they take no sort argument.
     * Retrofit appends the other query parameters after it.
     */
    @GET("/v1/fortunes/talk/experts?sort=RANKING")
    suspend fun fetchRankedExperts(
        @Query("page") page: Int? = null
    ): PagedRvModel<TalkExpert>

    @GET("/v1/fortunes/talk/experts?sort=RANKING")
    suspend fun fetchRankedExpertsByCategory(
        @Query("category") categoryId: Long?,
        @Query("page") page: Int? = null,
        @Query("ableToCounsel") ableToCounsel: Boolean?,
        @Query("grades") grades: EnumSet<TalkExpertGrade>?,
        @Query("methods") methods: EnumSet<CounselingChannel>?,
        @Query("reservable") reservableOnly: Boolean?
    ): PagedRvModel<TalkExpert>

    /**
     * online=true is fixed in the URL. Unlike the other expert lists on this path, this call has
     * no ableToCounsel filter.
     */
    @GET("/v1/fortunes/talk/experts?online=true")
    suspend fun fetchOnlineExperts(
        @Query("category") categoryId: Long?,
        @Query("page") page: Int? = null,
        @Query("grades") grades: EnumSet<TalkExpertGrade>?,
        @Query("methods") methods: EnumSet<CounselingChannel>?,
        @Query("reservable") reservableOnly: Boolean?
    ): PagedRvModel<TalkExpert>

    /**
     * subCategories is sent as one subCategories entry per id, and a null or empty list adds none.
     */
    @GET("/v1/fortunes/talk/experts")
    suspend fun fetchExperts(
        @Query("category") category: Long?,
        @Query("subCategories") subCategories: List<Long>?,
        @Query("sort") sort: TalkExpertSortRule?,
        @Query("page") page: Int? = null,
        @Query("ableToCounsel") ableToCounsel: Boolean? = null,
        @Query("grades") grades: EnumSet<TalkExpertGrade>?,
        @Query("methods") methods: EnumSet<CounselingChannel>?,
        @Query("reservable") reservableOnly: Boolean?
    ): PagedRvModel<TalkExpert>

    /**
     * fetchExpertsByUnit and fetchExpertsInUnit hit the same path with a required unitId. The
     * first requires a sort and takes no category; the second takes a category and no sort.
     */
    @GET("/v1/fortunes/talk/experts")
    suspend fun fetchExpertsByUnit(
        @Query("unitId") unitId: Long,
        @Query("sort") sort: TalkExpertSortRule,
        @Query("page") page: Int? = null,
        @Query("ableToCounsel") ableToCounsel: Boolean?,
        @Query("grades") grades: EnumSet<TalkExpertGrade>?,
        @Query("methods") methods: EnumSet<CounselingChannel>?,
        @Query("reservable") reservableOnly: Boolean?
    ): PagedRvModel<TalkExpert>

    @GET("/v1/fortunes/talk/counselings")
    suspend fun fetchCounselings(
        @Query("page") page: Int? = null
    ): PagedRvModel<TalkItemPurchase>

    @GET("/v1/fortunes/talk/experts")
    suspend fun fetchExpertsInUnit(
        @Query("unitId") unitId: Long,
        @Query("category") category: Long?,
        @Query("page") page: Int? = null,
        @Query("ableToCounsel") ableToCounsel: Boolean?,
        @Query("grades") grades: EnumSet<TalkExpertGrade>?,
        @Query("methods") methods: EnumSet<CounselingChannel>?,
        @Query("reservable") reservableOnly: Boolean?
    ): PagedRvModel<TalkExpert>

    companion object {
        // by lazy builds the proxy only on first access, in the default synchronized mode, so
        // every caller gets the same instance.
        val instance: TalkApi by lazy { ServiceClient.retrofit.create(TalkApi::class.java) }
    }
}
