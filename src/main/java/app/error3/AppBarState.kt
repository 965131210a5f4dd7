package app.error3

/**
 * onEvent carries no data, so any state must come from the implementer.
 */
interface AppBarState {
    fun onEvent()
}
