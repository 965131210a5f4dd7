/*
 * Groups the user's profile, an optional partner profile and an optional custom parameter map.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item

import java.io.Serializable

import model.BaseModel

import jp.quatenex.linefortune.android.model.remote.my.AbstractProfile
import jp.quatenex.linefortune.android.model.remote.my.UserProfile

class AuthenticItemPurchaseBody : BaseModel(), Serializable {

    /**
     * Starts as a fresh UserProfile, so it is never null.
     */
    var myProfile: AbstractProfile = UserProfile()
    var partnerProfile: AbstractProfile? = null

    var customParams: AuthenticItemCustomParamMap? = null
}
