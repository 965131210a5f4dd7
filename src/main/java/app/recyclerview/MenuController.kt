/*
 * Wires a RecyclerView list screen to a view model through Callbacks. bindViews must run before
 * refresh or any of the lateinit views are used. It installs the layout manager and adapter, maps
 * swipe-to-refresh to a REFRESH load, and places the loading view and the list in a
 * ViewSwitchController that reports to the swipe helper. refresh passes the load mode and the
 * adapter to the callbacks, which keep the per-mode strategies set through withStrategy. The view
 * model handed to LifecycleHelper is always the callbacks' own.
 */
package app.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.navercorp.clova.ecd.toolbox.util.view.NonFocusLinearLayoutManager
import app.ext.getViewModelOf
import app.ui.ViewSlots
import ui.refresh.RefreshLayoutHelper
import viewstate.LifecycleHelper
import viewstate.LoadType
import viewstate.ViewSwitchController
import viewstate.ViewSwitchState

open class MenuController(owner: LifecycleOwner, callbacks: Callbacks<*>? = null) : LifecycleHelper(owner) {
    /**
     * Without given callbacks, createCallbacks runs during construction and resolves a
     * TypeInfoViewModel from the owner.
     */
    val callbacks: Callbacks<*> = callbacks ?: createCallbacks(owner)
    lateinit var adapter: ListController
    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var swipeRefresh: RefreshLayoutHelper
    lateinit var loadViewGroup: ViewSwitchController

    constructor(owner: LifecycleOwner, vm: TypeInfoViewModel) : this(owner, Callbacks(owner, vm))

    fun bindViews(views: LoadViews) {
        setupRecyclerView(views.recyclerView)

        swipeRefresh = RefreshLayoutHelper(views.swipeRefreshLayout).onRefresh { refresh(LoadType.REFRESH) }

        // Slots are keyed by ViewSwitchState ordinal, so the switch controller can show the
        // loading view or the list by state.
        loadViewGroup = ViewSwitchController(ViewSlots.create(views.container).apply {
            setView(ViewSwitchState.LOAD.ordinal, views.loadingView)
            setView(ViewSwitchState.CONTENT.ordinal, views.recyclerView)
        }).apply {
            setListener(swipeRefresh)
        }
    }

    protected open fun setupRecyclerView(rv: RecyclerView) {
        recyclerView = rv
        // The same layout manager instance is kept in the field and set on the RecyclerView.
        layoutManager = NonFocusLinearLayoutManager(rv.context).also { recyclerView.layoutManager = it }
        adapter = createAdapter().also { recyclerView.adapter = it }
    }

    fun refresh(mode: LoadType) {
        callbacks.refresh(mode, adapter)
    }

    /**
     * The adapter receives the view model's items list, which it shares rather than copies when
     * that list is an ArrayList, and it routes placeholder loads back to this controller.
     */
    protected open fun createAdapter(): ListController = ListController(callbacks.viewModel.items).also {
        it.setController(this)
    }

    /**
     * Final, so the lifecycle helper's view model cannot diverge from the one the callbacks load
     * into.
     */
    final override fun createViewModel(): ViewModel = callbacks.viewModel

    data class LoadViews(
        val container: ViewGroup,
        val recyclerView: RecyclerView,
        val loadingView: View?,
        val swipeRefreshLayout: SwipeRefreshLayout?
    )

    protected open fun createCallbacks(owner : LifecycleOwner): Callbacks<*> =
        Callbacks(owner, owner.getViewModelOf(TypeInfoViewModel::class.java))

    /**
     * Returns this so strategy registrations can be chained.
     */
    fun withStrategy(mode: LoadType , strategy: RvStrategy): MenuController {
        callbacks.setStrategy(mode, strategy)
        return this
    }
}
