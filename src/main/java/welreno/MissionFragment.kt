/*
 * Shows the mission screen for a MissionContract view model, with pull-to-refresh and a reward
 * list whose scroll speed follows the model's loadMoreThreshold. onViewCreated stores the binding
 * and starts observing that value, and each change is copied into the list's layout manager. When
 * retryFlow emits and every reward summary has something available, the list speeds up and scrolls
 * to item 4. A one-shot listener then slows it down and returns it to the start. reloadFlow ends
 * the refresh spinner, and rewardRetryFlow shows an error message.
 */
package welreno

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import analytics.AnalyticsPage
import app.bo.AdManager
import app.mission.MissionContract
import app.page.BaseStatefulFragment
import app.toolbox.StringResolver
import app.ui.dimen.BindingInflater
import app.ui.dimen.addItemSpacing
import app.ui.dimen.dp
import app.ui.dimen.repeatWhenStarted
import jp.quatenex.linefortune.android.R
import app.databinding.MissionFragmentBinding
import viewstate.ViewHost
import jp.quatenex.linefortune.android.widget.VariableScrollSpeedLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest

class MissionFragment :
    BaseStatefulFragment(),
    ScrollToTopTarget {

    /**
     * Assigned only in onViewCreated; if the inflater returns null there, any later read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MissionFragmentBinding

    val viewModel: MissionContract by viewModels()

    override val layoutId get() = R.layout.fr_mission

    /**
     * Lets scrollToTop skip scrolling while the fragment has no context.
     */
    private fun isAttached(): Boolean = context != null

    override fun onInitListener() {
        super.onInitListener()
        binding.refresh.setOnRefreshListener {
            refreshMissions()
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenView()
        // Clears a refresh spinner still showing when the screen resumes.
        binding.refresh.takeIf { it.isRefreshing }?.apply {
            isRefreshing = false
        }
        // Refresh runs on resume only when shouldReload is false and no error is held.
        if (viewModel.shouldReload) return
        if (viewModel.errors.value == null) {
            viewModel.refresh()
        }
    }

    override fun scrollToTop() {
        if (!isAttached()) return
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BindingInflater.bindToFragment<MissionFragmentBinding>(this, view)?.apply {
            setViewModel(this@MissionFragment.viewModel)
            binding = this
            observeScrollSpeed()
        }
        ViewHost.ViewHostDefaults.dispatchLifecycle(this, savedInstanceState)
    }

    fun observeScrollSpeed() {
        // Bound to the view lifecycle. Example: 40f gives the reward list speed factor 40 until
        // resetScroll writes 30f back.
        viewModel.loadMoreThreshold.observe(viewLifecycleOwner) { speed ->
            val toolbar = binding.toolbar
            val layoutManager = toolbar.frame.layoutManager as VariableScrollSpeedLinearLayoutManager
            layoutManager.scrollSpeedFactor = speed
        }
    }

    fun refreshMissions() {
        viewModel.refresh()
    }

    private fun logScreenView() {
        Analytics.trackPageView(AnalyticsPage.HOME_MISSION)
    }

    // Restores the default scroll speed once the list stops scrolling.
    val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                resetScroll()
            }
        }
    }

    private fun resetScroll() {
        binding.toolbar.frame.apply {
            // The observer in observeScrollSpeed passes 30f on to the layout manager.
            this@MissionFragment.viewModel.loadMoreThreshold.value = 30f
            smoothScrollToPosition(0)
            // Removed in the same call that starts the scroll back to 0, so the next idle state
            // does not run the reset again.
            removeOnScrollListener(scrollListener)
        }
    }

    /**
     * Runs only when every reward summary is available; the scroll listener
     * restores the default speed when the scroll settles.
     */
    private fun startRewardLastScrollAnimation() {
        run {
            val toolbar = binding.toolbar
            // False when the summaries are null; an empty list passes all, so it still starts the
            // animation.
            val hasReward = viewModel.rewardSummaries.value?.all { it.available > 0 } == true
            if (hasReward) {
                this@MissionFragment.viewModel.loadMoreThreshold.value = 40f
                toolbar.frame.apply {
                    smoothScrollToPosition(4)
                    addOnScrollListener(scrollListener)
                }
            }
        }
    }

    override fun onInitView() {
        AdManager.hide()

        val rewardListLayoutManager =
            VariableScrollSpeedLinearLayoutManager(
                requireContext(),
                viewModel.loadMoreThreshold.value!!
            ).apply {
                scrollToPosition(0)
            }
        binding.toolbar.frame.apply {
            addItemSpacing(18.dp, 18.dp, 10.dp)
            layoutManager = rewardListLayoutManager
        }
        viewLifecycleOwner.repeatWhenStarted {
            viewModel.reloadFlow.collectLatest {
                // Any reload emission stops the pull-to-refresh spinner.
                binding.refresh.isRefreshing = false
            }
        }
        viewLifecycleOwner.repeatWhenStarted {
            viewModel.retryFlow.collectLatest { _ ->
                startRewardLastScrollAnimation()
            }
        }
        viewLifecycleOwner.repeatWhenStarted {
            // Unlike the collectors above, plain collect handles every emission in turn.
            viewModel.rewardRetryFlow.collect { _ ->
                StringResolver.show(getString(R.string.error_desc_deletedpage))
            }
        }
    }
}
