package data.mapped

import prefs.PreferenceProperty
import preference.Transform

/**
 * Keeps the default in backing form so each read of it goes through the same mapping as stored
 * values.
 */
class CachedMappedField<A, B>(
    backField: PreferenceProperty<A>,
    transform: Transform<A, B>,
    default: B
) : BaseMappedField<A, B>(backField, transform, default) {
    // default converted to the backing type once, mapped back on each read
    private val cachedValue = transform.unmap(default)

    override fun defaultValue(): B = transform.map(cachedValue)
}
