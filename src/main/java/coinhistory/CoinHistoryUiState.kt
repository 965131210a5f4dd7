/*
 * Snapshot of the coin history screen: loaded purchases, loading flag and last error.
 */
package coinhistory

import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchase

data class CoinHistoryUiState(
    val histories: List<AuthenticCoinPurchase> = emptyList(),
    val isLoading: Boolean = false,
    val error: Exception? = null
)
