package viewstate

/**
 * Defines callback for different states of view switch.
 */
interface ViewSwitchCallbacks {


    /**
     * Shows loading screen.
     */
    fun showLoading()

    /**
     * Shows empty screen.
     */
    fun showEmpty()

    /**
     * Hides loading screen.
     */
    fun hideLoading()

    /**
     * Shows an error [Exception].
     */
    fun showError(e: Exception)

    /**
     * Shows content.
     */
    fun showContent()
}
