/*
 * Holds the hooks a load strategy runs (load, success, failure, init and reset) and factory
 * functions that build each subclass for a ListController and apply a configuration block.
 */
package app.recyclerview

import app.logging.ToolboxLogger
import viewstate.ViewSwitchCallbacks

open class RvStrategy {
    var onInit: (() -> Unit)? = null
    /**
     * This is lateinit, so it must be assigned in the configuration block before any load, or
     * access throws.
     */
    lateinit var load: suspend (Any?, Any?) -> RvResult

    /**
     * Follows the same rule as load: access while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSuccess: suspend (RvResult, Any?) -> Unit

    /**
     *  Called when loading fails; logs the exception by default.
     */
    var onFailure: suspend (e: Exception, result: Any?) -> Unit =
        { e: Exception, _ -> ToolboxLogger.instance.debugThrowable(e) }
    var onReset: (() -> Unit)? = null

    companion object Factory {
        fun createAppendStrategy(
            adapter: ListController,
            block: AppendStrategy.() -> Unit
        ): AppendStrategy {
            return AppendStrategy(adapter).apply(block)
        }

        /**
         * Init and refresh strategies also receive a view-switch control, while append and prepend
         * receive only the adapter.
         */
        fun createInitStrategy(
            adapter: ListController,
            loadPageControl: ViewSwitchCallbacks,
            block: RetryRefreshStrategy.() -> Unit
        ): RetryRefreshStrategy {
            return RetryRefreshStrategy(adapter, loadPageControl).apply(block)
        }

        fun createPrependStrategy(
            adapter: ListController,
            block: PrependStrategy.() -> Unit
        ): PrependStrategy {
            return PrependStrategy(adapter).apply(block)
        }

        fun createRefreshStrategy(
            adapter: ListController,
            loadPageControl: ViewSwitchCallbacks,
            block: RefreshStrategy.() -> Unit
        ): RefreshStrategy {
            return RefreshStrategy(adapter, loadPageControl).apply(block)
        }
    }
}
