/*
 * Birthday entry screen where every finish first runs super.finish, then marks the
 * fortune-of-the-day form as skipped and forwards check-in with suggestedOnboarding false.
 */
package jp.quatenex.linefortune.android.page.login

import app.checkin.CheckinForwarder
import app.prefs.UserPreferences
import jp.quatenex.linefortune.android.page.home.birthday.AbstractBirthdayActivity

class FillFortuneOfTheDayActivity : AbstractBirthdayActivity() {
    private fun completeFortuneSetup(suggestedOnboarding: Boolean) {
        UserPreferences.skipFortuneOfTheDayInputForm = true
        CheckinForwarder.forwardCheckin(this, suggestedOnboarding)
    }

    override fun finish() {
        super.finish()
        completeFortuneSetup(false)
    }
}
