package data.mapped

import prefs.PreferenceProperty
import prefs.Converter

/**
 * Keeps the default in backing form so each read of it goes through the same mapping as stored
 * values.
 */
class CachedMappedField<A, B>(
    backField: PreferenceProperty<A>,
    transform: Converter<A, B>,
    default: B
) : BaseMappedField<A, B>(backField, transform, default) {
    // default converted to the backing type once, mapped back on each read
    private val cachedValue = transform.convertBack(default)

    override val defaultValue: B get() = transform.convert(cachedValue)
}
