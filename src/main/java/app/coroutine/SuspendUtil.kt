/*
 * Offers a JVM-static accessor that returns SuspendState.COROUTINE_SUSPENDED typed as plain Any.
 */
package app.coroutine

open class SuspendUtil: SuspendBase() {
    companion object {
        @JvmStatic
        fun suspendedValue(): Any {
            return SuspendState.COROUTINE_SUSPENDED
        }
    }
}
