/*
 * Open, concrete BaseMappedField with no extra behaviour, so it can be instantiated or subclassed.
 */
package data.mapped

import prefs.PreferenceProperty
import prefs.Converter

open class MappedField<A, B>(
    backField: PreferenceProperty<A>,
    transform: Converter<A, B>,
    default: B
) : BaseMappedField<A, B>(
    backField,
    transform,
    default
)
