/*
 * Long entry whose default is 0 unless given, written through the overridable putLong and
 * committed asynchronously with apply.
 */
package prefs

open class LongPreference(prefsName: String, key: String, defaultValue: Long = 0) : PreferenceProperty<Long>(prefsName, key, defaultValue) {
    override fun setValue(value: Long) {
        putLong(value)
    }

    override fun getValue(): Long {
        return getPreferences().getLong(key, defaultValue)
    }

    open fun putLong(value: Long) {
        openEditor().putLong(key, value).apply()
    }
}
