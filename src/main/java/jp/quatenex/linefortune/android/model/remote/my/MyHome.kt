/*
 * Groups the user's own profile, partner profiles, nickname and coin count with optional ticket
 * and bonus counts; only nickname is a var.
 */
package jp.quatenex.linefortune.android.model.remote.my

class MyHome {
    val myProfile: UserProfile = UserProfile()
    val partnerProfiles: List<UserProfile> = emptyList()
    var nickname: String = ""
    val coin: Int = 0

    val freeTicket: Int? = null
    val bonusTime: Int? = null
    val limitedMenu: Int = 0
    val limitedUnit: Int = 0
}
