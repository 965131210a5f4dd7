package jp.quatenex.linefortune.android.page.home.birthday

import android.widget.TextView
import analytics.Analytics
import analytics.AnalyticsEvent
import app.bo.BadgeBo
import app.dao.MyDao
import app.databinding.ActivityBirthdayBinding
import app.event.UserProfileUpdateEvent
import app.profile.ProfileViewModel
import app.ui.dimen.BindingInflater
import coroutine.withIoContext
import header.AppBarHeaderItem
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity
import jp.quatenex.linefortune.android.page.my.profile.picker.ProfilePickerHandler
import loading.ProgressJob
import model2.BirthDay
import view.ViewUtils
import viewstate.BaseViewActivity

abstract class AbstractBirthdayActivity : BaseViewActivity() {

    override val layoutId: Int = R.layout.activity_birthday
    private val birthdayPicker = ProfileViewModel()
    private val submitButton: TextView by lazy {
        findViewById<TextView>(R.id.tv_submit)
    }

    var isDailyFortuneResult: Boolean = false

    override fun initView() {
        val binding: ActivityBirthdayBinding = BindingInflater.inflate(this, layoutId)
        binding.appBarHeader = AppBarHeaderItem()

        val fm = supportFragmentManager
        birthdayPicker.setClickListener(ProfilePickerHandler(fm))
        binding.viewModel = birthdayPicker

        ViewUtils.setOnClickListener(submitButton) {
            onSubmit()
        }

        // Tracked once per initView call, so every opening of the screen counts as a visit.
        Analytics.track(AnalyticsEvent.INPUT_BIRTHDAY)
    }

    open fun onSubmit() {
        ProgressJob(this).launch {
            // Result screen opens only after the save succeeds; a failed save skips it and finish.
            submitBirthday()
            if (isDailyFortuneResult) {
                DailyFortuneResultActivity.start(this@AbstractBirthdayActivity)
            }
            finish()
        }
    }

    protected suspend fun submitBirthday(): UserProfile {
        // Cast fails if the picker has no BirthDay yet, so submit assumes a date was picked.
        val birthDay = birthdayPicker.profileLiveData.value as BirthDay
        return submitBirthday(birthDay)
    }

    protected suspend fun submitBirthday(birthDay: BirthDay): UserProfile {
        // Fetch the current profile, store the new birthday and save it off the main thread
        val updated = withIoContext {
            val profile = MyDao.getUserProfile()
            profile.birthDay = birthDay
            MyDao.updateUserProfile(profile)
            // Badges are refreshed after the saved profile so they reflect the new birthday.
            BadgeBo.refresh()
            profile
        }
        UserProfileUpdateEvent(updated).post()
        return updated
    }
}
