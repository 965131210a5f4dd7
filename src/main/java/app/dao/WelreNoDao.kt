/*
 * Wraps a lazily obtained TalkApi instance in suspend functions, each forwarding one request after
 * turning model objects into the ids and flags the API takes. A TalkPelteVik filter is spread into
 * separate nullable arguments, so a null filter sends null for every filter field. Several getters
 * unwrap the response's result with !!, so a missing result surfaces as a NullPointerException in
 * the calling coroutine. No state is kept apart from the lazy API reference.
 */
package app.dao

import app.api.TalkApi
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.card.talk.TalkExpertsUnitCard
import jp.quatenex.linefortune.android.model.card.talk.TalkFeaturedExpertsCard
import jp.quatenex.linefortune.android.model.remote.Category
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.SubCategory
import jp.quatenex.linefortune.android.model.remote.TopCategory
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.FreeTimeUnit
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.model.remote.talk.TalkPelteVik
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertSortRule
import jp.quatenex.linefortune.android.model.remote.talk.TalkTicketUnits
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo
import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkItemPurchase
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReviewRequestBody

object WelreNoDao {
    /**
     * The delegate fetches TalkApi.instance on the first call to any function here, not when the
     * object is loaded.
     */
    private val api by lazy { TalkApi.instance }

    // 가격 정보
    suspend fun getTicketUnits(): TalkTicketUnits? = api.fetchTicketUnits().result
    /**
     * This function and getTicketUnits above return a missing result as null, while the other
     * single-object getters assert it with !!.
     */
    suspend fun getFreeTimeUnit(): FreeTimeUnit? = api.fetchFreeTimeUnits().result

    // 전문가
    suspend fun getSelriRo(expert: TalkExpert, tutorialMissionHint: TutorialMissionHint? = null): TalkSelriRo {
        // Only the expert's id is sent, and the hint is passed through even when null.
        return api.fetchSelriRo(expert.id, tutorialMissionHint).result!!
    }

    suspend fun getSelriRo(expertId: Long): TalkSelriRo {
        // Builds a TalkExpert holding only the id, because the overload above reads nothing else
        // from it.
        return getSelriRo(TalkExpert().apply { id = expertId })
    }

    /**
     * Wraps the result's categoryId in a TalkTopCategory, so getExpertsByAnyCategory sends it as
     * the top-category id with no sub-category list.
     */
    suspend fun getExpertsByAuthenticResult(
        authenticResult: AuthenticItemResult,
        sortRule: TalkExpertSortRule,
        page: Int?,
        filter: TalkPelteVik?,
    ): PagedRvModel<TalkExpert> = getExpertsByAnyCategory(
        TalkTopCategory().apply { id = authenticResult.categoryId },
        sortRule,
        page,
        filter
    )

    /**
     * No sort rule is sent here; the request carries the category id, the page and four filter
     * fields.
     */
    suspend fun getExpertsByCategory(
        category: TalkTopCategory?,
        page: Int?,
        filter: TalkPelteVik?
    ): PagedRvModel<TalkExpert> = api.fetchRankedExpertsByCategory(
        category?.id,
        page,
        filter?.ableToCounsel,
        filter?.grades,
        filter?.methods,
        filter?.reservable
    )

    /**
     * Only the profile's id is taken from selriRo; sort, page and the nullable channel go through
     * unchanged.
     */
    suspend fun getExpertReviews(
        selriRo: TalkSelriRo, sort: ReviewSortRule, page: Int?, channel: CounselingChannel?
    ): PagedRvModel<TalkExpertReview> = api.fetchExpertReviews(selriRo.id, sort, page, channel)


    // 홈화면 일반
    suspend fun getHome(category: TalkTopCategory?): List<TopCard> {
        // The result is asserted non-null before it is converted to a List.
        return api.fetchHome(category?.id).result!!.toList()
    }

    /**
     * Sends ableToCounsel, grades and reservable but leaves out filter.methods, which most other
     * filtered calls include.
     */
    suspend fun getFilteredExperts(
        category: TalkTopCategory?,
        page: Int?,
        filter: TalkPelteVik?
    ): PagedRvModel<TalkExpert> = api.fetchMessageExperts(
            category?.id,
            page,
            filter?.ableToCounsel,
            filter?.grades,
            filter?.reservable
    )

    /**
     * Omits ableToCounsel from the filter; the return type is whatever fetchOnlineExperts
     * declares.
     */
    suspend fun getCategoryExperts(category: TalkTopCategory?, page: Int?, filter: TalkPelteVik?) =
        api.fetchOnlineExperts(category?.id, page, filter?.grades, filter?.methods, filter?.reservable)

    suspend fun getRecommendedExperts(page: Int?): PagedRvModel<TalkExpert> = api.fetchFriendExperts(page)

    /**
     * Only the page is forwarded, and no category or filter applies.
     */
    suspend fun getBookmarkedExperts(page: Int?) = api.fetchRankedExperts(page)

    // 홈화면 특별
    suspend fun getSpecialHome(): List<TopCard> = api.fetchSpecialHome().result!!.toList()

    suspend fun getFeaturedExperts(featuredCard: TalkFeaturedExpertsCard, category: TalkTopCategory?, page: Int?, filter: TalkPelteVik?): PagedRvModel<TalkExpert> {
        // The unit id comes from the card's unitId field, sent with the optional category id, the
        // page and all four filter fields.
        return api.fetchExpertsInUnit(featuredCard.unitId, category?.id, page, filter?.ableToCounsel, filter?.grades, filter?.methods, filter?.reservable)
    }

    // 카테고리 및 키워드 기반 검색
    suspend fun getCategories(): List<TalkTopCategory> = api.fetchCategories().result!!

    /**
     * For example, a TopCategory sends its id and a null sub-category list, and a SubCategory
     * sends a null top id and a one-element list of its own id. Any other Category, or null, sends
     * null for both.
     */
    suspend fun getExpertsByAnyCategory(
        category: Category?,
        sort: TalkExpertSortRule?,
        page: Int?,
        filter: TalkPelteVik?,
    ) = api.fetchExperts(
        (category as? TopCategory)?.id,
        (category as? SubCategory)?.let { listOf(it.id) }, sort, page, filter?.ableToCounsel, filter?.grades, filter?.methods, filter?.reservable
    )

    /**
     * Uses the card's own id as the unit id, whereas getFeaturedExperts reads unitId from its
     * card.
     */
    suspend fun getExpertsByUnitCard(
        expertsUnitCard: TalkExpertsUnitCard, sort: TalkExpertSortRule, page: Int?, filter: TalkPelteVik?
    ) = getExpertsById(expertsUnitCard.id, sort, page, filter)

    suspend fun getExpertsById(unitId: Long, sort: TalkExpertSortRule, page: Int?, filter: TalkPelteVik?) =
        api.fetchExpertsByUnit(unitId, sort, page, filter?.ableToCounsel, filter?.grades, filter?.methods, filter?.reservable)

    /**
     * Keyword and sort may both be null and are forwarded as they are.
     */
    suspend fun getExpertsByKeyword(keyword: String?, sort: TalkExpertSortRule?, page: Int?, filter: TalkPelteVik?) =
        api.searchExperts(keyword, sort, page, filter?.ableToCounsel, filter?.grades, filter?.methods, filter?.reservable)

    /**
     * This function and each one down to updateExpertLike forward a single id or body and return
     * Unit, whatever the API call yields.
     */
    suspend fun likeExpert(expert: TalkExpert) {
        api.addExpertFriend(expert.id)
    }
    suspend fun unfollowExpert(expert: TalkExpert) {
        api.blockExpert(expert.id)
    }
    suspend fun followExpert(expert: TalkExpert) {
        api.postNotification(expert.id)
    }
    suspend fun removeExpert(expert: TalkExpert) {
        api.deleteNotification(expert.id)
    }
    suspend fun postExpertReview(reviewBody: TalkExpertReviewRequestBody) {
        api.postReview(reviewBody)
    }
    /**
     * The id is handed to purchaseUnit as its only argument.
     */
    suspend fun updateExpertLike(expertId: Long) {
        api.purchaseUnit(expertId)
    }

    // 구매내역
    suspend fun getItemPurchases(page: Int?): PagedRvModel<TalkItemPurchase> = api.fetchCounselings(page)

    /** The review screen loads the expert by id under this name. */
    suspend fun getSelriRoById(expertId: Long): TalkSelriRo = getSelriRo(expertId)
}
