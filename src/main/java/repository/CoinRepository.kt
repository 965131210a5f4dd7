package repository

import app.dao.MyDao
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchase

/** The coin charge history, read page by page for the history screen. */
object CoinRepository {
    suspend fun getCoinHistory(page: Int): PagedRvModel<AuthenticCoinPurchase> =
        MyDao.getAuthenticCoinPurchasePage(page)
}
