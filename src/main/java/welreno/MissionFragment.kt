package welreno

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import analytics.Page
import app.bo.AdManager
import app.mission.MissionContract
import app.page.BaseStatefulFragment
import app.toast.ToastHelper
import app.ui.dimen.BindingInflater
import app.ui.dimen.addItemSpacing
import app.ui.dimen.dp
import app.ui.dimen.fragmentBinding
import app.ui.dimen.repeatWhenStarted
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.databinding.FrMissionBinding
import jp.quatenex.linefortune.android.widget.VariableScrollSpeedLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest

class MissionFragment :
    BaseStatefulFragment(),
    ScrollToTopTarget {

    private var binding: FrMissionBinding by fragmentBinding(FrMissionBinding::bind)

    val viewModel: MissionContract by viewModels()

    override fun getLayoutId() = R.layout.fr_mission

    private fun isAttached(): Boolean = context != null

    override fun setupRefreshListener() {
        super.setupRefreshListener()
        binding.refresh.setOnRefreshListener {
            refreshMissions()
        }
    }

    override fun onResume() {
        super.onResume()
        // Stops a refresh indicator left spinning from before the pause, so it never stays visible
        // on return.
        binding.refresh.takeIf { it.isRefreshing }?.apply {
            isRefreshing = false
        }
        // The first page loads only when shouldReload is false and no error is currently held.
        if (viewModel.shouldReload) return
        if (viewModel.errors.value == null) {
            viewModel.loadFirstPage()
        }
    }

    override fun scrollToTop() {
        // Does nothing while detached from a context, because the view binding is only usable
        // while attached.
        if (!isAttached()) return
        binding.scrollView.W(0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding and observers are set up only when binding succeeds; observeScrollSpeed reads
        // the binding, so it must run after it is assigned.
        BindingInflater.bindToFragment<FrMissionBinding>(this, view)?.apply {
            vm = viewModel
            binding = this
            observeScrollSpeed()
        }
        restoreState(savedInstanceState)
    }

    fun observeScrollSpeed() {
        viewModel.loadMoreThreshold.observe(viewLifecycleOwner) { speed ->
            val toolbar = binding.toolbar
            // The cast assumes initUI already installed a VariableScrollSpeedLinearLayoutManager
            // on this list.
            val layoutManager = toolbar.frame.layoutManager as VariableScrollSpeedLinearLayoutManager
            layoutManager.setScrollSpeedFactor(speed)
        }
    }

    fun refreshMissions() {
        viewModel.refresh()
    }

    override fun logScreenView() {
        super.logScreenView()
        Analytics.trackPageView(Page.HOME_MISSION)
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
            // 30f is the default speed factor; the reward animation raises it to 40f until
            // scrolling goes idle.
            this@MissionFragment.viewModel.loadMoreThreshold.value = 30f
            D1(0)
            l1(scrollListener)
        }
    }

    /**
     * Runs only when every reward summary is available; the scroll listener
     * restores the default speed when the scroll settles.
     */
    private fun startRewardLastScrollAnimation() {
        viewLifecycleOwner.repeatWhenStarted {
            val toolbar = binding.toolbar
            // A null summary list means no animation, while an empty list passes the check because
            // all() is true on no elements.
            val hasReward = viewModel.rewardSummaries.value?.all { it.available > 0 } == true
            if (hasReward) {
                this@MissionFragment.viewModel.loadMoreThreshold.value = 40f
                toolbar.frame.apply {
                    D1(4)
                    o(scrollListener)
                }
            }
        }
    }

    override fun initUI() {
        AdManager.hide()

        // The !! requires loadMoreThreshold to hold a value before initUI runs.
        val rewardListLayoutManager =
            VariableScrollSpeedLinearLayoutManager(
                context,
                viewModel.loadMoreThreshold.value!!
            ).apply {
                I2(0)
            }
        binding.toolbar.frame.apply {
            addItemSpacing(18.dp, 18.dp, 10.dp)
            layoutManager = rewardListLayoutManager
        }
        viewLifecycleOwner.repeatWhenStarted {
            viewModel.reloadFlow.collectLatest {
                // Any reload emission ends the pull-to-refresh indicator.
                binding.refresh.isRefreshing = false
            }
        }
        viewLifecycleOwner.repeatWhenStarted {
            viewModel.retryFlow.collectLatest { _ ->
                startRewardLastScrollAnimation()
            }
        }
        viewLifecycleOwner.repeatWhenStarted {
            // Each emission shows its own toast.
            viewModel.rewardRetryFlow.collect { _ ->
                ToastHelper.show(getString(R.string.error_desc_deletedpage))
            }
        }
    }
}
