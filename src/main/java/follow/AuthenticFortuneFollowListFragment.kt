/*
 * Shows a refreshable list whose paging the view model sets up, and replaces it with a
 * recommendation screen when the loaded page is empty or the fragment is opened with the
 * LANDING_RECOMMENDATION flag set to true. onViewCreated binds the layout before subscribing to
 * the view model. bindStrategy passes the list controller to the view model, which attaches the
 * loaders. Submitted tasks from the view model run inside progress dialogs.
 */
package follow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.RefreshableListBinding
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.ui.dimen.BindingInflater
import app.widget.CoroutineProgressDialog
import jp.quatenex.linefortune.android.R
import app.animation.InviteState
import viewstate.ViewSwitchController

class AuthenticFortuneFollowListFragment : RefreshListFragment() {

    private val viewModel: WelreNoFollowListViewModel by viewModels()
    /**
     * This is read once, lazily. It is null when there are no arguments or the stored value is not
     * a Boolean, and only true forces the recommendation screen.
     */
    private val landingRecommendation by lazy { arguments?.getSerializable("LANDING_RECOMMENDATION") as? Boolean }

    /**
     * The view model itself serves as the controller config, so list setup and data come from one
     * object.
     */
    override fun createControllerConfig() = viewModel

    override val layoutId = R.layout.fr_fortune_follow

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The returned binding is not kept; the non-null assertion throws if bind returns null.
        BindingInflater.bind<RefreshableListBinding>(this, view)!!
        observeViewModel()
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        // Only the menu controller is used; the adapter and the view switch controller are ignored
        // here.
        viewModel.setupLoadStrategies(controller)
    }

    private fun observeViewModel() {

        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is InviteState.CommonSubmitTask)
                // Each CommonSubmitTask event opens a new dialog that runs the task and then its
                // result callback.
                CoroutineProgressDialog(requireContext()).apply {
                    // The task runs first, then either state.onSuccess or state.onFailure.
                    executeTask(state.task, state.onSuccess, state.onFailure)
                }
        }

        viewModel.pagedModel.observe(viewLifecycleOwner) {
            // This runs on every emission, so a null or empty result swaps the screen each time.
            // When the flag is true, even a full page triggers the swap.
            if (it.result.isNullOrEmpty() || landingRecommendation == true)
                showNextFragment()
        }
    }

    private fun showNextFragment() {
        // Each replace creates a new ExpertRecommendationFragment in fr_container and removes
        // whatever was there.
        childFragmentManager.beginTransaction()
            .replace(R.id.fr_container, ExpertRecommendationFragment())
            .commit()
    }

    companion object

}
