/*
 * Pairs a suspend load function with callbacks that switch a ViewSwitchCallbacks between loading,
 * empty, content and error views. The init block installs the defaults, then the factory applies
 * the caller's block, which can replace them and must assign load and onContent.
 */
package app.loadstate

import app.logging.ToolboxLogger
import viewstate.ViewSwitchCallbacks
import app.toolbox.CollectionDefaults

/**
 * Strategy for load mode
 * @param T: content data
 */

open class LoadStrategy<T>(
    protected val loadPageControl: ViewSwitchCallbacks
) {

    protected open fun initCallbacks() {
        onRetry = {
            loadPageControl.showLoading()
        }
        onSuccess = {
            if (!CollectionDefaults.isNotEmpty(it)) {
                loadPageControl.showEmpty()
            } else {
                onContent(it as T)
                loadPageControl.showContent()
            }
        }
        onFailure = { e: Exception ->
            loadPageControl.showError(e)
            ToolboxLogger.instance.debugThrowable(e)
        }
        onEmpty = {
            loadPageControl.hideLoading()
        }
    }

    var onRetry: (() -> Unit)? = null

    lateinit var load: (suspend () -> T)

    lateinit var onSuccess: (suspend (Any?) -> Unit)

    lateinit var onContent: (suspend (T) -> Unit)

    lateinit var onFailure: (suspend (e: Exception) -> Unit)

    var onEmpty: (() -> Unit)? = null
        private set

    init {
        initCallbacks()
    }

    companion object Factory {
        fun <T> strategy(loadPageControl: ViewSwitchCallbacks, block: LoadStrategy<T>.() -> Unit): LoadStrategy<T> {
            return LoadStrategy<T>(loadPageControl).apply(block)
        }
    }
}
