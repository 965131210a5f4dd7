/*
 * Renders one row of a coin-history list, with a title and a date line on the left, a coin icon,
 * and the amount on the right, optionally preceded by a divider. CoinHistoryItem lays out the row
 * and hands each piece of text to a private composable. The date line comes from description,
 * which combines the charge date, a localized purchase-type label from typeDescription and, when
 * time is requested, an expiry text from expirationText. No state is shared, and every value is
 * read from the passed AuthenticCoinPurchase.
 */
package coin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchase
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchaseType

import app.ui.dimen.DateFormatter
import app.toolbox.StringResolver
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * withTime switches the subtitle from a year.month.day date to month.day with time, followed by
 * the expiry text. titleMaxLines caps the title, which is ellipsized when it runs past that limit.
 */
@Composable
fun CoinHistoryItem(
    coin: AuthenticCoinPurchase,
    modifier: Modifier = Modifier,
    withTime: Boolean = false,
    titleMaxLines: Int = 1,
    withDivider: Boolean = true
) {

    // The divider is emitted before the Row in the caller's layout, so it draws above the item
    // rather than below it.
    if (withDivider) {
        Divider(
            color = colorResource(id = R.color.monoGray2),
            thickness = 1.dp
        )
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the icon and amount, so a long
        // title shrinks instead of pushing the amount off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        ) {
            CoinTitle(title = coin.title, maxLines = titleMaxLines)
            CoinTimeDescription(coin = coin, withTime = withTime)
        }
        Image(
            painter = painterResource(id = R.drawable.ic_coin),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(17.dp)
        )
        CoinAmount(coinAmount = coin.amount)
    }
}


@Composable
private fun CoinTitle(
    title: String,
    maxLines: Int
) {
    Text(
        text = title,
        style = TextStyle(
            color = colorResource(id = R.color.monoDark),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.2.sp
        ),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun CoinTimeDescription(
    coin: AuthenticCoinPurchase,
    withTime: Boolean
) {
    Text(
        text = description(coin, withTime),
        style = TextStyle(
            color = colorResource(id = R.color.warm_grey),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 15.6.sp
        )
    )
}

@Composable
private fun CoinAmount(coinAmount: Int) {
    Text(
        text = coinAmount.toString(),
        textAlign = TextAlign.Right,
        style = TextStyle(
            color = colorResource(id = R.color.monoDark),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 19.sp
        )
    )
}

/**
 * The purchase-type label is placed inside the pattern string handed to DateFormatter.format,
 * after the date part, so a null type leaves only a trailing space. With withTime the result has
 * the shape "<M.d HH:mm formatted text> / <expiry text>".
 */
private fun description(coin: AuthenticCoinPurchase, withTime: Boolean): String {
    val purchaseType = typeDescription(coin)
    return if (withTime) {
        val expirationDate = expirationText(coin)
        "${DateFormatter.format(coin.chargedAt, "M.d HH:mm ${purchaseType.orEmpty()}")} / $expirationDate"
    } else {
        DateFormatter.format(coin.chargedAt, "yyyy.M.d ${purchaseType.orEmpty()}")
    }
}

/**
 * Returns null when coin.type is null, and otherwise maps each of the three enum values to its
 * string resource. The when is exhaustive, so a new type needs its own branch here.
 */
private fun typeDescription(coin: AuthenticCoinPurchase): String? {

    return coin.type?.let {
        val id = when (it) {
            AuthenticCoinPurchaseType.PURCHASE -> R.string.mycoin_desc_purchase
            AuthenticCoinPurchaseType.PURCHASE_EARNED -> R.string.mycoin_desc_purchaseearned
            AuthenticCoinPurchaseType.BONUS -> R.string.mycoin_desc_bonus
        }
        StringResolver.getString(id)
    }
}

/**
 * expireAt is read as epoch milliseconds and converted to a local date in the device's default
 * time zone, so the shown day can differ between zones.
 */
private fun expirationText(coin: AuthenticCoinPurchase): String {
    val expireAt = coin.expireAt
            ?.let { Instant.ofEpochMilli(it.toLong()).atZone(ZoneId.systemDefault()) }
            ?.toLocalDate()

    // A year of 9999 or later is shown as having no expiration date
    return if (expireAt != null && expireAt.year < 9999) {
        // "yyyy.M.d" is substituted into the resource string, and the result becomes the pattern
        // passed to formatLocalDate.
        val displayDate = StringResolver.getFormattedString(R.string.mycoin_desc_historyexpirationdate, "yyyy.M.d")
        DateFormatter.formatLocalDate(expireAt, displayDate)
    } else {
        // Both a missing expireAt and a year of 9999 or later reach the else branch's null, which
        // the elvis operator replaces with the no-expiration text.
        null
    } ?: StringResolver.getString(R.string.mycoin_desc_noexpirationdate)
}
