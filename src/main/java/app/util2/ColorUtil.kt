/*
 * Each method forwards an integer key to StringResolver. applyTheme and showToast pass a text key
 * and a default id to StringResolver.showToastResource.
 */
package app.util2

import app.toolbox.StringResolver

object ColorUtil {
    fun getThemeInt(key: Int) =
        StringResolver.getColor(key)

    fun getThemeDrawable(key: Int) =
        StringResolver.getDrawable(key)

    fun getThemeString(key: Int) =
        StringResolver.getString(key)

    fun applyTheme(textKey: Int, defaultId: Int = 0) {
        StringResolver.showToastResource(textKey, defaultId)
    }

    // The names callers use for the same lookups.
    fun getColor(key: Int) = getThemeInt(key)
    fun getDrawable(key: Int) = getThemeDrawable(key)
    /**
     * defaultId is left at 0 here.
     */
    fun showToast(textKey: Int) = applyTheme(textKey)
}
