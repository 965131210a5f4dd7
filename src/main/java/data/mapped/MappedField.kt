package data.mapped

import prefs.PreferenceProperty
import preference.Transform

/**
 * Plain concrete form of BaseMappedField, open so callers can subclass it.
 */
open class MappedField<A, B>(
    backField: PreferenceProperty<A>,
    transform: Transform<A, B>,
    default: B
) : BaseMappedField<A, B>(
    backField,
    transform,
    default
)
