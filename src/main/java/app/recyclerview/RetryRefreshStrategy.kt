/*
 * A refresh that also shows the loading view from onInit, set after the parent's callbacks.
 */
package app.recyclerview

import viewstate.ViewSwitchCallbacks

open class RetryRefreshStrategy(
        adapter: ListController,
        loadPageControl: ViewSwitchCallbacks
) : RefreshStrategy(adapter, loadPageControl) {

    override fun init() {
        super.init()
        onInit = {
            loadPageControl.showLoading()
        }
    }


}
