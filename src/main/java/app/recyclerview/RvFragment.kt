/*
 * A base fragment that builds its MenuController lazily and configures it during the first load.
 * configureController binds the views, item class, loading and error view factories, and the
 * append and prepend modes, then lets the subclass bind strategies. Loading starts with an INIT
 * refresh, and reload issues a REFRESH only after initialization.
 */
package app.recyclerview

import android.os.Bundle
import android.view.View
import model.ListHost
import viewstate.BaseViewFragment
import viewstate.LoadType
import viewstate.ViewSwitchController

abstract class RvFragment : BaseViewFragment(), ListHost {
    /**
     * Created on first access; createController throws if the fragment is not initialized yet, so
     * nothing may read the controller earlier.
     */
    private val controller: MenuController by lazy { createController() }

    override fun getRvController(): MenuController = controller
    override val lifecycleHelper: MenuController get() = controller
    protected open fun getItemClass(): Class<*>? = null
    protected open fun getInitHint(): Enum<*>? = null
    protected open fun getRefreshHint(): Enum<*>? = null

    /** The first load starts once the view is set up, as the last step of the first-load sequence. */
    override fun onInitData() {
        startLoading()
    }

    override fun startLoading() {
        loadInitialPage()
    }

    override fun reload() {
        // Returns early before initialization, since reading the controller then would throw.
        if (!isInitialized()) return
        getRvController().refresh(LoadType.REFRESH)
    }

    protected open fun provideLoadingView(): (() -> View)? = null

    protected open fun provideErrorView(): ((parent: View?, e: Exception) -> View)? = null

    /**
     * Bind loading strategy for this RvFragment
     */
    protected abstract fun bindStrategy(
        controller: MenuController,
        list: ListController,
        viewSwitch: ViewSwitchController
    )

    /**
     * Create an instance of the controller's options.
     */
    protected abstract fun createControllerOptions(): MenuController.LoadViews

    protected fun configureController() {
        getRvController().bindViews(createControllerOptions())
        getRvController().callbacks.viewModel.modelClass = getItemClass()
        getRvController().loadViewGroup.setEmptyFactory(provideLoadingView())
        getRvController().loadViewGroup.setErrorFactory(provideErrorView())
        // The init and refresh hints become the adapter's append and prepend modes respectively.
        getRvController().adapter.appendMode = getInitHint()
        getRvController().adapter.prependMode = getRefreshHint()
        // Runs last so subclasses bind strategies against a fully configured controller, adapter
        // and load view group.
        bindStrategy(getRvController(), getRvController().adapter, getRvController().loadViewGroup)
    }

    protected open fun createControllerConfig(): TypeInfoViewModel? = null

    protected open fun createController(): MenuController {
        if (!isInitialized()) throw IllegalStateException("Fragment is not created yet.")

        // A null config falls back to the single-argument constructor.
        val typeInfo = createControllerConfig()

        return if (typeInfo == null) {
            MenuController(this)
        } else {
            MenuController(this, typeInfo)
        }
    }

    open fun loadInitialPage() {
        getRvController().refresh(LoadType.INIT)
    }

    override fun onFirstLoad(savedInstanceState: Bundle?) {
        // Runs before the parent's first-load step so the strategies exist when loading begins.
        configureController()
        super.onFirstLoad(savedInstanceState)
    }
}
