/*
 * Builds the coin purchase history section. It shows a header from StorageCoinItemHeader, then
 * either one CoinHistoryItem per purchase or an empty state. The header's see-more link appears
 * only when the list has entries, and it opens CoinHistoryActivity. With no entries, the empty
 * state shows a message and a bordered button that opens MainActivity on the mission tab. Rows
 * keep the list's order. Only the first row is told to skip its divider.
 */
package coin.ui

import android.content.Context

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import welreno.MissionType2

import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchase
import jp.quatenex.linefortune.android.page.main.MainActivity
import jp.quatenex.linefortune.android.page.my.coinhistory.CoinHistoryActivity

@Composable
fun StorageCoinChargeHistoryView(
    coins: List<AuthenticCoinPurchase>,
    modifier: Modifier = Modifier
) {
    // The context is read here, during composition, because the click lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 18.dp,
                top = 40.dp,
                end = 18.dp,
                bottom = 36.dp
            )
    ) {
        // Passing null as onClick makes the header draw the title alone. A lambda makes it add the
        // see-more link, so an empty history has no link to a page with nothing to show.
        StorageCoinItemHeader(
            title = stringResource(id = R.string.mycoin_subtitle_coinhistory),
            onClick = if (coins.isEmpty()) null else {
                { CoinHistoryActivity.start(context, false) }
            }
        )
        // Exactly one branch renders, so the empty message and the rows never appear together.
        if (coins.isEmpty()) CoinChargeHistoryEmptyView()
        else ListCoinHistory(coins)
    }
}

@Composable
private fun ListCoinHistory(coins: List<AuthenticCoinPurchase>) {
    // The divider flag depends only on position. For three coins, indices 0, 1 and 2 give false,
    // true and true.
    coins.forEachIndexed { index, coin ->
        CoinHistoryItem(
            coin = coin,
            withDivider = index != 0
        )
    }
}

@Composable
private fun CoinChargeHistoryEmptyView(
    modifier: Modifier = Modifier
) {
    // This is captured for the same reason as in StorageCoinChargeHistoryView: the button's click
    // lambda runs outside composition.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 80.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(id = R.string.mycoin_desc_nohistory),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.monoGray4),
                fontSize = 14.sp
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Modifiers apply from the outside in. The border therefore wraps the clickable area, and
        // the clickable area includes the 20 by 10 dp padding, so taps on the padding also open
        // the mission page.
        Text(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.white_five),
                    shape = RoundedCornerShape(5.dp)
                )
                .clickable { context.launchMissionPage() }
                .padding(
                    horizontal = 20.dp,
                    vertical = 10.dp
                ),
            text = stringResource(id = R.string.mycoin_button_gotomissionpage),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * This is an extension on Context, so the click handler can call it on the context captured during
 * composition. It goes to MainActivity with the mission tab selected.
 */
private fun Context.launchMissionPage() {
    MainActivity.launch(
        context = this,
        tab = MissionType2.MISSION
    )
}
