/*
 * Shows one page of an expert's reviews, loaded through WelreNoDao with the current sort rule and
 * an optional counseling channel. The profile comes from the fragment arguments, the sort rule
 * from a view model scoped to the activity, and the channel from subclasses. A sort change
 * observed from the view model shows the progress bar and refreshes the list. The first page load
 * then updates the review count label.
 */
package app.expert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.dao.WelreNoDao
import app.databinding.ReviewSortBinding3
import app.page.FeedItemType
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import app.ui.dimen.NumberFormatter
import app.ui.dimen.bindToFragment
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview
import app.toolbox.StringResolver
import app.ui.view.setVisible
import java.util.concurrent.atomic.AtomicReference
import viewstate.ViewSwitchController

open class TalkExpertReviewCategoryFragment : RefreshListFragment() {
    companion object {
        private const val KEY_EXPERT_PROFILE = "KEY_EXPERT_PROFILE"

        // Stores the expert profile in the fragment's arguments.
        fun TalkExpertReviewCategoryFragment.newInstance(category: TalkSelriRo) {
            arguments = Bundle().apply {
                putSerializable(KEY_EXPERT_PROFILE, category)
            }
        }
    }

    override val layoutId = R.layout.fr_talk_expert_review_category
    private var binding: ReviewSortBinding3? = null

    /**
     * Calls requireView, so it throws if used when no view exists.
     */
    private val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.fr_progress)
    private val countFormat by lazy { StringResolver.getString(R.string.decimal_count_formant) }

    /**
     * Null means no channel filter; subclasses set it in their init blocks, so it is fixed before
     * any load reads it.
     */
    protected val counselingChannel = AtomicReference<CounselingChannel?>(null)

    /**
     * Scoped to the activity, so every review tab shares one sort rule and each tab with a live
     * view refreshes when it changes.
     */
    private val viewModel by viewModels<ReviewSortViewModel>(ownerProducer = { requireActivity() })

    /**
     * Throws if newInstance never stored the profile in the arguments.
     */
    private val selriRo: TalkSelriRo
        get() = (arguments?.getSerializable(KEY_EXPERT_PROFILE) as? TalkSelriRo)!!

    private suspend fun getExpertReviews(
        selriRo: TalkSelriRo,
        sort: ReviewSortRule,
        page: Int? = 0,
        channel: CounselingChannel?
    ) = WelreNoDao.getExpertReviews(
        selriRo = selriRo,
        sort = sort,
        page = page,
        channel = channel
    )

    /**
     * With a total, for example count 12 and totalCount 40, both are formatted and put into
     * review_count_total_format; without one, only count goes into review_count_format.
     */
    private fun bindReviewCount(count: Int, totalCount: Int? = null) {
        binding?.sortLabel = totalCount?.let {
            formatReviewCountTotal(NumberFormatter.format(count, countFormat), NumberFormatter.format(totalCount, countFormat))
        } ?: StringResolver.formatString(R.string.review_count_format, NumberFormatter.format(count, countFormat))
    }

    private fun observeSortRule() {
        // LiveData also delivers the current value when the observer first becomes active, so this
        // runs a refresh on each new view, not only on sort changes.
        viewModel.sortRuleData.observe(viewLifecycleOwner) {
            progressBar.setVisible(true)
            refresh()
        }
    }

    private val sortRuleListener: (ReviewSortRule) -> Unit = { viewModel.setSortRule(it) }

    private fun formatReviewCountTotal(count: String, totalCount: String) = getString(R.string.review_count_total_format, count, totalCount)

    protected open fun onReviewsLoaded(result: PagedRvModel<TalkExpertReview>) {
        // Channel tabs show the filtered count next to the expert's total count.
        counselingChannel.get().let {
            // A null channel, as on REVIEW_ALL, shows only the expert's full count and ignores
            // result.totalCount.
            when (it) {
                CounselingChannel.VIDEO,
                CounselingChannel.CHAT,
                CounselingChannel.CALL,
                CounselingChannel.MESSAGE -> {
                    // result.totalCount is the filtered count, and selriRo.reviewCount is
                    // the expert's full count.
                    bindReviewCount(result.totalCount, selriRo.reviewCount)
                }

                else -> bindReviewCount(selriRo.reviewCount)
            }
        }
    }

    fun setupLoadStrategies(controller: MenuController) {
        SimpleSt.StSetup<Int>(FeedItemType.TALK_EXPERT_REVIEW).apply {
            // Only the first page updates the count label; later pages from setMore leave it
            // unchanged.
            setInit {
                getExpertReviews(selriRo,
                    viewModel.sortRule,
                    channel = counselingChannel.get()).also {
                    onReviewsLoaded(it)
                }
            }
            setMore { page ->
                getExpertReviews(selriRo,
                    viewModel.sortRule,
                    page = page,
                    channel = counselingChannel.get())
            }
        }.bindTo(controller)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If bindToFragment returns null, binding stays null and count labels are skipped.
        binding = bindToFragment<ReviewSortBinding3>(view)?.apply {
            sortOption = viewModel
            sortCallback = sortRuleListener
        }

        observeSortRule()
    }

    /**
     * Returns a function that inflates the empty-state view without a parent.
     */
    override fun provideLoadingView() = {
        LayoutInflater.from(requireContext()).inflate(R.layout.vh_talk_item_review_empty, null) as TextView
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) = setupLoadStrategies(controller)
}
