package ui

import android.app.Activity
import app.ui.dimen.AuthenticItemState

/** Screen themes (status bar colour and icon tone), see app.ui.dimen.applyTheme. */
object ThemeManager {
    @JvmStatic
    fun applyTheme(activity: Activity?, state: AuthenticItemState?) = app.ui.dimen.applyTheme(activity, state)
}
