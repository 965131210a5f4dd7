/*
 * Exposes a type-A preference as type B under the same name and key: reads convert the source
 * value, and writes convert back into it.
 */
package data.mapped

import prefs.PreferenceProperty
import prefs.Converter

abstract class BaseMappedField<A, B>(
    private val source: PreferenceProperty<A>,
    val transform: Converter<A, B>,
    default: B
) : PreferenceProperty<B>(
    source.prefsName,
    source.key,
    default
) {

    override fun getValue(): B = transform.convert(source.getValue())
    override fun setValue(value: B) {
        // A null value skips conversion and calls remove() instead.
        value?.also { source.setValue(transform.convertBack(it)) } ?: remove()
    }
}
