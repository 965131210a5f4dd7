/*
 * Turns a nullable source delegate into a non-null read-write one: reads swap null for a fallback
 * and writes go to the source.
 */
package app.ext

import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

/**
 * Useful delegate for properties what support FALLBACK value.
 */
abstract class ReadWriteDelegate<in T, V>(val source: ReadOnlyProperty<T, V?>) : ReadWriteProperty<T, V> {
    /**
     * Writes fail with ClassCastException if the source is not also a ReadWriteProperty.
     */
    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        asReadWrite().setValue(thisRef, property, value)
    }

    /** The source is expected to be writable as well. */
    fun asReadWrite() = source as ReadWriteProperty<T, V>

    class WithFallback<in T, V : Any>(source: ReadOnlyProperty<T, V?>, private val fallback: V) : ReadWriteDelegate<T, V>(source) {

        @Suppress("RedundantNullableReturnType")
        override fun getValue(thisRef: T, property: KProperty<*>): V {
            val sourceValue: V? = source.getValue(thisRef, property)

            // Source null with fallback 0 reads 0; nothing is written back.
            return sourceValue ?: fallback
        }
    }
}
