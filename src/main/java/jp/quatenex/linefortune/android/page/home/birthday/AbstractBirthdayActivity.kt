/*
 * Base screen where the user enters a birthday. onInitView binds a ProfileViewModel to the layout
 * as the date picker and wires the submit button to onSubmit. onSubmit checks that a LocalDate was
 * picked, then shows a progress dialog while submitBirthday stores the date. The save fetches the
 * profile, sets the birthday, writes it back, refreshes badges and posts an update event.
 * Afterwards the screen may open the daily fortune result, then finishes.
 */
package jp.quatenex.linefortune.android.page.home.birthday

import android.widget.TextView
import analytics.Analytics
import analytics.AnalyticsEvent
import app.bo.BadgeBo
import app.dao.MyDao
import app.databinding.ReviewEditBinding
import app.event.UserProfileUpdateEvent
import app.profile.ProfileViewModel
import app.profile.ui.AppBarHeaderItem
import app.ui.dimen.inflateToComponent
import app.util2.runOnIo
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity
import jp.quatenex.linefortune.android.page.my.profile.picker.PickerDialogLauncher
import app.widget.CoroutineProgressDialog
import org.threeten.bp.LocalDate
import util.ViewUtils
import viewstate.BaseViewActivity

abstract class AbstractBirthdayActivity : BaseViewActivity() {

    override val layoutId: Int = R.layout.activity_birthday
    /**
     * Holds the picked date in profileLiveData, which both onSubmit and submitBirthday read.
     */
    private val birthdayPicker = ProfileViewModel()
    /**
     * The lookup is lazy, so findViewById runs when onInitView first touches the button, after the
     * layout is set up.
     */
    private val submitButton: TextView by lazy {
        findViewById<TextView>(R.id.tv_submit)
    }

    /**
     * This is read only after a successful save. Subclasses set it to chain into the daily fortune
     * result screen.
     */
    var isDailyFortuneResult: Boolean = false

    override fun onInitView() {
        val binding: ReviewEditBinding = inflateToComponent(layoutId)
        binding.setHeaderItem(AppBarHeaderItem())

        val fm = supportFragmentManager
        birthdayPicker.clickListener = PickerDialogLauncher(fm)
        binding.setProfileViewModel(birthdayPicker)

        ViewUtils.setOnClickListener(submitButton) {
            onSubmit()
        }

        Analytics.track(AnalyticsEvent.INPUT_BIRTHDAY)
    }

    open fun onSubmit() {
        // A null or any non-LocalDate value makes the tap do nothing, so no dialog is shown.
        if (birthdayPicker.profileLiveData.value !is LocalDate) return
        CoroutineProgressDialog(this).execute {
            submitBirthday()
            // The result screen is started only after the save returns, then this screen closes
            // either way.
            if (isDailyFortuneResult) {
                DailyFortuneResultActivity.start(this@AbstractBirthdayActivity)
            }
            finish()
        }
    }

    protected suspend fun submitBirthday(): UserProfile {
        // Cast fails if the picker has no BirthDay yet, so onSubmit checks that a date was picked first.
        val birthDay = birthdayPicker.profileLiveData.value as LocalDate
        return submitBirthday(birthDay)
    }

    protected suspend fun submitBirthday(birthDay: LocalDate): UserProfile {
        // Fetch the current profile, store the new birthday and save it off the main thread
        val updated = runOnIo {
            val profile = MyDao.getUserProfile()
            profile.birthDay = birthDay
            MyDao.updateUserProfile(profile)
            // Badges refresh inside the same IO block, after the updated profile is written.
            BadgeBo.refresh()
            profile
        }
        // The event is posted after the IO work completes and carries the saved profile.
        UserProfileUpdateEvent(updated).post()
        return updated
    }
}
