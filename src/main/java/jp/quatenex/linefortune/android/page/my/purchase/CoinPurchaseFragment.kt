/*
 * Fragment that lists coin purchase options as cards. Its controller calls getData only on the
 * initial refresh, and a COIN_PURCHASE event on the event bus calls refresh again, so the list is
 * rebuilt from the server whenever that event arrives.
 */
package jp.quatenex.linefortune.android.page.my.purchase

import android.os.Bundle
import android.view.View
import app.dao.AuthenticFortuneDao
import app.databinding.ContentProgressBinding
import app.event.EventCategory
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.RvResult
import app.recyclerview.strategyOnlyLoadWhenInitRefresh
import app.ui.dimen.bindToFragment
import eventbus.observeWithLifecycle
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.card.my.purchase.CoinPurchaseBalanceCard
import jp.quatenex.linefortune.android.model.card.my.purchase.CoinPurchaseChargeItemCard
import jp.quatenex.linefortune.android.model.card.my.purchase.CoinPurchaseFooterCard
import viewstate.ViewSwitchController

class CoinPurchaseFragment: RefreshListFragment() {

    override val layoutId = R.layout.fr_coin_pruchase

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController,
    ) {
        // Loading is tied to the initial refresh only, so the list is not fetched again on later
        // strategy triggers apart from explicit refresh calls.
        controller.strategyOnlyLoadWhenInitRefresh {
            getData()
        }
    }

    /**
     * Cards are built in a fixed order: balance first, then one charge item per coinList entry,
     * then the footer, each converted through toTypedItem.
     */
    private suspend fun getData(): RvResult{
        val cards = mutableListOf<TopCard>()
        val response = AuthenticFortuneDao.getCoinPurchasables()
        val result = response.result

        // A null result leaves cards empty, so nothing is listed; a non-null result with an empty
        // coinList still gives two cards, the balance and the footer.
        if (result !=null) {
            cards.add(CoinPurchaseBalanceCard(result.balance))
            cards.addAll(result.coinList.map { CoinPurchaseChargeItemCard(it) })
            cards.add(CoinPurchaseFooterCard())
        }
        return RvResult(cards.map { it.toTypedItem }, null)
    }

    override fun onInitListener() {
        super.onInitListener()
        observeWithLifecycle(EventCategory.COIN_PURCHASE){
            refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the progress content to this fragment's view once the base class has set it up.
        bindToFragment<ContentProgressBinding>(view)
    }
}
