/*
 * Shows recommended experts in a refreshable list page. The list logic lives in a
 * FollowRecommendationViewModel built around an activity-scoped SharedFortuneViewModel. The base
 * page gets that model through createControllerConfig, and bindStrategy has it install its load
 * strategies. The fragment itself only runs submit-task states under a progress dialog.
 */
package follow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import androidx.databinding.ViewDataBinding
import app.ui.dimen.BindingInflater
import app.widget.CoroutineProgressDialog
import jp.quatenex.linefortune.android.R
import app.animation.InviteState
import viewstate.ViewSwitchController

class ExpertRecommendationFragment: RefreshListFragment() {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; first access
     * needs the fragment attached, since requireActivity throws otherwise.
     */
    private val sharedViewModel: SharedFortuneViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )
    /**
     * Scoped to this fragment; the factory lambda reads sharedViewModel, so creating this model
     * also resolves the activity-scoped one.
     */
    private val recommendationViewModel: FollowRecommendationViewModel by viewModels(
        factoryProducer = { FollowRecommendationViewModelFactory(sharedViewModel) }
    )

    override fun createControllerConfig(): FollowRecommendationViewModel {
        return recommendationViewModel
    }

    override val layoutId: Int = R.layout.fr_follow_expert_recommendation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BindingInflater.bind<ViewDataBinding>(this, view)
        // Observed once per view; the view lifecycle owner keeps the observer tied to this view.
        observeState()
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        // The view model wires its load strategies onto the MenuController it is given here.
        recommendationViewModel.setupLoadStrategies(controller)
    }

    private fun observeState() {
        recommendationViewModel.state.observe(viewLifecycleOwner) { state ->
            when(state) {
                is InviteState.CommonSubmitTask -> {
                    // Only submit tasks show a dialog; every other state is ignored.
                    CoroutineProgressDialog(requireContext()).executeTask(
                        task = state.task,
                        onSuccess = state.onSuccess,
                        onError = state.onFailure
                    )
                }
                else -> {}
            }
        }
    }
}
