/*
 * Shortcuts that build strategies over the controller's view switcher and register them for INIT
 * and REFRESH, so bindViews must run first.
 */
package app.loadstate

import viewstate.LoadType

fun <T> StateController.initStrategy(block: LoadStrategy<T>.() -> Unit): StateController {
    return withStrategy(LoadType.INIT, LoadStrategy.strategy(loadViewGroup, block))
}

fun <T> StateController.refreshStrategy(block: LoadStrategy<T>.() -> Unit): StateController {
    return withStrategy(
        LoadType.REFRESH,
        LoadStrategy<T>(loadViewGroup).apply {
            onRetry = null  // no retry callback on refresh
            block()
        }
    )
}

/**
 * Registers the same load and onContent for both modes.
 */
fun <T> StateController.loadStrategy(load: suspend () -> T, onContent: suspend (T) -> Unit): StateController {
    return initStrategy<T> {
        this.load = load
        this.onContent = onContent
    }.refreshStrategy<T> {
        this.load = load
        this.onContent = onContent
    }
}
