/*
 * Builds the expiring-coins section in the same shape as the purchase history. It shows a
 * StorageCoinItemHeader whose see-more link opens WelneRioActivity, shown only when the list is
 * non-empty. Below the header comes one WelneRioItem per expiring coin, and the empty text is
 * added when there are none.
 */
package coin.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.RevocationCoinList
import jp.quatenex.linefortune.android.page.my.welnerio.WelneRioActivity

@Composable
fun StorageCoinExpirationsView(
    expirationCoins: List<RevocationCoinList.AuthenticRevocationCoin>,
    modifier: Modifier = Modifier
) {
    // The context is captured during composition so the header's click lambda can start
    // WelneRioActivity later.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .padding(horizontal = 18.dp)
            .padding(bottom = 30.dp)
    ) {
        StorageCoinItemHeader(
            title = stringResource(id = R.string.mycoin_subtitle_expiringcoin),
            onClick = if (expirationCoins.isEmpty()) null else {
                { WelneRioActivity.start(context, false) }
            }
        )
        // The list is emitted unconditionally. With no coins, forEachIndexed draws nothing, which
        // leaves room for the empty text that follows.
        ListCoinExpiration(
            coins = expirationCoins
        )
        // This is a separate check rather than an else, and it is still exclusive in practice,
        // because an empty list renders no rows.
        if (expirationCoins.isEmpty()) WelneRioEmptyView()
    }
}

@Composable
private fun ListCoinExpiration(coins: List<RevocationCoinList.AuthenticRevocationCoin>) {
    // Each row gets 20 dp of vertical padding. The first row gets false for isShowDivider and
    // every later row gets true.
    coins.forEachIndexed { index, coin ->
        WelneRioItem(
            coin = coin,
            modifier = Modifier
                .padding(vertical = 20.dp),
            isShowDivider = index != 0
        )
    }
}

@Composable
private fun WelneRioEmptyView() {
    // The full width plus center alignment puts the message in the middle of the section, 60 dp
    // below the header.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 60.dp),
        text = stringResource(id = R.string.mycoin_desc_noexpiringcoin),
        style = TextStyle(
            color = colorResource(id = R.color.warm_grey),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    )
}
