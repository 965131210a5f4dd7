/*
 * Fetches an expert fortune-of-the-day for a subscribe target and opens either the result screen
 * or the profile setting screen. showFotdWithProgressDialog runs showFotd inside a
 * CoroutineProgressDialog. showFotd builds a Fotd through fetchFotd under runOnIo, then branches
 * on myProfileMatched. fetchFotd calls the DAO in a fixed order: item detail, then the purchase
 * requirement for that detail, then the profile check, and the purchase request only on a match.
 */
package jp.quatenex.linefortune.android.page.zenbevia.result

import android.content.Context
import app.widget.CoroutineProgressDialog
import app.dao.AuthenticFortuneDao
import app.util2.runOnIo as withIoContext
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity
import app.itempurchase.ItemPurchaseDraft

object ExpertFotdUtils {
    /**
     * The constructor is private, so fetchFotd is the only way to build one. result is always null
     * when myProfileMatched is false.
     */
    private class Fotd private constructor(
        val detail: AuthenticItemDetail,
        val myProfileMatched: Boolean,
        val result: AuthenticItemResult?
    ) {
        companion object {
            suspend fun fetchFotd(
                target: ExpertFortuneOfTheDaySubscribeTarget,
            ): Fotd {
                val detail = AuthenticFortuneDao.getItemDetailByTarget(target)
                // The requirement is looked up from the fetched detail, so this call must follow
                // getItemDetailByTarget.
                val purchaseRequirement = AuthenticFortuneDao.getPurchaseRequirement(detail)
                val profileMatch = purchaseRequirement.checkMyProfile()
                // The result is only requested when the stored profile satisfies the requirement
                val result = if (!profileMatch) {
                    null
                } else {
                    // The draft pairs the item detail with the profile held by the requirement
                    // that just passed the check.
                    AuthenticFortuneDao.purchaseAuthenticItemRequest(
                        ItemPurchaseDraft.create(
                            detail,
                            purchaseRequirement.myProfile
                        )
                    )
                }
                return Fotd(
                    detail = detail,
                    myProfileMatched = profileMatch,
                    result = result
                )
            }
        }
    }

    private suspend fun showFotd(
        context: Context,
        fortuneOfTheDay: ExpertFortuneOfTheDaySubscribeTarget,
        source: ZenbeviaProfileSettingActivity.Source
    ) {
        val fotd = withIoContext { Fotd.fetchFotd(fortuneOfTheDay) }
        // A match goes to the result screen, and no match goes to profile setting with the same
        // detail.
        if (fotd.myProfileMatched) {
            ZenbeviaResultActivity.startWithResult(
                context,
                fotd.result!!,
                false
            )
        } else {
            ZenbeviaProfileSettingActivity.start(
                context = context,
                authenticItemDetail = fotd.detail,
                isProfileEvent = true,
                isShowZenbeviaAnimation = false,
                source = source
            )
        }

    }

    /**
     * source defaults to OTHER and is only forwarded when the profile setting screen opens.
     */
    fun showFotdWithProgressDialog(
        context: Context,
        fortuneOfTheDay: ExpertFortuneOfTheDaySubscribeTarget,
        source: ZenbeviaProfileSettingActivity.Source = ZenbeviaProfileSettingActivity.Source.OTHER
    ) {
        CoroutineProgressDialog(context).execute {
            showFotd(context, fortuneOfTheDay, source)
        }
    }
}
