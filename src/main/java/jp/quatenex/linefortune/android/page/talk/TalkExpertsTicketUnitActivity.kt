/*
 * Shows free-ticket information and the experts it applies to as a card list, loaded through the
 * controller's load strategy from WelreNoDao.getTicketUnits(). The response becomes one ticket
 * card followed by either one card per expert or a single empty card, and the list is returned as
 * typed items. A header binding set up in setupTitle shows a keyword and calls requestRefresh when
 * its listener fires.
 */
package jp.quatenex.linefortune.android.page.talk

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.ui.dimen.bindToComponent
import app.dao.WelreNoDao
import app.databinding.RecommendationListBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.card.talk.TalkExpertsEmptyCard
import jp.quatenex.linefortune.android.model.card.talk.TalkExpertsFreeTicketItemCard
import jp.quatenex.linefortune.android.model.card.talk.TalkExpertsFreeTicketsCard
import app.page.RecyclerFeedActivity
import app.talk.profile.TicketUnitComposables
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.RvResult
import app.recyclerview.strategyOnlyLoadWhenInitRefresh
import viewstate.ViewSwitchController

class TalkExpertsTicketUnitActivity : RecyclerFeedActivity() {

    companion object {
        fun start(context: Context) {
            Intent(context, TalkExpertsTicketUnitActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    override val layoutId: Int = R.layout.activity_talk_experts_ticket_unit

    private val rootLazy: View by lazy { findViewById(R.id.root) }

    private var headerView: RecommendationListBinding? = null

    /**
     * A function is returned rather than a view, so each invocation builds a new ComposeView
     * showing the free-ticket empty content.
     */
    override fun createEmptyView(): () -> View = {
        ComposeView(this).apply {
            setContent(TicketUnitComposables.freeTicketEmptyContent)
        }
    }

    override fun initLoadStrategies(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        controller.strategyOnlyLoadWhenInitRefresh {
            val cardList: MutableList<TopCard> = mutableListOf()
            // A null response, or one whose ticketInfo and experts are both empty, leaves cardList
            // empty, so an empty RvResult is returned.
            val expertsResponse = WelreNoDao.getTicketUnits()
            if (expertsResponse != null) {
                // The ticket section is only shown when there are tickets or experts
                if (expertsResponse.ticketInfo.isNotEmpty() || expertsResponse.experts.isNotEmpty()) {
                    TalkExpertsFreeTicketsCard(expertsResponse)
                        .also { cardList.add(it) }
                    // Example: tickets but no experts gives [ticket card, empty card], while two
                    // experts give [ticket card, expert card, expert card].
                    if (expertsResponse.experts.isEmpty()) {
                        cardList.add(TalkExpertsEmptyCard)
                    } else {
                        expertsResponse.experts
                            .forEach { TalkExpertsFreeTicketItemCard(it).apply { cardList.add(this) } }
                    }
                }
            }
            // Cards are converted with toTypedItem in the order they were added, so the ticket
            // card stays first.
            RvResult(cardList.map { it.toTypedItem }, null)
        }
    }

    override fun setupTitle() {
        super.setupTitle()
        // bindToComponent may return null; then headerView stays null and no keyword or refresh
        // listener is attached.
        headerView =
            bindToComponent<RecommendationListBinding>(rootLazy)?.apply {
                setKeyword(getString(R.string.talk_fortune_expert_ticket_unit_header))
                setListener {
                    requestRefresh()
                }
            }
    }
}
