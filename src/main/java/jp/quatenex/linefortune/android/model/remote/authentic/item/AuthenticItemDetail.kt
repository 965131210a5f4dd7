/*
 * Holds the detail of one fortune item as read from JSON: expert, category, pricing, reviews,
 * recommendations and purchase histories. Fields keep their defaults until deserialization fills
 * them, and private setters leave them writable only inside the class or by reflection. Derived
 * getters build escaped result titles, pick an icon from the parent category's name, and decide
 * how pricing is shown.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item

import androidx.annotation.DrawableRes

import app.ext.replaceNewlines
import app.ext.trimmed

import com.google.gson.annotations.SerializedName

import java.util.EnumSet

import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.Price
import jp.quatenex.linefortune.android.model.remote.ShareItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticSubCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview

class AuthenticItemDetail : AbstractRemoteObject(), Price, ShareItem {

    var subCategory: AuthenticSubCategory? = null
        private set

    var unitId: Long? = null
        private set

    /**
     * Read from the JSON key serviceId.
     */
    @SerializedName("serviceId")
    var expertId: Long = 0
        private set
    /**
     * Read from the JSON key serviceName.
     */
    @SerializedName("serviceName")
    val expertName: String = ""
    val selriRoURL: String = ""
    val histories: List<AuthenticItemPurchase> = emptyList()

    val tarotCardImageURL: String = ""
    val tarotBackgroundImageURL: String = ""

    val itemName: String = ""
    val itemImageURL: String = ""
    val itemDescription: String = ""
    val itemResultTitles: List<String> = emptyList()
    /**
     * Computed once on first access and then cached, so it must not be read before
     * itemResultTitles is filled; each title goes through trimmed() then replaceNewlines(), and a
     * null result becomes an empty string.
     */
    val itemResultEscapedTitles: List<String> by lazy {
        itemResultTitles.map { title ->
            title
                .trimmed()
                .replaceNewlines()
                ?: ""
        }
    }
    val parentCategory: AuthenticTopCategory = AuthenticTopCategory()
    val parentCategoryIcon: Int
        @DrawableRes get() {
            // Any name other than the seven listed, including an empty one, falls back to the
            // relationship icon.
            return when (parentCategory.name) {
                "恋愛" -> R.drawable.ic_category_relationship
                "仕事" -> R.drawable.ic_category_work
                "人生" -> R.drawable.ic_category_life
                "学生" -> R.drawable.ic_category_student
                "結婚" -> R.drawable.ic_category_marriage
                "総合" -> R.drawable.ic_category_total
                "深夜" -> R.drawable.ic_category_midnight
                else -> R.drawable.ic_category_relationship
            }
        }

    @SerializedName("recommendables")
    val itemRecommendation: List<AuthenticFortuneItem> = emptyList()

    /**
     * Gson accepts either status or resultStatus when reading; ENABLED stays if neither key is
     * present.
     */
    @SerializedName(value = "status", alternate = ["resultStatus"])
    val status: AuthenticItemStatus = AuthenticItemStatus.ENABLED
    override val shareURL: String = ""
    var hasCoupon: Boolean = false
        private set
    var tarot: Boolean = false
        private set

    /**
     * Starts as an empty set and is publicly writable.
     */
    var requiredProfileParams: EnumSet<AuthenticItemRequirement> = EnumSet.noneOf(AuthenticItemRequirement::class.java)

    override var price: Int = 0
        private set
    override var priceBeforeDiscounted: Int = 0
        private set

    var totalReviewCount: Int = 0
        private set

    val reviews: List<AuthenticItemReview> = emptyList()

    /**
     * Read from targetNumberType; defaults to SINGLE.
     */
    @SerializedName("targetNumberType")
    val numberType = AuthenticFortuneItemApplicantsNumbers.SINGLE
    var type: AuthenticItemType = AuthenticItemType.NATIVE

    fun isFree(): Boolean = price == 0

    /**
     * True only when a nonzero earlier price differs from the current one: price 300 with 500
     * before gives true, while 500 with 0, or 300 with 300, gives false.
     */
    fun priceBeforeDiscountedVisible() = priceBeforeDiscounted != 0 && price != priceBeforeDiscounted
}
