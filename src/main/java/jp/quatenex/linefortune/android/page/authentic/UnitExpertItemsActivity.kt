/*
 * Lists the experts of one authentic unit card. The card travels in the intent as a Serializable
 * extra under "AuthenticUnitID". getItems reads it back to page experts from the DAO, and
 * logScreenView reports the card's id.
 */
package jp.quatenex.linefortune.android.page.authentic

import analytics.Analytics
import analytics.AnalyticsPage
import android.content.Context
import android.content.Intent
import app.dao.AuthenticFortuneDao
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import app.page.FeedItemType

class UnitExpertItemsActivity : UnitItemsActivity() {

    companion object {
        /**
         * Wraps a bare id in a new AuthenticItemsUnitCard so it goes through start.
         */
        fun startWithId(context: Context, id: Long) {
            start(context, AuthenticItemsUnitCard().also {
                it.id = id
            })
        }

        /**
         * Accepts any UnitCard, but authenticUnitCard only reads back an AuthenticItemsUnitCard;
         * any other card type reads as null.
         */
        fun start(context: Context, card: UnitCard<*>) {
            Intent(context, UnitExpertItemsActivity::class.java)
                .apply {
                    putExtra("AuthenticUnitID", card)
                    context.startActivity(this)
                }
        }
    }

    /**
     * Re-reads the intent extra on every access.
     */
    private val authenticUnitCard: AuthenticItemsUnitCard?
        get() = intent.getSerializableExtra("AuthenticUnitID") as? AuthenticItemsUnitCard

    private val itemType = FeedItemType.AUTHENTIC_EXPERT_ITEM

    override suspend fun getItems(page: Int?): PagedRvModel<AuthenticExpert> {
        // Requires the extra to hold an AuthenticItemsUnitCard; otherwise the !! throws.
        return AuthenticFortuneDao.getExpertsByCard(authenticUnitCard!!, page)
    }

    override fun createLoadStrategy(): FeedItemType {
        return itemType
    }

    override fun logScreenView() {
        super.logScreenView()
        // Logged only when the extra is present; if the card has the wrong type, the id passed is
        // null.
        if (intent.hasExtra("AuthenticUnitID")) {
            Analytics.trackPageView(AnalyticsPage.AUTHENTIC_EXPERTS_UNIT, authenticUnitCard?.id?.toString())
        }
    }
}
