/*
 * Extension builders on MenuController create a load strategy from a configuration block and
 * register it for one LoadType through withStrategy, returning the controller for chaining.
 */
package app.recyclerview

import viewstate.LoadType

fun MenuController.append(block: AppendStrategy.() -> Unit): MenuController {
    return withStrategy(
        LoadType.APPEND,
        RvStrategy.createAppendStrategy(adapter, block)
    )
}

fun MenuController.strategyInit(block: RetryRefreshStrategy.() -> Unit): MenuController {
    return withStrategy(
        LoadType.INIT,
        RvStrategy.createInitStrategy(adapter, loadViewGroup, block)
    )
}

/**
 * Registers the same block for both INIT and REFRESH, ignoring both arguments the strategies pass
 * to load.
 */
fun MenuController.strategyOnlyLoadWhenInitRefresh(block: suspend () -> RvResult): MenuController {
    strategyInit {
        load = { _, _ -> block.invoke() }
    }

    strategyRefresh {
        load = { _, _ -> block.invoke() }
    }

    return this
}

/**
 * Unlike the function above, this registers no INIT strategy.
 */
fun MenuController.strategyOnlyLoadWhenRefresh(block: suspend () -> RvResult): MenuController {
    strategyRefresh {
        load = { _, _ -> block.invoke() }
    }

    return this
}

fun MenuController.prepend(block: PrependStrategy.() -> Unit): MenuController {
    return withStrategy(
        LoadType.PREPEND,
        RvStrategy.createPrependStrategy(adapter, block)
    )
}

fun MenuController.strategyRefresh(block: RefreshStrategy.() -> Unit): MenuController {
    return withStrategy(
        LoadType.REFRESH,
        RvStrategy.createRefreshStrategy(adapter, loadViewGroup, block)
    )
}
