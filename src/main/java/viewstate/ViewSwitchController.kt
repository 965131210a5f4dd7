/*
 * Switches a ViewSlots container between load, content, empty and error slots and keeps an
 * optional RefreshLayoutHelper in step with each switch. Empty and error views come from optional
 * factories set beforehand. Without an empty factory, showEmpty selects the existing slot and logs
 * a warning. Without an error factory, a null view goes into the error slot and the exception is
 * logged as the cause.
 */
package viewstate

import android.view.View
import app.logging.ToolboxLogger
import app.ui.ViewSlots
import ui.refresh.RefreshLayoutHelper

/**
 * Controls switching between different views.
 */
class ViewSwitchController(private val viewSwitch: ViewSlots) : ViewSwitchCallbacks {

    private var listener: RefreshLayoutHelper? = null
    private var emptyFactory: (() -> View)? = null
    private var errorFactory: ((view: View?, e: Exception) -> View)? = null

    override fun showLoading() {
        listener?.resetRefresh()
        // Slots are chosen by enum ordinal, so LOAD is index 0; reordering ViewSwitchState changes
        // which slot every call selects.
        viewSwitch.selectView(ViewSwitchState.LOAD.ordinal)
    }

    override fun showEmpty() {
        emptyFactory?.let {
            viewSwitch.showOrCreateFor(ViewSwitchState.EMPTY, it)
        } ?: run {
            viewSwitch.selectView(ViewSwitchState.EMPTY.ordinal)
            ToolboxLogger.warn("Empty view factory is null")
        }
        listener?.hideRefresh()
    }

    override fun hideLoading() {
        listener?.stopRefreshing()
    }

    override fun showError(e: Exception) {
        // The current error view, which may be null, is passed to the factory so it can reuse it;
        // if a view exists, the result replaces it and is selected, otherwise it is added for
        // ERROR.
        val errorView = viewSwitch.getView(ViewSwitchState.ERROR.ordinal)
        val view = errorFactory?.invoke(errorView, e)

        errorView?.let {
            viewSwitch.setAndSelect(ViewSwitchState.ERROR.ordinal, view)
        } ?: run {
            viewSwitch.addViewFor(ViewSwitchState.ERROR, view)
        }
        // Logs only when no view was produced, keeping e as the cause.
        view ?: ToolboxLogger.warnWithCause("Error view factory is null", e)
    }

    override fun showContent() {
        viewSwitch.selectView(ViewSwitchState.CONTENT.ordinal)
        listener?.hideRefresh()
    }

    /**
     * Assigns a factory to be used to produce empty view state.
     */
    fun setEmptyFactory(emptyFactory: (() -> View)?) {
        this.emptyFactory = emptyFactory
    }

    /**
     * Assigns a factory to be used to produce error view state.
     */
    fun setErrorFactory(errorFactory: ((view: View?, e: Exception) -> View)?) {
        this.errorFactory = errorFactory
    }

    /**
     * Assigns a local refresh listener that is responsible for refresh actions.
     */
    fun setListener(listener: RefreshLayoutHelper?) {
        this.listener = listener
    }
}
