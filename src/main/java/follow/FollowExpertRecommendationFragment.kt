/*
 * Shows the expert recommendation list on top of RefreshListFragment's refresh and list setup. Its
 * view model is built through SharedViewModelFactory and wraps a SharedFortuneViewModel scoped to
 * the host activity. Setting up the load strategies is left to that view model. The fragment also
 * watches the view model's state and runs each submit task inside a progress dialog.
 */
package follow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.animation.InviteState
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import androidx.databinding.ViewDataBinding
import app.ui.dimen.BindingInflater
import viewstate.ViewSwitchController
import app.widget.CoroutineProgressDialog
import jp.quatenex.linefortune.android.R

class FollowExpertRecommendationFragment :
    RefreshListFragment() {

    /**
     * This view model is scoped to the activity, so other fragments in the same activity get the
     * same instance.
     */
    private val sharedViewModel by viewModels<SharedFortuneViewModel>(ownerProducer = { requireActivity() })
    /**
     * A factory is needed because this view model takes a constructor argument. The shared view
     * model is resolved lazily on first access, which needs an attached activity.
     */
    private val viewModel: FollowExpertRecommendationViewModel by viewModels { SharedViewModelFactory(sharedViewModel) }

    override val layoutId: Int = R.layout.fr_follow_expert_recommendation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BindingInflater.bindFragment<ViewDataBinding>(this, view)
        // Observed once per view, tied to viewLifecycleOwner, not to the fragment itself.
        observeResults()
    }

    override fun createControllerConfig(): FollowExpertRecommendationViewModel = viewModel

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController,
    ) {
        viewModel.setupLoadStrategies(controller)
    }

    private fun observeResults() {
        // Only CommonSubmitTask is acted on; every other state is ignored here. The task's success
        // and failure callbacks go straight to the dialog.
        viewModel.stateFlow.observe(viewLifecycleOwner) {
            when (it) {
                is InviteState.CommonSubmitTask -> CoroutineProgressDialog(
                    requireContext(),
                ).executeTask(
                    task = it.task,
                    onSuccess = it.onSuccess,
                    onError = it.onFailure,
                )
                else -> {}
            }
        }
    }
}
