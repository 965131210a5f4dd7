/*
 * Nullable string entry. Writing null through putString removes the key, so later reads fall back
 * to defaultValue.
 */
package prefs

open class StringPreference(prefsName: String, key: String, defaultValue: String?) : PreferenceProperty<String?>(prefsName, key, defaultValue) {
    override fun getValue(): String? {
        return getPreferences().getString(key, defaultValue)
    }

    override fun setValue(value: String?) {
        openEditor().putString(key, value).apply()
    }
}
