/*
 * Three constants, the first of which SuspendUtil returns as its marker value.
 */
package app.coroutine

enum class SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
