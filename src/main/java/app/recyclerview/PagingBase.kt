/*
 * Base activity for paged list screens. Its MenuController is built lazily, from the view model
 * that createViewModel returns or else from the owner's default one. onPreInit binds the views,
 * copies the subclass's view class, empty and error view factories and load modes into the
 * controller, then calls bindLoadViews with the ready parts; onInitData then starts an INIT load.
 */
package app.recyclerview

import android.view.View
import viewstate.BaseViewActivity
import viewstate.LoadType
import viewstate.ViewSwitchController

abstract class PagingBase : BaseViewActivity() {
    protected open val loadViewClass: Class<*>? = null
    protected open val emptyViewFactory: (() -> View)? = null
    protected open val errorViewFactory: ((View?, Exception) -> View)? = null
    protected open val firstMode: Enum<*>? = null
    protected open val secondMode: Enum<*>? = null

    override fun onPreInit() {
        super.onPreInit()
        lifecycleHelper.bindViews(createViews())
        // Runs after bindViews, because the empty and error factories and the adapter modes below
        // need the views and adapter it creates.
        lifecycleHelper.callbacks.viewModel.modelClass = loadViewClass
        lifecycleHelper.loadViewGroup.setEmptyFactory(emptyViewFactory)
        lifecycleHelper.loadViewGroup.setErrorFactory(errorViewFactory)
        // firstMode drives append placeholders and secondMode drives prepend placeholders.
        lifecycleHelper.adapter.appendMode = firstMode
        lifecycleHelper.adapter.prependMode = secondMode
        bindLoadViews(
            lifecycleHelper,
            lifecycleHelper.adapter,
            lifecycleHelper.loadViewGroup
        )
    }

    protected abstract fun createViews(): MenuController.LoadViews

    protected abstract fun bindLoadViews(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    )

    private val controller: MenuController by lazy { createController() }
    /**
     * The first read of lifecycleHelper creates the controller, so createViewModel overrides must
     * be usable at that point.
     */
    override val lifecycleHelper get() = controller

    open fun requestInit() {
        lifecycleHelper.refresh(LoadType.INIT)
    }

    protected open fun createController() =
        createViewModel()?.let { MenuController(this, it) } ?: MenuController(this)

    protected open fun createViewModel(): TypeInfoViewModel? = null

    override fun onInitData() {
        requestInit()
    }
}
