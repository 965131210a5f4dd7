package data.mapped

import prefs.PreferenceProperty

/**
 * Requires the source default to be non-null at construction; otherwise the !! throws immediately.
 */
class NonNullField<T>(
    private val source: PreferenceProperty<T?>
) : PreferenceProperty<T>(source.storeName(), source.key(), source.defaultValue()!!) {
    /**
     * Throws if the source ever yields null.
     */
    override fun get(): T = source.get()!!
    override fun set(value: T?) {
        source.set(value)
    }
}
