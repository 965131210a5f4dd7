package app.page

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error3.AppBarState
import jp.quatenex.linefortune.android.R
import app.recyclerview.MenuController
import app.recyclerview.RvFragment
import app.ui.widget.ErrorViewFactory
import app.ui.widget.LoadingViewFactory
import viewstate.LoadType

/**
 * Properties and overrides here are read by the base class while this object is still being built,
 * so subclasses must not make them depend on their own fields.
 */
@Suppress("LeakingThis")
abstract class RefreshListFragment : RvFragment(), AppBarState {

    override val layoutId = R.layout.fr_rv_refresh
    override fun getInitHint(): Enum<*>? = FeedItemType.APPEND_MORE
    /**
     * A user refresh asks for items to be added at the front of the list, while the first load
     * appends at the end.
     */
    override fun getRefreshHint(): Enum<*>? = FeedItemType.PREPEND_MORE

    open fun loadController(): MenuController = lifecycleHelper
    open val recyclerView: RecyclerView get() = lifecycleHelper.recyclerView

    /** loading 할 때 보여지는 뷰 */
    override fun provideLoadingView(): () -> View = LoadingViewFactory.emptyViewSupplier(requireContext(), javaClass)

    /** Exception 이 발생할 경우 에러 메세지를 띄워줌  */
    override fun provideErrorView(): (View?, Exception) -> View = ErrorViewFactory.errorViewBinder(requireContext(), this)

    override fun createControllerOptions() = createListViews()

    /**
     * Before the first load has run there is nothing to refresh, so the call is dropped instead of
     * queued.
     */
    open fun refresh() {
        if (isInitialized()) {
            lifecycleHelper.refresh(LoadType.REFRESH)
        }
    }

    open fun setTitle(title: CharSequence?) {
        activity?.title = title
    }

    /**
     * Needs the fragment's view to exist; requireView throws if called before the view is created
     * or after it is destroyed.
     */
    fun createListViews(): MenuController.LoadViews {
        val root = requireView()
        val vgContent = root.requireViewById<ViewGroup>(R.id.fr_content)
        val rvList = root.requireViewById<RecyclerView>(R.id.fr_rvList)
        val vProgressBar = root.findViewById<View>(R.id.fr_progress)
        val vPullRefresh = root.findViewById<SwipeRefreshLayout>(R.id.fr_swipeRefresh)
        return MenuController.LoadViews(vgContent, rvList, vProgressBar, vPullRefresh)
    }

    /** The error view's retry loads the list again. */
    override fun onRetry() = reload()

    /**
     * After the first-load steps: the refresh indicator is placed, then the late view setup and
     * the observers run, once per fragment.
     */
    override fun onFirstLoad(savedInstanceState: Bundle?) {
        super.onFirstLoad(savedInstanceState)
        adjustRefreshIndicator()
        onViewReady()
        observeEvents()
    }

    /** The pager resumes only its current page, so a resume is this page being selected. */
    override fun onResume() {
        super.onResume()
        onPageSelected()
    }

    protected open fun adjustRefreshIndicator() {}
    protected open fun onViewReady() {}
    protected open fun observeEvents() {}
    protected open fun onPageSelected() {}

    override fun loadInitialPage() {
        lifecycleHelper.refresh(LoadType.INIT)
    }

}
