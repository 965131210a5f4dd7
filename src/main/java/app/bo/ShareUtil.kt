/*
 * Opens the system chooser to share plain text from an Activity; require throws
 * IllegalArgumentException for any other Context.
 */
package app.bo

import android.app.Activity
import android.content.Context
import androidx.core.app.ShareCompat

object ShareUtil {
    fun shareText(activity: Context, text: String) {
        require(activity is Activity)
        ShareCompat.IntentBuilder.from(activity)
            .setType("text/plain")
            .setText(text)
            .launchIntent(activity)
    }

    private fun ShareCompat.IntentBuilder.launchIntent(context: Context) {
        // The chooser intent lets the user pick the target app.
        context.startActivity(this.createChooserIntent())
    }
}
