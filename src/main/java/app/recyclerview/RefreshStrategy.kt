/*
 * Replaces the list with a fresh load and switches the page between content, empty and error
 * views; onReset hides the loading view.
 */
package app.recyclerview

import app.logging.ToolboxLogger
import viewstate.ViewSwitchCallbacks

open class RefreshStrategy(
        adapter: ListController, loadPageControl: ViewSwitchCallbacks
) : RvStrategy2(adapter) {

    protected val loadPageControl = loadPageControl

    protected override fun init() {
        onSuccess = { result, data ->
            if (result.hasResults()) {
                adapter.clear()
                adapter.addAll(result.list)
                // Runs after addAll so the previous-page hint lands at index 0, above the results.
                prependIfHasPrev(result, data)
                appendIfHasMore(result, data)
                adapter.notifyDataSetChanged()
                loadPageControl.showContent()
            } else {
                adapter.clear()
                adapter.notifyDataSetChanged()
                loadPageControl.showEmpty()
            }
        }
        onFailure = { error, _ ->
            if (adapter.isEmpty()) {
                // Shown only on an empty list, so a failed refresh leaves rows already on screen
                // in place.
                loadPageControl.showError(error)
            }
            ToolboxLogger.instance.debugThrowable(error)
        }
        onReset = {
            loadPageControl.hideLoading()
        }
    }

}
