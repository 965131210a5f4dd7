/*
 * Holds the reading for one fortune item as the server returns it, along with the related popular
 * items, recommendations, reward state and ad flags. Several JSON keys differ from the property
 * names, and the prophecy sits two result levels deep. Properties with private setters can only be
 * filled during deserialization. The numbers property is recomputed from whether a partner profile
 * arrived.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item.result

import annotation.ModelProperty
import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.ShareItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticPurchasedItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticRewardStatus
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert

class AuthenticItemResult : AbstractRemoteObject(), ShareItem, AuthenticPurchasedItem {

    @SerializedName("serviceId")
    var expertId = 0L
        private set

    val myProfile = UserProfile()
    var partnerProfile: UserProfile? = null
        private set

    /**
     * The nested path is result.result: this key holds the body, and the body's own result key
     * holds the Prophecy.
     */
    @SerializedName("result")
    val body = AuthenticItemResultBody()

    var itemId = 0L
        private set
    val itemName = ""

    @SerializedName("serviceName")
    val expertName = ""

    @SerializedName("popularItems")
    val expertPopularItems = listOf<AuthenticFortuneItem>()

    val parentCategory = AuthenticTopCategory()

    @SerializedName("categoryItems")
    val categoryPopularItems = listOf<AuthenticFortuneItem>()

    /**
     * Derived on every read. A null partnerProfile yields SINGLE and any partner yields COUPLE, so
     * a two-person result needs the partner object present in the payload.
     */
    val numbers: AuthenticFortuneItemApplicantsNumbers
        get() {
            return if (partnerProfile == null) AuthenticFortuneItemApplicantsNumbers.SINGLE
            else AuthenticFortuneItemApplicantsNumbers.COUPLE
        }

    @SerializedName("welreNoExperts")
    val talkExpertRecommendation = listOf<TalkExpert>()

    @SerializedName("rewardStatus")
    val rewardStatus = AuthenticRewardStatus.INVISIBLE

    override val shareURL: String = ""

    @ModelProperty
    var categoryId: Long = 0
        private set
    @SerializedName("itemType")
    override var type: AuthenticItemType = AuthenticItemType.NATIVE

    @SerializedName("itemValueType")
    var valueType: AuthenticItemResultPriceType = AuthenticItemResultPriceType.SUBSCRIBABLE

    /**
     * Stays null when the payload omits subscribableItem.
     */
    @SerializedName("subscribableItem")
    var subscribeSuggestion: ExpertFortuneOfTheDayItem? = null
        private set

    val selriRoURL: String = ""

    /**
     * These flags default to false, while showInlineResultAd defaults to true.
     */
    var reviewed = false
        private set
    var showInterstitialAd = false
        private set
    val showInlineResultAd = true
    var autoFollowed: Boolean = false
        private set
}
