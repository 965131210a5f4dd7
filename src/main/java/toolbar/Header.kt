package toolbar

import android.app.Activity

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
}
