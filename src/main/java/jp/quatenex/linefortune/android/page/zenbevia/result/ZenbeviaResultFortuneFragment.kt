/*
 * Builds the card list for a result screen from the activity-scoped view model's current result,
 * and rebuilds it whenever review state, submit state or subscription targets change. bindStrategy
 * registers buildUiState as the list's loader, and observeViewModel, started from onViewReady,
 * calls refresh() on each relevant change. Cards are appended in a fixed order, with optional
 * cards inserted only when their data is present.
 */
package jp.quatenex.linefortune.android.page.zenbevia.result

import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ScreenBinding
import jp.quatenex.linefortune.android.R
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.RvResult
import app.recyclerview.strategyOnlyLoadWhenInitRefresh
import app.toolbox.StringResolver
import ui.inflateFragmentEmpty
import zenbevia.result.ZenbeviaResultViewModel
import viewstate.ViewSwitchController
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.card.authentic.AuthenticInlineAdmobCard
import jp.quatenex.linefortune.android.model.card.authentic.AuthenticMessageConsultationCard
import jp.quatenex.linefortune.android.model.card.authentic.TargetScreen
import jp.quatenex.linefortune.android.model.card.result.ResultCategoryPopularityAuthenticItemsCard
import jp.quatenex.linefortune.android.model.card.result.ResultAuthenticHeaderCard
import jp.quatenex.linefortune.android.model.card.result.ResultAuthenticSectionCard
import jp.quatenex.linefortune.android.model.card.result.ResultEmptyCard
import jp.quatenex.linefortune.android.model.card.result.ResultSelriRoCard
import jp.quatenex.linefortune.android.model.card.result.ResultPopularityAuthenticItemsCard
import jp.quatenex.linefortune.android.model.card.result.ResultRecommendationExpertFotdItemsCard
import jp.quatenex.linefortune.android.model.card.result.ResultRecommendationTalkExpertsCard

class ZenbeviaResultFortuneFragment : RefreshListFragment() {

    companion object {}

    private fun buildUiState(): RvResult {
        // Until the view model holds a result, the list is rendered empty rather than failing.
        val result = this.viewModel.result.value ?: return RvResult(listOf())

        // For example, with all three popularity/recommendation lists filled, no inline ad, no
        // subscribe suggestion and reviewed false, this builds eight cards: consultation, header,
        // section, SelriRo, expert popular, category popular, talk experts, empty.
        val cards: MutableList<TopCard> = mutableListOf()

        // The consultation card is always first and is tied to the result's parent category id.
        cards.add(AuthenticMessageConsultationCard(TargetScreen.ZenbeviaResult(result.parentCategory.id)))

        // The reading itself: its header (images) and its titled sections, as the server answered them.
        cards.add(ResultAuthenticHeaderCard(result.body.prophecy))
        cards.add(ResultAuthenticSectionCard(result.body.prophecy))

        if (result.showInlineResultAd) {
            cards.add(AuthenticInlineAdmobCard)
        }

        // expert FOTD recommendation card, or expert profile card
        val subscribeSuggestion = this.viewModel.findSubscribeSuggestion()
        // Exactly one of these two cards is added, depending on whether the view model finds a
        // subscribe suggestion.
        if (subscribeSuggestion != null) {
            cards.add(ResultRecommendationExpertFotdItemsCard(subscribeSuggestion))
        } else {
            cards.add(ResultSelriRoCard(result))
        }

        // 占い師の人気占い
        result.expertPopularItems.let {
            // Each list card is added only when its list is non-null and non-empty; the card
            // itself receives the whole result.
            if (!it.isNullOrEmpty()) {
                cards.add(ResultPopularityAuthenticItemsCard(result))
            }
        }

        // カテゴリの人気占い
        result.categoryPopularItems.let {
            if (!it.isNullOrEmpty()) {
                cards.add(ResultCategoryPopularityAuthenticItemsCard(result))
            }
        }

        // おすすめ占い師
        result.talkExpertRecommendation.let {
            if (!it.isNullOrEmpty()) {
                cards.add(ResultRecommendationTalkExpertsCard(result))
            }
        }

        // This card appears only while the result is not yet reviewed, so a review change removes
        // it on the next refresh.
        if (!result.reviewed) {
            cards.add(ResultEmptyCard(result))
        }

        // Every card is converted to its typed list item, in the same order it was added.
        val rvResult = RvResult(cards.map { it.toTypedItem }, null)

        return rvResult
    }

    private fun observeViewModel() {
        this.viewModel.reviewed.observe(this) {
            refresh()
        }
        this.viewModel.canSubmit.observe(this) {
            // Only a true value triggers a rebuild; false is ignored.
            if (it) {
                refresh()
            }
        }
        this.viewModel.subscribeTargets.observe(this) {
            // A null or empty target list neither toasts nor refreshes.
            if (!it.isNullOrEmpty()) {
                StringResolver.showToastResource(R.string.menuresultpopup_toast_subscribed)
                refresh()
            }
        }
    }

    override val layoutId: Int = R.layout.fr_zenbevia_result

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        controller.strategyOnlyLoadWhenInitRefresh {
            buildUiState()
        }
    }

    /**
     * Scoping to the activity shares this view model and its result with the activity and other
     * fragments using the same owner.
     */
    private val viewModel: ZenbeviaResultViewModel by viewModels({ requireActivity() })

    override fun provideLoadingView(): () -> View =
        {
            inflateFragmentEmpty<ScreenBinding>(layoutId = R.layout.vh_empty).root
        }

    override fun onViewReady() {
        super.onViewReady()
        // Observers are attached after the base setup, so refresh() is only triggered once the
        // view is ready.
        observeViewModel()
    }
}
