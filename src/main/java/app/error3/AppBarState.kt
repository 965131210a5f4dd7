package app.error3

/**
 * onRetry carries no data, so any state must come from the implementer.
 */
interface AppBarState {
    fun onRetry()
}
