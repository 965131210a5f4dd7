/*
 * Shows the detail of an HTML-type authentic fortune item. Callers can start it from an id, from a
 * full item or from a purchase, and the item plus an optional mission hint travel as intent extras
 * through delegated extension properties. The base class loads the detail through fetchData, and
 * loadData then fills the header and the purchase button. After that, onDataLoaded records
 * analytics and getDataUrl builds the HTML address from the detail id. setupTitle must create the
 * header before loadData uses it.
 */
package jp.quatenex.linefortune.android.page.authentic

import android.content.Context
import android.content.Intent
import android.view.View
import analytics.AnalyticsPage
import analytics.Analytics
import analytics.AnalyticsTracker
import app.dao.AuthenticFortuneDao
import app.ext.toStringOrNull
import extras.IntentExtraKey
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import jp.quatenex.linefortune.android.page.search.SearchActivity
import jp.quatenex.linefortune.android.R
import toolbar.Header

class AuthenticHtmlItemDetailActivity : AbstractAuthenticHtmlItemActivity<AuthenticItemDetail>() {

    companion object {
        private val ITEM_KEY = IntentExtraKey<AuthenticFortuneItem>("AUTHENTIC_ITEM")
        private val HINT_KEY = IntentExtraKey<TutorialMissionHint>("MISSION_HINT")

        /**
         * Assigning this property writes the extra under "AUTHENTIC_ITEM", and reading it reads
         * the extra back.
         */
        private var Intent.item: AuthenticFortuneItem? by ITEM_KEY

        private var Intent.missionHint: TutorialMissionHint? by HINT_KEY

        /**
         * Only the id and the HTML type are set on the item here, and the rest comes from the
         * detail fetched in fetchData.
         */
        fun start(context: Context, itemId: Long) {
            val item = AuthenticFortuneItem().also {
                it.id = itemId
                it.type = AuthenticItemType.HTML
            }
            startWithItem(context, item)
        }

        fun startWithItem(context: Context, item: AuthenticFortuneItem) {
            val intent = Intent(context, AuthenticHtmlItemDetailActivity::class.java).also {
                it.item = item
                // The hint depends on the launching context: a SearchActivity gives
                // AUTHENTIC_SEARCH, and any other context gives null.
                it.missionHint = context.findMissionHint()
            }
            context.startActivity(intent)
        }

        fun startFromPurchase(context: Context, purchase: AuthenticItemPurchase) {
            // Purchases of any other type throw, and only the itemId is passed on to start.
            if (purchase.type != AuthenticItemType.HTML) throw IllegalArgumentException("Failed requirement.")
            start(context, purchase.itemId)
        }

        private fun Context.findMissionHint(): TutorialMissionHint? {
            return when (this) {
                is SearchActivity -> TutorialMissionHint.AUTHENTIC_SEARCH
                else -> null
            }
        }
    }

    private lateinit var header: Header

    override val layoutId: Int
        get() = R.layout.activity_authentic_html_item_detail

    /**
     * The button is looked up on first use, inside the bottom button layout, so the layout must
     * already be set.
     */
    private val purchaseButton by lazy {
        findViewById<View>(R.id.authentic_item_bottom_button_layout)
            .findViewById<AuthenticItemPurchaseButton>(R.id.btn_purchase)
    }

    override suspend fun fetchData(): AuthenticItemDetail {
        // This throws if the item extra is missing, although every companion entry point sets it.
        val item = intent.item!!
        // The with block brings the getItemDetail extension into scope for the item.
        val detail = with(AuthenticFortuneDao) { item.getItemDetail() }
        return detail
    }

    override fun loadData(data: AuthenticItemDetail) {
        super.loadData(data)
        // If setupTitle has not run yet, the lateinit header throws
        // UninitializedPropertyAccessException here.
        header.title = data.itemName
        purchaseButton.itemDetail = data
    }

    override fun onDataLoaded(data: AuthenticItemDetail) {
        super.onDataLoaded(data)
        Analytics.trackItemDetail(data)
    }

    override fun onResume() {
        // The base onResume already logs the page view (logScreenView).
        super.onResume()
    }

    override fun logScreenView() {
        super.logScreenView()
        // The safe call means a missing item does not throw here, unlike in fetchData.
        val item = intent.item
        AnalyticsTracker.trackScreen(AnalyticsPage.AUTHENTIC_HTMLITEM,
            item?.id.toStringOrNull())
    }

    override fun setupTitle() {
        super.setupTitle()
        // The header is created here and first used in bindDetail, so setupTitle must run before
        // data is bound.
        header = Header(this).build()
    }

    override fun getDataUrl(data: AuthenticItemDetail): String {
        // For id 42 this gives defaultUrl + "/v1/fortunes/authentic/html-items/42/html".
        return defaultUrl + "/v1/fortunes/authentic/html-items/" + data.id + "/html"
    }
}
