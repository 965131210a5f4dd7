/*
 * Supplies the current time in milliseconds, read again on every access.
 */
package app.image2

object Clock {
    private var clock: () -> Long = System::currentTimeMillis

    val currentMillis: Long
        get() = clock()
}
