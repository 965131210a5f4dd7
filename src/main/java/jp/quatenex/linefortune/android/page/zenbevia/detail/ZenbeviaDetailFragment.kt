/*
 * Shows an item's detail as a vertical list of cards built from the itemDetail value of the
 * ExpertViewModel shared with the activity. onInitView attaches a scroll listener that reports the
 * list's vertical offset back to that view model, then starts observing itemDetail so each new
 * value triggers refresh. The strategy bound in bindStrategy loads through buildCards, which reads
 * the current detail at call time and maps it to typed items.
 */
package jp.quatenex.linefortune.android.page.zenbevia.detail

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.page.RefreshListFragment
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.card.authentic.AuthenticMessageConsultationCard
import jp.quatenex.linefortune.android.model.card.authentic.TargetScreen
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.AuthenticItemDetailCard
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.AuthenticItemDetailHistoryCard
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.AuthenticItemDetailProfileCard
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.AuthenticItemDetailRecommendationCard
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.AuthenticItemDetailReviewCard
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.AuthenticItemDetailSectionCard
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.AuthenticItemDetailTarotCard
import viewmodel.ExpertViewModel
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.RvResult
import app.recyclerview.strategyOnlyLoadWhenInitRefresh
import viewstate.ViewSwitchController

class ZenbeviaDetailFragment: RefreshListFragment() {
    override val layoutId = R.layout.fr_rv
    override val recyclerView: RecyclerView by lazy { requireView().findViewById(R.id.fr_rvList) }
    // Shared with the hosting activity
    private val viewModel: ExpertViewModel by activityViewModels()

    /**
     * Card order is fixed: main detail, tarot, history, section, profile, reviews, consultation,
     * recommendation. The main, profile and consultation cards appear whenever a detail exists;
     * the others appear only when their flag is true or their list is non-null and non-empty. With
     * no detail yet, an empty result is returned, so the list stays empty until a value arrives.
     */
    private fun buildCards(): RvResult {
        val detail = viewModel.itemDetail.value ?: return RvResult(emptyList())
        val cards = mutableListOf<TopCard>()
        cards.add(AuthenticItemDetailCard(detail))
        if (detail.tarot) {
            cards.add(AuthenticItemDetailTarotCard(detail))
        }
        if (!detail.histories.isNullOrEmpty()) {
            cards.add(AuthenticItemDetailHistoryCard(detail))
        }
        if (!detail.itemResultTitles.isNullOrEmpty()) {
            cards.add(AuthenticItemDetailSectionCard(detail))
        }
        cards.add(AuthenticItemDetailProfileCard(detail))
        if (!detail.reviews.isNullOrEmpty()) {
            cards.add(AuthenticItemDetailReviewCard(detail))
        }
        // The consultation card receives only the parent category id, wrapped as its target
        // screen.
        cards.add(AuthenticMessageConsultationCard(TargetScreen.ZenbeviaDetail(detail.parentCategory.id)))
        if (!detail.itemRecommendation.isNullOrEmpty()) {
            cards.add(AuthenticItemDetailRecommendationCard(detail))
        }
        return RvResult(cards.map { it.toTypedItem }, null)
    }

    override fun onInitView() {
        super.onInitView()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reports the absolute vertical position computed on each scroll event, not the dy
                // delta.
                viewModel.updateScrollOffset(recyclerView.computeVerticalScrollOffset())
            }
        })
        observeDetail()
    }

    override fun bindStrategy(controller: MenuController, adapter: ListController, loadViewGroup: ViewSwitchController) {
        controller.strategyOnlyLoadWhenInitRefresh { buildCards() }
    }

    private fun observeDetail() {
        // LiveData also delivers a value it already holds, so a detail loaded before this fragment
        // starts observing still triggers refresh.
        viewModel.itemDetail.observe(this) {
            refresh()
        }
    }
}
