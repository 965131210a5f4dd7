/*
 * Holds one snapshot of the coin expiration screen: the coin list, the banner, a loading flag and
 * the last error, defaulting to empty values and no error.
 */
package revocation

import jp.quatenex.linefortune.android.model.remote.my.coin.RevocationCoinList

data class WelneRioUiState(
    val authenticCoinExpirationDateList: List<RevocationCoinList.AuthenticRevocationCoin> = emptyList(),
    val banner: RevocationCoinList.RevocationBanner = RevocationCoinList.RevocationBanner(),
    val isLoading: Boolean = false,
    val error: Exception? = null
)
