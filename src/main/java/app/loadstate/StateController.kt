/*
 * Connects a lifecycle owner's views to a ViewModelHandler that runs the load strategy registered
 * for each LoadType. bindViews must run before strategies are built or load is called, because it
 * creates the lateinit swipe-refresh helper and view switcher they use. A pull-to-refresh then
 * dispatches REFRESH, and load passes any mode to the handler.
 */
package app.loadstate

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.getViewModelOf
import app.ui.ViewSlots
import viewstate.LifecycleHelper
import viewstate.LoadType
import viewstate.ViewSwitchController
import viewstate.ViewSwitchState
import ui.refresh.RefreshLayoutHelper

/**
 * View load state controller
 */

class StateController(owner: LifecycleOwner, handler: ViewModelHandler<*>? = null) : LifecycleHelper(owner) {

    /**
     * Uses the given handler, or else one over the owner's StateViewModel. createViewModel hands
     * this handler's view model to LifecycleHelper.
     */
    val delegate: ViewModelHandler<*> = handler ?: createDelegate(owner)

    lateinit var swipeRefresh: RefreshLayoutHelper

    lateinit var loadViewGroup: ViewSwitchController

    constructor(owner: LifecycleOwner, vm: StateViewModel) : this(owner, ViewModelHandler(owner, vm))

    override fun createViewModel(): ViewModel {
        return delegate.viewModel
    }

    fun bindViews(views: LoadViews) {
        swipeRefresh = RefreshLayoutHelper(views.swipeRefreshLayout).onRefresh {
            load(LoadType.REFRESH)
        }

        // The loading and content views go into the slots keyed by the ordinals of LOAD and
        // CONTENT. The swipe helper is then registered as the switcher's listener.
        loadViewGroup = ViewSwitchController(ViewSlots.create(views.container).apply {
            setView(ViewSwitchState.LOAD.ordinal, views.loadingView)
            setView(ViewSwitchState.CONTENT.ordinal, views.contentView)
        })
        loadViewGroup.setListener(swipeRefresh)
    }

    fun load(mode: LoadType) {
        delegate.dispatch(mode)
    }

    protected open fun createDelegate(owner: LifecycleOwner): ViewModelHandler<*> {
        return ViewModelHandler(owner, owner.getViewModelOf(StateViewModel::class.java))
    }

    fun withStrategy(mode: LoadType, strategy: LoadStrategy<*>): StateController {
        delegate.register(mode, strategy)
        return this
    }

    data class LoadViews(
        val container: ViewGroup,
        val contentView: View,
        val loadingView: View?,
        val swipeRefreshLayout: SwipeRefreshLayout?
    )
}
