@file:JvmName("ScreenThemes")
package app.ui.dimen

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Colours the status bar of [activity] with the theme's colour and sets dark icons on light
 * themes. A null activity or state changes nothing.
 */
fun applyTheme(activity: Activity?, state: AuthenticItemState?) {
    activity ?: return
    state ?: return
    val window = activity.window ?: return
    @Suppress("DEPRECATION")
    window.statusBarColor = ContextCompat.getColor(activity, state.colorResId)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = state.isLightStatusBar
}
