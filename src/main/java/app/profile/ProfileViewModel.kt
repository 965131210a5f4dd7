/*
 * Holds a profile date for a binding layout. A touch-up passes the current date to clickListener,
 * and getDayText formats the date or falls back to the empty-value string.
 */
package app.profile

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.toolbox.StringResolver
import app.profile.ui.ProfileActions
import app.ui.dimen.DateFormatter
import jp.quatenex.linefortune.android.R
import org.threeten.bp.LocalDate

class ProfileViewModel : ViewModel() {
    val profileLiveData = MutableLiveData<LocalDate>()

    var clickListener: ProfileActions? = null

    /**
     * Returns true for every event, so the view consumes all touches. performClick keeps click
     * handling and accessibility events working.
     */
    val touchListener: View.OnTouchListener = View.OnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            clickListener?.observeProfile(this@ProfileViewModel, profileLiveData.value)
            view.performClick()
        }
        true
    }

    private val emptyText: String
        get() = StringResolver.getString(R.string.value_empty)

    fun hasProfile(profile: LocalDate?): Boolean = profile != null

    fun getDayText(profile: LocalDate?): String =
        profile?.let {
            DateFormatter.formatLocalDate(it, StringResolver.getString(R.string.my_profile_day))
        } ?: emptyText
}
