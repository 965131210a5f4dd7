package app.history

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.databinding.PlaceholderBinding
import app.ui.widget.ErrorViewFactory
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.animation.InviteState
import app.ui.dimen.inflateForFragment
import app.toolbox.StringResolver
import viewstate.ViewSwitchController
import app.widget.CoroutineProgressDialog
import jp.quatenex.linefortune.android.R

/**
 * 限定ユニットの履歴
 */
class UnitHistoryFragment : RefreshListFragment() {
    private val layoutResId = R.layout.fr_rv
    /**
     * Backed by requireView(), so it is valid only after the view exists, and it resolves
     * against the current view on each access.
     */
    private val contentLayout: FrameLayout get() = requireView().findViewById(R.id.fr_content)

    private val viewModel by viewModels<StorageLimitedUnitViewModel>()

    /**
     * The same view model instance serves as the controller config.
     */
    override fun createControllerConfig(): StorageLimitedUnitViewModel = viewModel
    override val layoutId: Int = layoutResId
    override fun provideLoadingView(): () -> View =
        { inflateForFragment<PlaceholderBinding>(layoutRes = R.layout.vh_limited_unit_item_history_empty).root }

    override fun provideErrorView(): (View?, Exception) -> View = { recyclerView, ex ->
        ErrorViewFactory.bindErrorView(requireContext(), recyclerView, ex, this).also {
            // Shifts the error view up by the header height and greys the content background, and
            // both happen each time an error view is built.
            it.translationY = -StringResolver.getDimension(R.dimen.headerHeight)
            contentLayout.setBackgroundColor(StringResolver.getColor(R.color.bgGray))
        }
    }
    override fun onResume() {
        super.onResume()
        // Registers the observer once, on the first resume, with the fragment itself as the lifecycle owner, so state
        // updates are delivered only while the fragment is at least started.
        observeErrors()
    }

    private var errorsObserved = false

    private fun observeErrors() {
        if (errorsObserved) return
        errorsObserved = true
        viewModel.state.observe(this){
            showErrorDialog(it)
        }
    }

    // Only the error state opens a dialog; other states are ignored.
    private fun showErrorDialog(state: InviteState?) {
        if (state is InviteState.LimitedUnitGetTask) {
            CoroutineProgressDialog(requireContext()).executeTask(
                state.task,
                state.onSuccess,
                state.onFailure
            )
        }
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        viewModel.bindController(controller)
    }
}
