package jp.quatenex.linefortune.android.page.authentic

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import gj.AuthenticRepository
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemsFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import kf.StringProvider
import ml.PageType
import ml.Tracker
import vj.ScreenType
import zj.AuthenticItemsViewModel
import zj.FilterOption
import zj.FilterSheet

class UnitAuthenticItemsActivity : AuthenticItemsBaseActivity() {

    private val viewModel: AuthenticItemsViewModel by viewModels()

    override val screenType: ScreenType
        get() = if (isPreview) ScreenType.AUTHENTIC_FORTUNE_ITEM_PREVIEW else ScreenType.AUTHENTIC_FORTUNE_ITEM

    private val unitType: UnitType
        get() = (intent.getSerializableExtra(EXTRA_UNIT_TYPE) as? UnitType)!!

    private val unitValue: Any?
        get() = intent.getSerializableExtra(EXTRA_UNIT_VALUE)

    private val isPreview: Boolean
        get() = intent.getBooleanExtra(EXTRA_PREVIEW, false)

    override val title: String? get() = intent.getStringExtra(EXTRA_TITLE)

    override val retryAction: () -> Unit = {
        FilterSheet.newInstance(unitType.filterOption).show(supportFragmentManager, null)
    }

    override fun observeFilter() {
        // Every filter change, including the value the observer receives when it is first
        // attached, runs m0 again.
        viewModel.filter.observe(this) { m0() }
    }

    private val currentFilter: AuthenticItemsFilter?
        get() = viewModel.filter.value as AuthenticItemsFilter?

    override fun trackPageView() {
        super.trackPageView()
        // Only card lists send the unit page event, keyed by the card id as a string; other unit
        // types record just the base page view.
        if (unitType == UnitType.UNIT_CARD) {
            val unitCard = unitValue as UnitCard<*>
            Tracker.track(PageType.AUTHENTIC_ITEMS_UNIT, unitCard.id.toString())
        }
    }

    /**
     * When a title extra is present, the first page is not requested through the base loader. Only
     * the expert-popular launch sets a title, so only that screen skips this step.
     */
    override suspend fun loadFirstPage(query: String?) {
        if (title == null) {
            super.loadFirstPage(query)
        }
    }

    /**
     * Each branch casts unitValue to the type its builder stored under EXTRA_UNIT_VALUE. Changing
     * what a builder puts there without changing the matching branch fails with a
     * ClassCastException.
     */
    override suspend fun fetchPagedItems(size: Int?): PagedRvModel<AuthenticFortuneItem> {
        return when (unitType) {
            UnitType.UNIT_CARD -> {
                val unitCard = unitValue as UnitCard<*>
                AuthenticRepository.fetchUnitCardItems(unitCard, size, currentFilter)
            }
            UnitType.UNIT_OFFER -> {
                val unitOffer = unitValue as AuthenticUnitOffer
                // Offers are the only unit type that passes the preview flag on to the repository.
                AuthenticRepository.fetchUnitOfferItems(unitOffer, size, currentFilter, isPreview)
            }
            UnitType.CATEGORY_POPULAR -> {
                val result = unitValue as AuthenticItemResult
                AuthenticRepository.fetchResultItems(result, size, currentFilter)
            }
            UnitType.EXPERT_POPULAR -> {
                val result = unitValue as AuthenticItemResult
                AuthenticRepository.fetchExpertItems(result, size, currentFilter)
            }
        }
    }

    companion object {

        private const val EXTRA_UNIT_VALUE = "UNIT_VALUE"
        private const val EXTRA_UNIT_TYPE = "UNIT_TYPE"
        private const val EXTRA_TITLE = "TITLE"
        private const val EXTRA_PREVIEW = "PREVIEW"

        @JvmStatic
        fun startById(context: Context, id: Long) {
            startByIdWithOptions(context, id, useOffer = false, preview = false)
        }

        fun startByIdWithOptions(context: Context, id: Long, useOffer: Boolean, preview: Boolean) {
            if (useOffer) {
                // Only the id is set on this fresh offer, so requests made with it carry nothing
                // beyond that id.
                AuthenticUnitOffer().apply { this.id = id }.let { unit ->
                    startWithOfferOptions(context, unit, preview)
                }
            } else {
                // Only the id is set here as well; the card is launched without the tracking or
                // preview options an offer has.
                AuthenticItemsUnitCard().apply { this.id = id }.let { unit ->
                    startWithCard(context, unit)
                }
            }
        }

        fun startWithCard(context: Context, unit: UnitCard<*>) {
            val intent = buildUnitCardIntent(context, unit)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithOffer(context: Context, unit: AuthenticUnitOffer) {
            startWithOfferOptions(context, unit, preview = false)
        }

        fun startWithOfferOptions(context: Context, unit: AuthenticUnitOffer, preview: Boolean) {
            val intent = buildUnitOfferIntent(context, unit, preview)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithResult(context: Context, result: AuthenticItemResult) {
            startWithResultOptions(context, result, isCategory = false)
        }

        @JvmStatic
        fun startWithResultOptions(context: Context, result: AuthenticItemResult, isCategory: Boolean) {
            val intent = buildResultIntent(context, result, isCategory)
            context.startActivity(intent)
        }

        private fun buildUnitCardIntent(context: Context, unit: UnitCard<*>): Intent {
            return Intent(context, UnitAuthenticItemsActivity::class.java).apply {
                putExtra(EXTRA_UNIT_VALUE, unit)
                putExtra(EXTRA_UNIT_TYPE, UnitType.UNIT_CARD)
            }
        }

        private fun buildUnitOfferIntent(context: Context, offer: AuthenticUnitOffer, preview: Boolean): Intent {
            return Intent(context, UnitAuthenticItemsActivity::class.java).apply {
                putExtra(EXTRA_UNIT_VALUE, offer)
                putExtra(EXTRA_UNIT_TYPE, UnitType.UNIT_OFFER)
                putExtra(EXTRA_PREVIEW, preview)
            }
        }

        private fun buildResultIntent(context: Context, result: AuthenticItemResult, isCategory: Boolean): Intent {
            return Intent(context, UnitAuthenticItemsActivity::class.java).apply {
                putExtra(EXTRA_UNIT_VALUE, result)
                // The value extra is the same AuthenticItemResult either way; this flag alone
                // decides whether fetchPagedItems calls fetchResultItems or fetchExpertItems.
                putExtra(EXTRA_UNIT_TYPE, if (isCategory) UnitType.CATEGORY_POPULAR else UnitType.EXPERT_POPULAR)
                if (!isCategory) {
                    putExtra(EXTRA_TITLE, StringProvider.getString(R.string.fortunelist_title_samefortunetellermenu))
                }
            }
        }
    }

    /**
     * filterOption is null for card and offer lists and PRICE for both popular lists; retryAction
     * passes it as the option for the filter sheet it shows.
     */
    private enum class UnitType(val filterOption: FilterOption?) {
        UNIT_CARD(null),
        UNIT_OFFER(null),
        CATEGORY_POPULAR(FilterOption.PRICE),
        EXPERT_POPULAR(FilterOption.PRICE)
    }
}
