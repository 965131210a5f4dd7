/*
 * Int entry read with defaultValue as fallback and written through the overridable putInt, with
 * the edit committed by apply.
 */
package prefs

open class IntPreference(prefsName: String, key: String, defaultValue: Int) : PreferenceProperty<Int>(prefsName, key, defaultValue) {
    override fun setValue(value: Int) {
        putInt(value)
    }

    override fun getValue(): Int {
        return getPreferences().getInt(key, defaultValue)
    }

    open fun putInt(value: Int) {
        openEditor().putInt(key, value).apply()
    }
}
