/*
 * Shows a paged list of authentic fortune items for one of four launch kinds, picked by a type
 * extra in the launching intent. The companion's start functions build that intent, storing the
 * source object (a unit card, unit offer or item result) in a value extra next to the type, plus
 * preview and title extras for some kinds. On each page request, getItems reads both extras and
 * calls the matching AuthenticFortuneDao query with the filter currently held by the CategoryState
 * view model. Filter changes observed in onBindingBound trigger a refresh, and backAction opens a
 * filter sheet for the launch kind's filter option.
 */
package jp.quatenex.linefortune.android.page.authentic

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import analytics.Analytics
import analytics.AnalyticsPage
import app.dao.AuthenticFortuneDao
import app.page.FeedItemType
import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemsFilter
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import ui.filter.CategoryFilter
import ui.filter.CategoryState
import ui.filter.FilterSheetFragment

class UnitAuthenticItemsActivity : UnitItemsActivity() {

    /**
     * Scoped to this activity by viewModels(); its filter LiveData is both observed in
     * onBindingBound and read by currentFilter for every page request.
     */
    private val viewModel: CategoryState by viewModels()

    /**
     * Only offer launches can store a true preview flag; card and result intents lack the extra,
     * so isPreview falls back to false and they always use the regular item type.
     */
    override fun createLoadStrategy(): FeedItemType =
        if (isPreview) FeedItemType.AUTHENTIC_FORTUNE_ITEM_PREVIEW else FeedItemType.AUTHENTIC_FORTUNE_ITEM

    /**
     * Read from the intent on every access; the !! throws if the extra is missing or not a
     * UnitType, and every builder below sets it.
     */
    private val unitType: UnitType
        get() = (intent.getSerializableExtra(EXTRA_UNIT_TYPE) as? UnitType)!!

    /**
     * Untyped on purpose: each branch of getItems and logScreenView casts it to the class its
     * builder stored, so a type extra paired with the wrong value would throw ClassCastException.
     */
    private val unitValue: Any?
        get() = intent.getSerializableExtra(EXTRA_UNIT_VALUE)

    private val isPreview: Boolean
        get() = intent.getBooleanExtra(EXTRA_PREVIEW, false)

    override val pageTitle: String? get() = intent.getStringExtra(EXTRA_TITLE)

    /**
     * The lambda is created with the activity but reads unitType only when invoked, by which time
     * the intent is available; card and offer launches pass a null filter option.
     */
    override val backAction: (() -> Unit)? = {
        FilterSheetFragment.newInstance(unitType.filterOption).show(supportFragmentManager, null)
    }

    override fun onBindingBound() {
        // Every filter change, including the value the observer receives when it is first
        // attached, refreshes the list.
        viewModel.getFilterLive().observe(this) { requestRefresh() }
    }

    private val currentFilter: AuthenticItemsFilter?
        get() = viewModel.getFilterLive().value

    override fun logScreenView() {
        super.logScreenView()
        // Only card launches record this unit-specific page view, with the card id as its
        // parameter.
        if (unitType == UnitType.UNIT_CARD) {
            val unitCard = unitValue as UnitCard<*>
            Analytics.trackPageView(AnalyticsPage.AUTHENTIC_ITEMS_UNIT, unitCard.id.toString())
        }
    }

    /**
     * When a title extra is present, the title returned with the first page is not pushed to the header. Only
     * the expert-popular launch sets a title, so only that screen skips this step.
     */
    override suspend fun bindingTitle(title: String?) {
        if (pageTitle == null) {
            super.bindingTitle(title)
        }
    }

    /**
     * The page number passes through unchanged, and currentFilter is null until the view model
     * holds a value. Example: startWithResultOptions(context, result, isCategory = true) stores
     * CATEGORY_POPULAR, so requests reach getSameCategoryItems(result, page, filter).
     */
    override suspend fun getItems(page: Int?): PagedRvModel<AuthenticFortuneItem> {
        return when (unitType) {
            UnitType.UNIT_CARD -> {
                val unitCard = unitValue as UnitCard<*>
                AuthenticFortuneDao.getItemsByCard(unitCard, page, currentFilter)
            }
            UnitType.UNIT_OFFER -> {
                val unitOffer = unitValue as AuthenticUnitOffer
                AuthenticFortuneDao.getUnitOfferItems(unitOffer, page, currentFilter, isPreview)
            }
            UnitType.CATEGORY_POPULAR -> {
                val result = unitValue as AuthenticItemResult
                AuthenticFortuneDao.getSameCategoryItems(result, page, currentFilter)
            }
            UnitType.EXPERT_POPULAR -> {
                val result = unitValue as AuthenticItemResult
                AuthenticFortuneDao.getSameExpertItems(result, page, currentFilter)
            }
        }
    }

    companion object {

        /**
         * These keys link the intent builders to the getters above; renaming one side alone makes
         * the getter read nothing.
         */
        private const val EXTRA_UNIT_VALUE = "UNIT_VALUE"
        private const val EXTRA_UNIT_TYPE = "UNIT_TYPE"
        private const val EXTRA_TITLE = "TITLE"
        private const val EXTRA_PREVIEW = "PREVIEW"

        @JvmStatic
        fun startById(context: Context, id: Long) {
            // Defaults to a card launch without preview.
            startByIdWithOptions(context, id, useOffer = false, preview = false)
        }

        /**
         * The new object has only its id set. Example: startByIdWithOptions(ctx, 42, useOffer =
         * true, preview = true) opens an offer list for an AuthenticUnitOffer with id 42 in
         * preview mode.
         */
        fun startByIdWithOptions(context: Context, id: Long, useOffer: Boolean, preview: Boolean) {
            if (useOffer) {
                AuthenticUnitOffer().apply { this.id = id }.let { unit ->
                    startWithOfferOptions(context, unit, preview)
                }
            } else {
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

        /**
         * Card intents carry no preview or title extra, so the header takes the title returned
         * with the first page.
         */
        private fun buildUnitCardIntent(context: Context, unit: UnitCard<*>): Intent {
            return Intent(context, UnitAuthenticItemsActivity::class.java).apply {
                putExtra(EXTRA_UNIT_VALUE, unit)
                putExtra(EXTRA_UNIT_TYPE, UnitType.UNIT_CARD)
            }
        }

        /**
         * The only builder that stores the preview flag, which createLoadStrategy and
         * getUnitOfferItems both read.
         */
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
                // decides whether getItems calls getSameCategoryItems or getSameExpertItems.
                putExtra(EXTRA_UNIT_TYPE, if (isCategory) UnitType.CATEGORY_POPULAR else UnitType.EXPERT_POPULAR)
                if (!isCategory) {
                    // The string is resolved while the intent is built, so this launch keeps that
                    // text as its page title.
                    putExtra(EXTRA_TITLE, StringResolver.getString(R.string.fortunelist_title_samefortunetellermenu))
                }
            }
        }
    }

    /**
     * filterOption decides which filter the sheet opened by backAction offers: PRICE for both
     * result kinds, none for card and offer launches.
     */
    private enum class UnitType(val filterOption: CategoryFilter?) {
        UNIT_CARD(null),
        UNIT_OFFER(null),
        CATEGORY_POPULAR(CategoryFilter.PRICE),
        EXPERT_POPULAR(CategoryFilter.PRICE)
    }
}
