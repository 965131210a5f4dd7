/*
 * Stores the time the user agreed to the terms of use and compares it with a fixed publication
 * time.
 */
package app.bo

import app.prefs.UserPreferences
import java.util.Date

object TosPolicy {

    private val tosPublishedTime = Date(1600870168000L)

    fun isTosPublishedBeforeNow(): Boolean {
        // True only when agreement postdates publication; the Date(0L) stored on refusal yields
        // false.
        return tosPublishedTime.before(UserPreferences.lastTermsOfUseAgreementTime)
    }

    fun setTosAgreed(agreed: Boolean) {
        if (agreed) {
            val now = Date()
            require(tosPublishedTime.before(now)) { "currentTosPublishedTime is after than \"now\". \ncurrentTosPublishedTime may not correct." }
            UserPreferences.lastTermsOfUseAgreementTime = Date()
        } else {
            UserPreferences.lastTermsOfUseAgreementTime = Date(0L)
        }
    }
}
