/*
 * Holds a login result: a user key, a member session and a flag for showing the birthday
 * registration popup.
 */
package jp.quatenex.linefortune.android.model.remote.login

class LoginInfo {
    val userKey = ""

    val memberSession = ""

    var showBirthdayRegistrationPopup = false
        private set
}
