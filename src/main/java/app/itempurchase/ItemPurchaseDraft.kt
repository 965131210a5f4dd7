/*
 * Holds an item detail and a purchase request body together as one serializable purchase draft.
 * Both other factories pass their arguments on to createWithParamMap, which checks that a partner
 * profile is given for a couple item and absent for a single one. It then fills the body with the
 * caller's profile, the partner profile and the optional custom parameters. Price and free status
 * are read from the current detail, which setDetail can replace later.
 */
package app.itempurchase

import java.io.Serializable

import app.paging.DebuggableBase

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemCustomParamMap
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemCustomParameterSpec
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemPurchaseBody
import jp.quatenex.linefortune.android.model.remote.my.AbstractProfile

class ItemPurchaseDraft : DebuggableBase(), Serializable {
    companion object {
        fun create(
            detail: AuthenticItemDetail,
            my: AbstractProfile,
            profile: AbstractProfile? = null,
        ): ItemPurchaseDraft = createWithParamMap(detail, my, profile, null)

        /**
         * A null spec list stays null, so the body gets no custom params; otherwise the list is
         * turned into a map through the AuthenticItemCustomParamMap extension.
         */
        fun createWithParams(
            detail: AuthenticItemDetail,
            my: AbstractProfile,
            profile: AbstractProfile?,
            list: List<AuthenticItemCustomParameterSpec>?,
        ): ItemPurchaseDraft = createWithParamMap(
            detail,
            my,
            profile,
            list?.let { with(AuthenticItemCustomParamMap) { it.toCustomParamMap() } },
        )

        fun createWithParamMap(
            detail: AuthenticItemDetail,
            my: AbstractProfile,
            profile: AbstractProfile?,
            params: AuthenticItemCustomParamMap?,
        ): ItemPurchaseDraft {
            // A single applicant must not have a partner; a couple must have one
            when (detail.numberType) {
                // check throws IllegalStateException when a partner is passed for a single item,
                // and checkNotNull throws when a couple item has none; any other number type
                // accepts either.
                AuthenticFortuneItemApplicantsNumbers.SINGLE -> check(profile == null)
                AuthenticFortuneItemApplicantsNumbers.COUPLE -> checkNotNull(profile)
                else -> {
                    // do nothing
                }
            }
            return ItemPurchaseDraft().also {
                it.detail = detail
                it.purchaseBody.apply {
                    myProfile = my
                    partnerProfile = profile
                    customParams = params
                }
            }
        }
    }

    private val purchaseBody = AuthenticItemPurchaseBody()
    /**
     * The factory and setDetail replace this detail, and price and isFree read whichever detail is
     * current at each access.
     */
    private var detail = AuthenticItemDetail()


    fun getPurchaseBody() = purchaseBody

    fun getDetail() = detail

    fun setDetail(detail: AuthenticItemDetail) {
        this@ItemPurchaseDraft.detail = detail
    }

    val price: Int
        get() = detail.price

    val isFree get() = detail.isFree()

}
