/*
 * Boolean entry in SharedPreferences under key. Writes go through the overridable putBoolean and
 * are committed with apply, which writes to disk asynchronously.
 */
package prefs

open class BooleanPreference(prefsName: String, key: String, defaultValue: Boolean) : PreferenceProperty<Boolean>(prefsName, key, defaultValue) {
    override fun setValue(value: Boolean) {
        putBoolean(value)
    }

    override fun getValue(): Boolean {
        return getPreferences().getBoolean(key, defaultValue)
    }

    open fun putBoolean(value: Boolean) {
        openEditor().putBoolean(key, value).apply()
    }
}
