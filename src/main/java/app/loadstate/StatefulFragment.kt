/*
 * Base fragment that drives a StateController. On the first load it binds the subclass's views,
 * applies the empty and error view factories and lets the subclass wire strategies through
 * bindViews, then starts the INIT load. The controller is made lazily, over the StateViewModel
 * from createViewModel when that returns one, or else over the owner's own.
 */
package app.loadstate

import android.os.Bundle
import android.view.View
import viewstate.BaseViewFragment
import viewstate.LoadType
import viewstate.ViewSwitchController

/**
 * 基于ViewModel的状态页Fragment
 */

abstract class StatefulFragment : BaseViewFragment() {

    private val controller by lazy {
        createController()
    }

    override fun onFirstLoad(savedInstanceState: Bundle?) {
        // Binding comes first, so loadViewGroup is set and the subclass's strategies are
        // registered before showInitialState triggers the INIT load.
        initViews()
        super.onFirstLoad(savedInstanceState)
        showInitialState()
    }

    /** The first load, run once after the views are bound. */
    protected open fun showInitialState() = loadInitial()

    protected open val retryAction: (() -> View)? = null
    protected open val errorAction: ((View?, Exception) -> View)? = null

    override val lifecycleHelper: StateController
        get() = controller

    /**
     * Create controller, default is auto create viewModel
     */
    protected open fun createController(): StateController {
        return createViewModel()?.run {
            StateController(this@StatefulFragment, this)
        } ?: StateController(this)
    }

    protected open fun createViewModel(): StateViewModel? {
        return null
    }

    /** Drops the value held from the last load, which the initial load type would show again without fetching. */
    open fun reload() {
        lifecycleHelper.delegate.viewModel.data = null
        loadInitial()
    }

    protected open fun initViews() {
        lifecycleHelper.bindViews(
            createLoadViews()
        )
        // The factories can only be set after bindViews creates loadViewGroup. A null retryAction
        // or errorAction is passed on as it is.
        lifecycleHelper.loadViewGroup.setEmptyFactory(retryAction)
        lifecycleHelper.loadViewGroup.setErrorFactory(errorAction)
        bindViews(lifecycleHelper, lifecycleHelper.loadViewGroup)
    }

    fun loadInitial() {
        lifecycleHelper.load(LoadType.INIT)
    }

    protected abstract fun createLoadViews(): StateController.LoadViews

    protected abstract fun bindViews(
        stateController: StateController,
        viewSwitch: ViewSwitchController
    )

}
