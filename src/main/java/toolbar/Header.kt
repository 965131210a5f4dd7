package toolbar

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import jp.quatenex.linefortune.android.R

/**
 * The title header of a screen: build() attaches it to the activity, and title is the screen title
 * the activity shows (its window/action bar title).
 */
class Header(private val activity: Activity) {

    fun build(): Header = this

    var title: CharSequence?
        get() = activity.title
        set(value) {
            activity.title = value
        }

    /** The header's close control (the toolbar's navigation button) runs [action]. */
    fun setOnCancel(action: () -> Unit) {
        activity.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { action() }
    }
}
