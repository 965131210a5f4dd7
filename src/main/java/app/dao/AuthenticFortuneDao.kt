/*
 * Singleton that turns app-side models (cards, categories, filters, experts, purchase drafts) into
 * calls on FortuneApi for authentic fortune items, experts, reviews, search, coins and purchases.
 * Filters are split into flat request parameters such as price types and applicants numbers. Many
 * methods unwrap ApiResponse.result with !!, so a missing result throws NullPointerException,
 * while paged and list calls hand back the service response unchanged. An item's type picks
 * between the HTML and the other endpoints for detail, result and purchase. The only state is the
 * lazily obtained service, and the purchase path runs validateAuthenticItem, then
 * purchaseAuthenticItemRequest, which sends analytics for paid items.
 */
package app.dao

import analytics.Analytics
import analytics.AnalyticsEvent
import app.api.FortuneApi
import app.itempurchase.ItemPurchaseDraft
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.remote.ApiResponse
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemsFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticPurchasedItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSearchSortRule
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemPurchaseBody
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticExpertDetail
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRoTabInfo
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRoTabType
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReviewRequestBody
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticReviewExpertInfo
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayType
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchasables
import java.util.EnumSet

object AuthenticFortuneDao {

    /**
     * Read from FortuneApi.instance on first use and then reused by every call; Kotlin's default
     * lazy is synchronized, so concurrent first calls still see one instance.
     */
    val service by lazy { FortuneApi.instance }

    /**
     * A null category sends a null category id; the non-null result is copied into a List.
     */
    suspend fun getHome(category: AuthenticTopCategory?) = service.getHome(category?.id).result!!.toList()

    suspend fun getSpecialHome() = service.getSpecial().result!!.toList()

    /**
     * Only priceTypes and applicantsNumbers are taken from the filter; a null filter sends both as
     * null.
     */
    suspend fun getItemsByUnitId(
        unitId: Long,
        page: Int?,
        itemsFilter: AuthenticItemsFilter?
    ): PagedRvModel<AuthenticFortuneItem> {
        return service.getUnitItems(
            unitId = unitId,
            page = page,
            priceTypes = itemsFilter?.priceTypes,
            targetNumberTypes = itemsFilter?.applicantsNumbers
        )
    }

    suspend fun getItemsByCard(
        card: UnitCard<*>,
        page: Int?,
        itemsFilter: AuthenticItemsFilter?
    ) = getItemsByUnitId(card.id, page, itemsFilter)

    /**
     * preview picks the preview endpoint; both branches send the same unit id, page and filter
     * fields, so only the endpoint differs.
     */
    suspend fun getUnitOfferItems(
        unitOffer: AuthenticUnitOffer,
        page: Int?,
        itemsFilter: AuthenticItemsFilter?,
        preview: Boolean
    ) = if (preview) {
        service.getLimitedUnitItemsPreview(
            unitId = unitOffer.id,
            page = page,
            priceTypes = itemsFilter?.priceTypes,
            targetNumberTypes = itemsFilter?.applicantsNumbers
        )
    } else {
        service.getLimitedUnitItems(
            unitId = unitOffer.id,
            page = page,
            priceTypes = itemsFilter?.priceTypes,
            targetNumberTypes = itemsFilter?.applicantsNumbers
        )
    }

    /**
     * page defaults to null, which getItemReviewExpertInfo relies on when it asks for reviews
     * without a page.
     */
    suspend fun getItemReviews(id: Long, sortRule: ReviewSortRule, page: Int? = null) =
        service.getReviews(itemId = id, sort = sortRule, page = page)

    suspend fun postReview(body: AuthenticItemReviewRequestBody) =
        service.postReview(body).result!!

    suspend fun getExpertsByCategoryId(categoryId: Long, page: Int?) =
        service.getUnitServices(unitId = categoryId, page = page)

    suspend fun getExpertsByCard(
        card: UnitCard<*>,
        page: Int?
    ) = getExpertsByCategoryId(card.id, page)

    /**
     * HTML items go to the HTML result endpoint and every other type, including null, to the
     * generic one; a null result throws NullPointerException.
     */
    suspend fun getItemResult(item: AuthenticPurchasedItem) = when (item.type) {
        AuthenticItemType.HTML -> service.getHtmlResult(id = item.id)
        else -> service.getItemResult(id = item.id)
    }.result!!

    /**
     * Builds a throwaway AuthenticItemPurchase carrying only id and type so the type-based routing
     * above is reused; with the default NATIVE the generic result endpoint is called.
     */
    suspend fun getItemResult(
        itemId: Long,
        type: AuthenticItemType = AuthenticItemType.NATIVE
    ): AuthenticItemResult = getItemResult(
        AuthenticItemPurchase().apply {
            id = itemId
            this.type = type
        }
    )

    /**
     * Two requests run in sequence: the expert info first, then the recommended reviews, and the
     * second one's totalCount overwrites info.reviewCount before info is returned.
     */
    suspend fun getItemReviewExpertInfo(itemId: Long): AuthenticReviewExpertInfo {
        val info = service.getReviewExpertInfo(itemId).result!!
        // the review count is taken from the recommended review list
        val reviews = getItemReviews(itemId, ReviewSortRule.RECOMMEND)
        info.reviewCount = reviews.totalCount
        return info
    }

    /**
     * Fetches ranked menus for the category; a null category or filter sends the matching
     * parameters as null.
     */
    suspend fun getItemsByCategory(
        category: AuthenticTopCategory?,
        page: Int?,
        filter: AuthenticItemsFilter?
    ) = service.getRankedMenus(
        categoryId = category?.id,
        page = page,
        priceTypes = filter?.priceTypes,
        targetNumberTypes = filter?.applicantsNumbers
    )

    /**
     * isLatest is sent as the follow parameter; null leaves it unset along with any null filter
     * fields.
     */
    suspend fun getCategoryItemsByFilter(
        category: AuthenticTopCategory?,
        page: Int?,
        filter: AuthenticItemsFilter?,
        isLatest: Boolean?
    ) = service.getLatestItems(
        categoryId = category?.id,
        page = page,
        priceTypes = filter?.priceTypes,
        targetNumberTypes = filter?.applicantsNumbers,
        follow = isLatest
    )

    /**
     * The draft supplies both the item detail, which picks the endpoint and unit, and the purchase
     * body.
     */
    suspend fun purchaseAuthenticItemRequest(request: ItemPurchaseDraft) =
        purchaseAuthenticItem(request.getDetail(), request.getPurchaseBody())

    /**
     * Unlike most lookups here, a null result is returned as null rather than throwing.
     */
    suspend fun getItemPurchaseInfo(itemId: Long, unitId: Long?) =
        service.getPurchaseInfo(itemId = itemId, unitId = unitId).result

    /**
     * The arguments map by position, not name: adWatchResponseDataOrigin becomes itemId,
     * secClickId videoToken and clientId verifyToken; a null result throws
     * IllegalArgumentException from requireNotNull.
     */
    suspend fun receiveFreeFortuneAdBonus(
        adWatchResponseDataOrigin: String,
        secClickId: String?,
        clientId: String
    ) = requireNotNull(
        service.getFreeFortuneReward(
            itemId = adWatchResponseDataOrigin,
            videoToken = secClickId,
            verifyToken = clientId
        ).result
    )

    /**
     * adWatchResponseDataOrigin is sent as videoToken and secClickId as verifyToken; a null result
     * throws IllegalArgumentException.
     */
    suspend fun receiveResultPageAdBonus(
        adWatchResponseDataOrigin: String,
        secClickId: String?
    ) = requireNotNull(
        service.getResultPageBonus(
            videoToken = adWatchResponseDataOrigin,
            verifyToken = secClickId
        ).result
    )

    suspend fun getKeywords() = service.getKeywords().result!!

    /**
     * The keyword is set on a new AuthenticSearchFilter built from the given filter, so the
     * caller's filter object is not changed by this assignment.
     */
    suspend fun searchItemByKeyword(
        keyword: String?,
        sortRule: AuthenticSearchSortRule?,
        page: Int?,
        filter: AuthenticSearchFilter?
    ) = searchItem(sortRule, page, AuthenticSearchFilter(filter).apply { this.keyword = keyword })

    /**
     * The category becomes a one-element list, or null when absent, and the keyword is cleared so
     * a category search never carries a keyword.
     */
    suspend fun searchItemByCategory(
        category: AuthenticCategory?,
        sortRule: AuthenticSearchSortRule?,
        page: Int?,
        filter: AuthenticItemsFilter?
    ) = searchItem(
        sortRule,
        page,
        AuthenticSearchFilter(filter).apply {
            categories = category?.let { listOf(it) }
            keyword = null
        }
    )

    /**
     * Every query parameter comes from the filter; a null filter sends all of them as null and
     * only sort and page remain.
     */
    private suspend fun searchItem(
        sortRule: AuthenticSearchSortRule?,
        page: Int?,
        filter: AuthenticSearchFilter?
    ) = service.searchItems(
        sort = sortRule,
        page = page,
        categoryIds = filter?.topCategoryIds,
        keyword = filter?.keyword,
        priceTypes = filter?.priceTypes,
        subCategoryIds = filter?.subCategoryIds,
        targetNumberTypes = filter?.applicantsNumbers
    )

    /**
     * Only the coin item's id is sent as productId; a null result throws NullPointerException.
     */
    suspend fun reserveCoinItem(item: AuthenticCoinItem) = service.reserveCoinPurchase(productId = item.id).result!!

    suspend fun getItemPurchases(page: Int?) = service.getResults(page)

    /**
     * Each purchase is reduced to its id and the whole list goes to deleteResults in one request;
     * the response is discarded.
     */
    suspend fun recordPurchaseIds(purchases: List<AuthenticItemPurchase>) {
        service.deleteResults(ids = purchases.map { it.id })
    }

    suspend fun getExperts(page: Int?) = service.getWeeklyRankingExperts(page)

    /**
     * sortRule is required here while category and page may be null.
     */
    suspend fun getExpertsByCategory(
        category: AuthenticTopCategory?,
        page: Int?,
        sortRule: AuthenticExpertSortRule
    ) = service.getRankedExperts(
        categoryId = category?.id,
        page = page,
        sort = sortRule
    )

    /**
     * The expert's id is sent as serviceId; a null result throws NullPointerException.
     */
    suspend fun followExpert(expert: AuthenticExpert) =
        service.postFollow(serviceId = expert.id).result!!

    suspend fun getRecommendedExperts(page: Int?) = service.getFollows(page = page)

    /**
     * Sends all expert ids in one deleteFollows call and discards the response.
     */
    suspend fun recordExpertIds(experts: List<AuthenticExpert>) {
        service.deleteFollows(experts.map { it.id })
    }

    /**
     * enabled is passed as isSubCategoriesIncluded; the default null leaves that parameter unset.
     */
    suspend fun getCategories(enabled: Boolean? = null) = service.getCategories(isSubCategoriesIncluded = enabled).result!!

    /**
     * Uses the result's categoryId; of the filter only applicantsNumbers is sent.
     */
    suspend fun getSameCategoryItems(
        result: AuthenticItemResult,
        page: Int?,
        filter: AuthenticItemsFilter?
    ) = service.getUnpurchasedItems(
        id = result.categoryId,
        page = page,
        targetNumberTypes = filter?.applicantsNumbers
    )

    /**
     * The result's expertId is sent as serviceId together with its categoryId; only
     * applicantsNumbers is taken from the filter.
     */
    suspend fun getSameExpertItems(
        result: AuthenticItemResult,
        page: Int?,
        filter: AuthenticItemsFilter?
    ) = service.getServicePopularItems(
        serviceId = result.expertId,
        categoryId = result.categoryId,
        page = page,
        targetNumberTypes = filter?.applicantsNumbers
    )

    /**
     * CATEGORY_TAB items for one expert profile and one category.
     */
    private suspend fun getCategoryTabItems(
        profile: AuthenticSelriRo,
        category: AuthenticTopCategory
    ) = service.getExpertCategorizedItems(
        id = profile.id, categoryId = category.id
    )

    private suspend fun getFreeTabItems(profile: AuthenticSelriRo) =
        service.getExpertFreeItems(id = profile.id)

    private suspend fun getPopularTabItems(profile: AuthenticSelriRo) =
        service.getExpertPopularItems(id = profile.id)

    /**
     * Routes by tab type to the popular, free or category lookup; any other type throws
     * IllegalStateException without a message, and a null result throws NullPointerException.
     */
    suspend fun getExpertTabItems(
        profile: AuthenticSelriRo,
        tabInfo: AuthenticSelriRoTabInfo
    ) = when (tabInfo.type) {
        AuthenticSelriRoTabType.POPULAR_TAB -> getPopularTabItems(profile)
        AuthenticSelriRoTabType.FREE_TAB -> getFreeTabItems(profile)
        AuthenticSelriRoTabType.CATEGORY_TAB -> getCategoryTabItems(profile, tabInfo.category)
        else -> throw IllegalStateException()
    }.result!!

    /**
     * The expert detail's id is sent as serviceId.
     */
    suspend fun getExpertReviews(
        expert: AuthenticExpertDetail,
        sortRule: ReviewSortRule,
        page: Int?
    ) = service.getServiceReviews(
        serviceId = expert.id, sort = sortRule, page = page
    )

    /**
     * The tutorial mission hint is passed as from and may be null.
     */
    suspend fun getSelriRo(
        expert: AuthenticExpert,
        missionHint: TutorialMissionHint?
    ) = service.getSelriRo(
        id = expert.id, from = missionHint
    ).result!!

    suspend fun getExpertDetail(expertId: Long): AuthenticExpertDetail = service.getExpertDetail(expertId).result!!

    /**
     * The whole ApiResponse is returned, so the caller must check result itself.
     */
    suspend fun getCoinPurchasables(): ApiResponse<AuthenticCoinPurchasables> =
        service.getCoinPurchasables()

    /**
     * A null applicants set asks for the items of every applicants number.
     */
    suspend fun getItemsByApplicants(
        category: AuthenticTopCategory?,
        page: Int?,
        applicantsNumbers: EnumSet<AuthenticFortuneItemApplicantsNumbers>?
    ) = service.getFreeItems(
        categoryId = category?.id,
        page = page,
        targetNumberTypes = applicantsNumbers
    )

    /**
     * Only the detail's id is sent; a null result throws NullPointerException.
     */
    suspend fun getPurchaseRequirement(detail: AuthenticItemDetail) =
        service.getItemPurchaseRequirement(itemId = detail.id).result!!

    /**
     * HTML items use the HTML purchase endpoint and all other types the generic one, both with the
     * detail's unit id.
     */
    private suspend fun purchaseAuthenticItem(
        detail: AuthenticItemDetail,
        body: AuthenticItemPurchaseBody
    ) = when (detail.type) {
        AuthenticItemType.HTML -> service.purchaseHtmlItem(
            itemId = detail.id,
            body = body,
            unitId = detail.unitId
        )

        else -> service.purchaseItem(
            itemId = detail.id,
            body = body,
            unitId = detail.unitId
        )
    }.result!!.also {
        // The analytics run only after a non-null result, because !! throws first. A free item
        // with priceOrZero 0 sends no events, while a price of 300 sends FIRST_PURCHASE, PURCHASE
        // and a coin purchase of 300.
        if (detail.priceOrZero > 0) {
            with(Analytics) {
                trackEvent(AnalyticsEvent.FIRST_PURCHASE)
                trackEvent(AnalyticsEvent.PURCHASE)
                trackCoinPurchase(detail.priceOrZero)
            }
        }
    }

    /**
     * The validation response is discarded and the same draft is returned, so a failure shows only
     * as an exception from validatePurchase; the returned draft can then go to
     * purchaseAuthenticItemRequest.
     */
    suspend fun validateAuthenticItem(request: ItemPurchaseDraft) = request.also {
        service.validatePurchase(
            itemId = request.getDetail().id,
            body = request.getPurchaseBody()
        )
    }

    /**
     * Only id is set, so type and unitId keep whatever AuthenticFortuneItem() starts with, and the
     * routing in getItemDetail follows that default type.
     */
    suspend fun getItemDetailById(id: Long) = AuthenticFortuneItem().apply {
        this.id = id
    }.getItemDetail()

    /**
     * As an extension declared inside this object, it is callable only with
     * AuthenticFortuneItemDao's scope; HTML items use the HTML detail endpoint, the rest the
     * generic one.
     */
    suspend fun AuthenticFortuneItem.getItemDetail(hint: TutorialMissionHint? = null) = when (type) {
        AuthenticItemType.HTML -> service.getHtmlItemDetail(id, unitId, hint)
        else -> service.getItemDetail(id, unitId, hint)
    }.also {
        // carry the requested item's type over to the detail
        it.result?.type = type
    }.result!!

    /**
     * Only an ExpertFortuneOfTheDayResult has its type checked, and a non-AUTHENTIC type throws
     * IllegalArgumentException; other target kinds go straight to the lookup by itemId.
     */
    suspend fun getItemDetailByTarget(subscribeTarget: ExpertFortuneOfTheDaySubscribeTarget): AuthenticItemDetail {
        if (subscribeTarget is ExpertFortuneOfTheDayResult) {
            require(subscribeTarget.type == ExpertFortuneOfTheDayType.AUTHENTIC) {
                "expected ExpertFortuneOfTheDayResult.type is ${ExpertFortuneOfTheDayType.AUTHENTIC}, but was ${subscribeTarget.type}."
            }
        }
        return getItemDetailById(id = subscribeTarget.itemId)
    }

    /** The result screen loads a purchased item's result by id under this name. */
    suspend fun purchaseItem(id: Long): AuthenticItemResult = getItemResult(id)
}
