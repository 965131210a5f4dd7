package app.util2

import app.toolbox.StringResolver

/**
 * Delegates to StringResolver.showToastResource; defaultId is passed through, and is 0 when
 * omitted.
 */
fun getThemeInt(key: Int) =
    StringResolver.getColor(key)

fun getThemeDrawable(key: Int) =
    StringResolver.getDrawable(key)

fun getThemeString(key: Int) =
    StringResolver.getString(key)

fun applyTheme(textKey: Int, defaultId: Int = 0) {
    StringResolver.showToastResource(textKey, defaultId)
}
