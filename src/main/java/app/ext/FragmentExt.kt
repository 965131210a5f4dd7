package app.ext

import androidx.fragment.app.Fragment

/**
 * For finish host activity of the fragment.
 *
 * ! Attention !.
 * Use it ONLY IF you know that you NEED self-destructing fragment.
 */
fun Fragment.finishHostActivity() {
    val activity = activity
    // Does nothing when the fragment is not attached to an activity.
    if (activity != null) {
        activity.finish()
    }
}
