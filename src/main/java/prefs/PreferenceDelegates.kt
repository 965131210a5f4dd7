/*
 * Builds preference properties, usable as Kotlin property delegates, for one shared preferences
 * file. The short factory methods read prefsName. The new... variants take the file name as an
 * argument, so they work without prefsName being set.
 */
package prefs

import java.util.Date

object PreferenceDelegates {
    /**
     * Must be assigned before any short factory method or datePreference is called, because
     * reading an unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var prefsName: String
    fun booleanPreference(key: String, defaultValue: Boolean = false): PreferenceProperty<Boolean> {
        return newBooleanPreference(prefsName, key, defaultValue)
    }

    fun newBooleanPreference(prefsName: String, key: String, defaultValue: Boolean): PreferenceProperty<Boolean> {
        return BooleanPreference(prefsName, key, defaultValue)
    }

    // Stored as epoch milliseconds.
    fun datePreference(key: String, defaultValue: Date?) : PreferenceProperty<Date> {
        // The underlying LongPreference keeps its default of 0, so the Date default comes only
        // from defaultValue. A null defaultValue makes map take the mapImmutable path and produce
        // a MappedField instead of a CachedMappedField.
        return LongPreference(prefsName, key).map(Converter.DateMillisConverter, default = defaultValue)
    }

    fun intPreference(key: String, defaultValue: Int): PreferenceProperty<Int> {
        return newIntPreference(prefsName, key, defaultValue)
    }

    fun newIntPreference(prefsName: String, key: String, defaultValue: Int): PreferenceProperty<Int> {
        return IntPreference(prefsName, key, defaultValue)
    }

    fun longPreference(key: String, defaultValue: Long = 0): PreferenceProperty<Long> {
        return newLongPreference(prefsName, key, defaultValue)
    }

    fun newLongPreference(prefsName: String, key: String, defaultValue: Long): PreferenceProperty<Long> {
        return LongPreference(prefsName, key, defaultValue)
    }

    fun stringPreference(key: String, defaultValue: String? = null): PreferenceProperty<String?> {
        return newStringPreference(prefsName, key, defaultValue)
    }

    fun newStringPreference(prefsName: String, key: String, defaultValue: String?): PreferenceProperty<String?> {
        return StringPreference(prefsName, key, defaultValue)
    }
}
