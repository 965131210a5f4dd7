package app.recyclerview

import viewstate.ViewSwitchCallbacks

/** Records the view states a load asks for, in order. */
class RecordingSwitch : ViewSwitchCallbacks {
    val calls = mutableListOf<String>()
    override fun showLoading() { calls += "loading" }
    override fun showEmpty() { calls += "empty" }
    override fun hideLoading() { calls += "hideLoading" }
    override fun showError(e: Exception) { calls += "error:" + e.message }
    override fun showContent() { calls += "content" }
}
