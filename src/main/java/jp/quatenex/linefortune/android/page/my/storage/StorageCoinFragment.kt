/*
 * Shows the coin balance, up to three purchase histories and their expiration dates as a
 * refreshable card list. Each load fetches the balance and then the daily reward status from
 * MyDao, merges the status into the balance, and wraps the cards in an RvResult. The list
 * refreshes on every resume and on each COIN_PURCHASE event.
 */
package jp.quatenex.linefortune.android.page.my.storage

import android.view.View
import android.widget.FrameLayout
import app.dao.MyDao
import app.event.EventCategory
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.RvResult
import app.recyclerview.strategyOnlyLoadWhenRefresh
import eventbus.observeCategories
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.card.my.coin.CoinBalanceCard
import jp.quatenex.linefortune.android.model.card.my.coin.CoinChargeHistoryCard
import jp.quatenex.linefortune.android.model.card.my.coin.CoinExpirationDateCard
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticDailyRewardStatus
import app.toolbox.StringResolver
import viewstate.ViewSwitchController
import app.ui.widget.ErrorViewFactory

class StorageCoinFragment : RefreshListFragment() {

    companion object

    /**
     * Holds the last status fetched, set as a side effect of applyRewardStatus.
     */
    private var rewardStatus: AuthenticDailyRewardStatus? = null

    /**
     * Resolved from the current view on first access, so it must not be read before the view
     * exists.
     */
    private val contentFrame by lazy {
        requireView().findViewById<FrameLayout>(R.id.fr_content)
    }

    override val layoutId = R.layout.fr_rv

    override fun provideErrorView(): (View?, Exception) -> View = { view, e ->
        ErrorViewFactory.bindErrorView(requireContext(), view, e, this).also {
            it.translationY = -StringResolver.getDimension(R.dimen.headerHeight)
            contentFrame.setBackgroundColor(StringResolver.getColor(R.color.bgGray))
        }
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        controller.strategyOnlyLoadWhenRefresh { getData() }
    }

    private suspend fun getData(): RvResult {
        // For example, five histories give a history card with three entries, while zero histories
        // give only the balance and history cards and no expiration card.
        return mutableListOf<TopCard>().apply {
            // The reward status is fetched only after the balance call returns, because the
            // receiver is evaluated before the argument.
            val balance = loadCoinBalance().applyRewardStatus(loadRewardStatus())

            // コイン残高
            add(CoinBalanceCard(balance))
            // コイン購入履歴
            val histories = balance.histories.take(3)
            add(CoinChargeHistoryCard(histories))
            // コイン購入有効期限
            if(histories.isNotEmpty()) add(CoinExpirationDateCard(balance.expirationDates.take(3)))
        }.map { it.toTypedItem }.let { RvResult(it, null) }
    }

    private suspend fun loadCoinBalance() = MyDao.getCoinBalance()

    private suspend fun loadRewardStatus() = MyDao.getDailyRewardStatus()

    /**
     * Mutates and returns the same balance object, setting its rewardStatus field.
     */
    private fun AuthenticCoinBalance.applyRewardStatus(status: AuthenticDailyRewardStatus): AuthenticCoinBalance {
        this@StorageCoinFragment.rewardStatus = status
        return apply {
            rewardStatus = status.rewardStatus
        }
    }

    private fun onCoinPurchased() {
        refresh()
    }

    override fun onInitListener() {
        super.onInitListener()
        observeCategories(EventCategory.COIN_PURCHASE) {
            onCoinPurchased()
        }
    }

    override fun onResume() {
        super.onResume()

        refresh()
    }
}
