package app.loadstate

import android.view.View
import viewstate.BaseViewActivity
import viewstate.LoadType
import viewstate.ViewSwitchController

/**
 * 基于ViewModel的状态页Activity
 */

abstract class StatefulActivity : BaseViewActivity() {

    /**
     * Created on first access, so subclasses overriding createController or createViewModel must
     * not rely on state set after that first use.
     */
    private val controller by lazy {
        createController()
    }

    override fun onPreInit() {
        super.onPreInit()

        // Views must be bound before the empty and error factories are set, because loadViewGroup
        // is lateinit and only assigned by bindViews.
        lifecycleHelper.bindViews(
            createLoadViews()
        )
        lifecycleHelper.loadViewGroup.setEmptyFactory(retryAction)
        lifecycleHelper.loadViewGroup.setErrorFactory(errorAction)
        // Subclass hook runs last, once the controller's views and factories are ready.
        bindViews(lifecycleHelper, lifecycleHelper.loadViewGroup)
    }

    protected open val retryAction: (() -> View)? = null
    protected open val errorAction: ((View?, Exception) -> View)? = null

    override val lifecycleHelper: StateController
        get() = controller

    fun loadInitial() {
        lifecycleHelper.load(LoadType.INIT)
    }

    /** The first load, run once after the views are bound. */
    override fun showInitialState() = loadInitial()

    /**
     * Create controller, default is auto create viewModel
     */
    protected open fun createController(): StateController {
        // A subclass view model takes precedence; with none, the controller creates its own
        // delegate.
        return createViewModel()?.run {
            StateController(this@StatefulActivity, this)
        } ?: StateController(this)
    }

    protected open fun createViewModel(): StateViewModel? {
        return null
    }

    /**
     * Reload always restarts with the initial load type, after dropping the value held from the
     * last load, which that type would otherwise show again without fetching.
     */
    open fun reload() {
        lifecycleHelper.delegate.viewModel.data = null
        loadInitial()
    }

    protected abstract fun createLoadViews(): StateController.LoadViews

    protected abstract fun bindViews(
        stateController: StateController,
        viewSwitch: ViewSwitchController
    )
}
