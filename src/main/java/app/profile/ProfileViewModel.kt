package app.profile

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.StringResolver
import app.format.ProfileIconResolver
import app.listener.ClickListener
import jp.quatenex.linefortune.android.R
import model2.BirthDay

class ProfileViewModel : ViewModel() {
    val profileLiveData = MutableLiveData<BirthDay>()

    var clickListener: ClickListener? = null

    val touchListener: View.OnTouchListener = View.OnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // Fires only on finger-up, passing the current profile, which may be null if none has
            // been posted.
            clickListener?.onClick(this@ProfileViewModel, profileLiveData.value)
            view.performClick()
        }
        // Returning true consumes every event, so only this listener sees the gesture.
        true
    }

    private val emptyText: String
        get() = StringResolver.getString(R.string.value_empty)

    fun hasProfile(profile: BirthDay?): Boolean = profile != null

    /**
     * With no profile, shows the shared empty-value string instead of a formatted day.
     */
    fun getDayText(profile: BirthDay?): String =
        profile?.let {
            ProfileIconResolver.resolve(it, R.string.my_profile_day)
        } ?: emptyText
}
