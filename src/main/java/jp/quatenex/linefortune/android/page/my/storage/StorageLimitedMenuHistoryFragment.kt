/*
 * Shows the limited menu history list, with StorageLimitedMenuViewModel supplying both the
 * controller configuration and the loading strategies. An empty-history layout serves as the
 * loading view, and errors use a view shifted up by the header height on a gray background. Once
 * the view is ready, the fragment watches the view model's state and runs any LimitedMenuGetTask
 * inside a progress dialog.
 */
package jp.quatenex.linefortune.android.page.my.storage

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.databinding.PlainBinding
import app.history.StorageLimitedMenuViewModel
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.ui.dimen.inflateForFragment
import app.widget.CoroutineProgressDialog
import jp.quatenex.linefortune.android.R
import app.toolbox.StringResolver
import app.animation.InviteState
import viewstate.ViewSwitchController
import app.ui.widget.ErrorViewFactory

class StorageLimitedMenuHistoryFragment : RefreshListFragment() {

    private val contentFrame by lazy {
        requireView().findViewById<FrameLayout>(R.id.fr_content)
    }

    override val layoutId = R.layout.fr_rv

    override fun createControllerConfig() = viewModel

    override fun bindStrategy(
            controller: MenuController,
            adapter: ListController,
            loadViewGroup: ViewSwitchController
    ) {
        viewModel.setupStrategies(controller)
    }

    /**
     * The empty-history layout is inflated anew on each call and shown while loading.
     */
    override fun provideLoadingView(): () -> View = {
        inflateForFragment<PlainBinding>(
            layoutRes = R.layout.vh_limited_menu_item_history_empty,
        ).root
    }

    override fun provideErrorView(): (View?, Exception) -> View = { view, e ->
        ErrorViewFactory.bindErrorView(requireContext(), view, e, this).also {
            it.translationY = -StringResolver.getDimension(R.dimen.headerHeight)
            contentFrame.setBackgroundColor(StringResolver.getColor(R.color.bgGray))
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        observeDialogState()
    }

    /**
     * Fragment-scoped and created lazily on first access.
     */
    private val viewModel by viewModels<StorageLimitedMenuViewModel>()

    /**
     * Observed with the fragment as lifecycle owner, and states other than LimitedMenuGetTask are
     * ignored.
     */
    private fun observeDialogState() = viewModel.state.observe(this) { state ->
        when (state) {
            is InviteState.LimitedMenuGetTask -> {
                CoroutineProgressDialog(requireContext()).executeTask(state.task, state.onSuccess, state.onFailure)
            }
            else -> {}
        }

    }

}
