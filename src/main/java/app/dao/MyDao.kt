/*
 * Wraps the my-page API service in suspend functions covering partner profiles, the nickname, coin
 * balances and histories, limited offers, the message box and the expert fortune subscriptions.
 * Most methods forward one call and return the response as is. Some unwrap the response's result
 * field and throw when it is null. Subscribing adds error handling that either rethrows a
 * requirement exception or shows a toast on the main thread. The only shared state is the service,
 * which is created once on first use.
 */
package app.dao

import app.api.MyPageApi
import app.bo.BadgeBo
import app.bo.ExceptionMapper
import app.util2.runOnMain
import jp.quatenex.linefortune.android.model.remote.ListRvModel
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.ad.AdVideoTokenInfo
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer
import jp.quatenex.linefortune.android.model.remote.bonus.DailyAdBonus
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget
import jp.quatenex.linefortune.android.model.remote.home.UnfulfilledFortuneOfTheDayRequirementException
import jp.quatenex.linefortune.android.model.remote.my.ExpertFortuneOfTheDayReorderEntry
import jp.quatenex.linefortune.android.model.remote.my.MyHome
import jp.quatenex.linefortune.android.model.remote.my.Nickname
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchase
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticDailyRewardStatus
import jp.quatenex.linefortune.android.model.remote.my.coin.RevocationCoinList
import jp.quatenex.linefortune.android.model.remote.my.messagebox.ServiceMessage
import app.toolbox.StringResolver
import app.error3.OwnerInfo

/**
 * ユーザー関連の API へアクセスするクラス
 */
object MyDao {

    /**
     * Kotlin's default lazy is synchronized, so getService runs only once, on the first call to
     * any method here, and every later call reuses that instance.
     */
    val service by lazy {
        MyPageApi.getService()
    }

    suspend fun subscribeExpertFortuneOfTheDay(
        item: ExpertFortuneOfTheDaySubscribeTarget,
    ) =
        subscribeExpertFortuneOfTheDayItemIds(listOf(item))

    suspend fun subscribeExpertFortuneOfTheDayItemIds(targets: List<ExpertFortuneOfTheDaySubscribeTarget>) {
        val itemIds = targets.map { it.itemId }
        service.deleteSubscriptions(itemIds)
    }

    suspend fun deleteProfile(
        userProfile: UserProfile
    ) {
        service.deletePartnerProfile(userProfile.id)
    }

    suspend fun replaceProfile(
        userProfile: UserProfile
    ) {
        service.updatePartnerProfile(userProfile.id, userProfile)
    }

    suspend fun getDailyRewardStatus(): AuthenticDailyRewardStatus {
        // requireNotNull throws IllegalArgumentException when the response has no result, while
        // the methods that use !! throw NullPointerException instead; callers catching by type
        // must handle both.
        return requireNotNull(service.getDailyRewardStatus().result)
    }

    suspend fun getAuthenticCoinPurchasePage(page: Int?): PagedRvModel<AuthenticCoinPurchase> {
        return service.getCoinHistories(page)
    }

    suspend fun getAuthenticItemOfferPage(page: Int?): PagedRvModel<AuthenticItemOffer> {
        return service.getLimitedItemHistories(page)
    }

    suspend fun getAuthenticUnitOfferPage(page: Int?): PagedRvModel<AuthenticUnitOffer> {
        return service.getLimitedUnitHistories(page)
    }

    suspend fun getMessageDetail(
        message: ServiceMessage,
    ): ServiceMessage {
        // Only the message's id is sent, and the returned object replaces the passed one rather
        // than being merged into it.
        return service.getMessageBox(message.id).result!!
    }

    suspend fun updateNickname(nickName: String) {
        service.updateNickname(Nickname(nickName))
    }

    suspend fun subscribeExpertFortuneOfTheDays(
        item: ExpertFortuneOfTheDaySubscribeTarget,
    ) {
        try {
            // The badge fetch is inside the try, so a failure there goes through the same error
            // mapping as a failed subscribe.
            service.subscribe(item.itemId)
            // おまかせを登録したらBadgeを取得しておく
            BadgeBo.ensureBadgeDefault()
        } catch (e: Exception) {
            // The raw exception is mapped once so the branch can test its type and use its message
            // text.
            val error = ExceptionMapper.toError(e)
            when (error.type) {
                OwnerInfo.INCOMPLETE_PROFILE -> {
                    // Throwing here skips the toast and the rethrow below, so callers see the
                    // requirement exception wrapping e instead of e itself.
                    throw UnfulfilledFortuneOfTheDayRequirementException(e)
                }
                else -> {
                    // The toast is switched to the main thread because this suspend function may
                    // be running on a background dispatcher.
                    runOnMain { StringResolver.showToastText(error.getMessageText()) }
                }
            }
            // Reached only for errors other than an incomplete profile, so callers still get the
            // original exception after the toast has been shown.
            throw e
        }
    }

    suspend fun getAuthenticItemOfferList(
        page: Int?
    ): PagedRvModel<AuthenticItemOffer> {
        return service.getLimitedItems(page)
    }

    suspend fun getAuthenticUnitOfferList(
        page: Int?
    ): PagedRvModel<AuthenticUnitOffer> {
        return service.getLimitedUnits(page)
    }

    suspend fun getServiceMessages(): ListRvModel<ServiceMessage> {
        return service.getMessageBoxes()
    }

    suspend fun getMyProfile(): UserProfile {
        return service.getProfile().result!!
    }

    suspend fun receiveDailyAdBonus(
        authenticVideoTokenInfo: AdVideoTokenInfo,
    ): DailyAdBonus {
        // If the server returns no result, requireNotNull throws IllegalArgumentException instead
        // of returning a null bonus.
        return requireNotNull(
            service.getVideoRewardCoinHistory(
                token = authenticVideoTokenInfo.videoToken,
                verifyToken = authenticVideoTokenInfo.videoToken
            ).result
        )
    }

    suspend fun getCoinBalance(): AuthenticCoinBalance {
        return service.getCoinBalance().result!!
    }

    suspend fun getAuthenticCoinExpirationDateList(): RevocationCoinList {
        return requireNotNull(service.getRevocationCoinList().result)
    }

    suspend fun saveProfile(userProfile: UserProfile) {
        service.createPartnerProfile(userProfile)
    }

    suspend fun updateProfile(userProfile: UserProfile) {
        service.updateProfile(userProfile)
    }

    /** ユーザーのニックネームを取得する */
    suspend fun getMyNickname(): String? {
        // Returns null both when the response has no result and when the result's nickname is
        // null; the two cases cannot be told apart.
        return service.getNickname().result?.nickname
    }

    suspend fun getMyHome(): MyHome {
        return service.getMyHome().result!!
    }

    /**
     * おまかせ占いを登録しているひとのリストを取得する
     */
    suspend fun getExpertFortuneOfTheDayResultPage(
        page: Int?
    ): PagedRvModel<ExpertFortuneOfTheDayResult> {
        return service.getSubscriptions(page)
    }


    /**
     * おまかせ結果を並び替える
     */
    suspend fun reorderExpertFortuneOfTheDays(item: List<ExpertFortuneOfTheDaySubscribeTarget>) {
        // Priority is the position in the given list, starting at zero. For example, targets [A,
        // B, C] become A→0, B→1, C→2. The caller's order therefore decides the new order, and an
        // empty list sends an empty reorder request.
        val reorderItem = item.mapIndexed { index, value ->
            ExpertFortuneOfTheDayReorderEntry(
                priority = index,
                itemId = value.itemId,
            )
        }
        service.reorderSubscriptions(reorderItem)
    }

    /**
     * おまかせ占いリストの1ページ取得
     */
    suspend fun getFortuneOfTheDayItemPage(
        page: Int?,
    ): PagedRvModel<ExpertFortuneOfTheDayItem> {
        return service.getPopularSubscriptions(page)
    }

    /**
     * おまかせリストの速報を取得する
     */
    suspend fun getExpertFortuneOfTheDayItemPage(
        page: Int?
    ): PagedRvModel<ExpertFortuneOfTheDayItem> {
        return service.getLatestSubscriptions(page)
    }

    /** The birthday screens read and save the profile under these names. */
    suspend fun getUserProfile(): UserProfile = getMyProfile()

    /**
     * Same as updateProfile, so it sends the user's own profile, not a partner profile as
     * replaceProfile and saveProfile do.
     */
    suspend fun updateUserProfile(userProfile: UserProfile) = updateProfile(userProfile)
}
