/*
 * Walks ContextWrapper base contexts until an Activity is found, and returns null if the chain
 * ends without one.
 */
package app.ui.dimen

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
