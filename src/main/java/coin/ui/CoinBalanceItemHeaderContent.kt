/*
 * Renders a coin balance summary as a centered column. It starts with a grey caption, then shows
 * the total in large bold text beside a coin icon. Below that, a small row gives the paid and
 * bonus counts, separated by a tiny rounded dot. All three numbers come from the passed balance
 * object and are shown through toString with no extra formatting.
 */
package coin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchasablesBalance

@Composable
fun CoinBalanceItemHeaderContent(balance: AuthenticCoinPurchasablesBalance,
						  modifier: Modifier = Modifier) {
	Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
		Text(text = stringResource(R.string.mycoin_subtitle_totalcoin), fontSize = 14.sp, color = colorResource(R.color.warm_grey))

		Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
			// The icon is decorative, so contentDescription is null and screen readers skip it.
			Image(painter = painterResource(R.drawable.ic_coin), contentDescription = null, modifier = Modifier.size(34.dp))
			// totalAmount is shown as it is, and nothing here checks it against paidAmount plus
			// freeAmount.
			Text(text = balance.totalAmount.toString(),
				fontSize = 34.sp,
				fontWeight = FontWeight.Bold,
				modifier = Modifier.padding(start = 6.dp),
				color = colorResource(R.color.black)
			)
		}

		Row(verticalAlignment = Alignment.CenterVertically,
			modifier = Modifier.padding(top = 14.dp)) {
			// The paid count is passed as a string into a formatted resource, so that resource
			// needs a matching placeholder.
			Text(text = stringResource(R.string.mycoin_desc_purchasecoincount, balance.paidAmount.toString()),
				fontSize = 11.sp,
				color = colorResource(R.color.greyish_brown)
			)
			// small rounded dot between the two counts
			Spacer(
				modifier = Modifier
					.padding(horizontal = 3.dp)
					.size(2.dp)
					.background(colorResource(R.color.pinkish_grey), RoundedCornerShape(2.dp))
			)
			// Uses the same formatting as the paid count, with the bonus resource and freeAmount.
			Text(text = stringResource(R.string.mycoin_desc_bonuscoincount, balance.freeAmount.toString()),
				fontSize = 11.sp,
				color = colorResource(R.color.greyish_brown)
			)
		}
	}
}
