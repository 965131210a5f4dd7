package follow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.dimen.bindToFragment as bind
import app.databinding.RefreshableListBinding
import app.widget.CoroutineProgressDialog
import app.widget.ReviewDialog
import jp.quatenex.linefortune.android.R
import app.animation.InviteState
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import viewstate.LoadType
import viewstate.ViewSwitchController

class FortuneFollowFragment :
    RefreshListFragment() {

    /**
     * Scoped to the activity, so every fragment in that activity shares one instance; the list
     * view model is built from it.
     */
    private val followViewModel by viewModels<SharedFortuneViewModel>(ownerProducer = { requireActivity() })

    private val expertViewModel by viewModels<AuthenticFortuneFollowListViewModel> {
        ViewModelFactory(followViewModel)
    }

    /**
     * Null when the argument is missing or is not a Boolean, and only an explicit true forces the
     * recommendation screen.
     */
    private val recommendationFlag by lazy { arguments?.getSerializable("LANDING_RECOMMENDATION") as? Boolean }

    override val layoutId: Int = R.layout.fr_fortune_follow

    private val followClickAction: () -> Unit = {
        ReviewDialog.confirmDelete(requireContext(), R.string.home_follows_confirm_delete) {
            // The list reloads only after the review dialog's callback runs its refresh.
            expertViewModel.deleteFollowList {
                lifecycleHelper.refresh(LoadType.REFRESH)
            }
        }
    }

    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scroll position as a fraction of the scrollable distance
            val offset = recyclerView.computeVerticalScrollOffset()
            val extent = recyclerView.computeVerticalScrollExtent()
            val range = recyclerView.computeVerticalScrollRange()
            // Dividing by a Float makes this floating-point division: offset 300, range 1300,
            // extent 800 gives 300 / 500 = 0.6. When the list fits on screen, range equals extent
            // and there is no scrollable distance, so no progress is published.
            if (range > extent) followViewModel.setProgress(offset / (range - extent).toFloat())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind<RefreshableListBinding>(view)?.apply {
            setSelection(followViewModel)
            setOnRefresh(followClickAction)
            setScrollListener(scrollListener)
        }
        followViewModel.run {
            // The adapter is fully redrawn on each mode change, as the rows read from the
            // shared view model.
            mode.observe(viewLifecycleOwner) { lifecycleHelper.adapter.notifyDataSetChanged() }
        }
        expertViewModel.run {
            events.observe(viewLifecycleOwner) {
                when (it) {
                    is InviteState.CommonSubmitTask -> CoroutineProgressDialog(requireContext()).executeTask(it.task, it.onSuccess, it.onFailure)
                    else -> {}
                }
            }
            followList.observe(viewLifecycleOwner) {
                // An empty or null result also shows recommendations. Each new emission replaces
                // the fragment in the container, so only one is shown.
                if (it.result.isNullOrEmpty() || recommendationFlag == true) {
                    showRecommendationFragment()
                }
            }
        }
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        expertViewModel.setupLoadStrategies(controller)
    }

    private fun showRecommendationFragment() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fr_container, FollowExpertRecommendationFragment())
            .commit()
    }


    override fun createControllerConfig(): AuthenticFortuneFollowListViewModel = expertViewModel

    companion object
}
