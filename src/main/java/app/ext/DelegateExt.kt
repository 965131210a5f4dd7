package app.ext

import kotlin.properties.ReadWriteProperty

/**
 * Produce clean, 'never null' property if desired.
 */
fun <T, V : Any> ReadWriteProperty<T, V?>.withFallback(fallback: V): ReadWriteProperty<T, V> {
    // The receiver must stay writable, since setValue casts the source back to ReadWriteProperty.
    return ReadWriteDelegate.WithFallback(this, fallback)
}
