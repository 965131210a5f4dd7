package ui.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Every call does nothing when the layout is null; hideRefresh and resetRefresh then return null
 * instead of Unit.
 */
class RefreshLayoutHelper(private val refreshLayout: SwipeRefreshLayout?) {

	fun hideRefresh(): Unit? = refreshLayout?.hide()

	fun resetRefresh(): Unit? = refreshLayout?.show()

	/**
	 * Returns this so that setup calls can be chained.
	 */
	fun onRefresh(listener: () -> Unit): RefreshLayoutHelper {
		refreshLayout?.setOnRefreshListener { listener.invoke() }
		return this
	}

	fun stopRefreshing() {
		refreshLayout?.isRefreshing = false
	}
}

/** Hides the pull-to-refresh spinner. */
private fun SwipeRefreshLayout.hide() { isRefreshing = false }

/** Clears the pull-to-refresh state and lets the layout be pulled again. */
private fun SwipeRefreshLayout.show() {
    isRefreshing = false
    isEnabled = true
}
