package data.mapped

import prefs.PreferenceProperty
import preference.Transform

/**
 * Shares the backing property's store name and key, so both views read and write the same entry.
 */
abstract class BaseMappedField<A, B>(
    private val source: PreferenceProperty<A>,
    val transform: Transform<A, B>,
    default: B
) : PreferenceProperty<B>(
    source.storeName(),
    source.key(),
    default
) {

    override fun get(): B = transform.map(source.get())
    /**
     * A null value removes the stored entry rather than writing a mapped null into the backing
     * property.
     */
    override fun set(value: B?) {
        value?.also { source.set(transform.unmap(it)) } ?: remove()
    }
}
