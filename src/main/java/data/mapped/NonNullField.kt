/*
 * Non-null view of a nullable preference: the source default and each read are forced with !!,
 * which throws on null.
 */
package data.mapped

import prefs.PreferenceProperty

class NonNullField<T>(
    private val source: PreferenceProperty<T?>
) : PreferenceProperty<T>(source.prefsName, source.key, source.defaultValue!!) {
    override fun getValue(): T = source.getValue()!!
    override fun setValue(value: T) {
        source.setValue(value)
    }
}
