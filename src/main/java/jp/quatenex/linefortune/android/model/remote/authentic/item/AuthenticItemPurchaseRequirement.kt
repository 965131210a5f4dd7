/*
 * Describes which profile data and custom parameters an item needs before purchase, with the JSON
 * key itemId mapped onto id. The requirement set is split on demand into owner and partner lists,
 * and the has-flags and check methods rebuild these lists on every access, so nothing is cached
 * and changes to the set show up at once.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item

import com.google.gson.annotations.SerializedName
import java.util.EnumSet
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers
import jp.quatenex.linefortune.android.model.remote.my.AbstractProfile
import jp.quatenex.linefortune.android.model.remote.my.UserProfile

class AuthenticItemPurchaseRequirement : AbstractRemoteObject() {

    @SerializedName("itemId")
    override var id: Long = 0

    val targetNumberType: AuthenticFortuneItemApplicantsNumbers = AuthenticFortuneItemApplicantsNumbers.SINGLE

    var myProfile = UserProfile()
    var partnerProfiles: List<UserProfile> = mutableListOf()

    val requiredProfileParams: EnumSet<AuthenticItemRequirement> = EnumSet.noneOf(AuthenticItemRequirement::class.java)
    val requiredCustomParams = listOf<AuthenticItemCustomParameterSpec>()

    /**
     * Passes only if every owner requirement accepts the profile, so with no owner requirements it
     * returns true. The default argument reads myProfile at call time.
     */
    fun checkMyProfile(my: AbstractProfile = myProfile): Boolean {
        return myProfileRequirements.all { it.check(my) }
    }

    fun checkPartnerProfile(partner: AbstractProfile): Boolean {
        return partnerProfileRequirements.all { it.check(partner) }
    }

    val hasCustomParamRequirements
        get() = requiredCustomParams.isNotEmpty()

    val hasMyProfileRequirements
        get() = myProfileRequirements.isNotEmpty()

    val hasPartnerProfileRequirements
        get() = partnerProfileRequirements.isNotEmpty()

    /**
     * Keeps the set's enum declaration order, and a requirement lands here whenever
     * isMyRequirement is true, regardless of the partner filter below.
     */
    val myProfileRequirements: List<AuthenticItemRequirement>
        get() = requiredProfileParams.filter { it.isMyRequirement() }

    val partnerProfileRequirements: List<AuthenticItemRequirement>
        get() = requiredProfileParams.filter { it.isPartnerRequirement() }
}
