/*
 * Renders one coin row: an optional divider, the expiration date on the left, then a coin icon and
 * the amount at the right edge. The date arrives as a yyyyMMdd string and is parsed to a
 * LocalDate. It is then reformatted with a pattern from string resources, or with a built-in
 * month-and-day pattern if that read fails.
 */
package coin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dimen.DateFormatter
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.RevocationCoinList
import app.toolbox.StringResolver
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

@Composable
internal fun WelneRioItem(
    coin: RevocationCoinList.AuthenticRevocationCoin,
    modifier: Modifier = Modifier,
    isShowDivider: Boolean = true
) {
    // The divider is emitted before the Row rather than inside it, so the caller's modifier
    // applies only to the Row.
    if (isShowDivider) {
        Divider(thickness = 1.dp, color = colorResource(id = R.color.monoGray2))
    }
    val expirationDate = expirationDate(coin)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unparseable date shows as empty text, and the row still lays out with the icon and
        // amount at the right.
        ExpirationDateText(expirationDate ?: "")
        // The weighted spacer takes all leftover width, which pushes the icon and amount to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        CoinImage()
        AmountText(coin.amount)
    }
}

@Composable
private fun AmountText(amount: Int) {
    // A minus is always prefixed, so an amount of 30 shows as -30.
    Text(
        text = "-$amount",
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 16.sp,
            lineHeight = 19.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(id = R.color.coral_pink),
        )
    )
}

@Composable
private fun ExpirationDateText(text: String) {
    Text(
        modifier = Modifier,
        text = text,
        style = TextStyle(
            fontSize = 14.sp,
            lineHeight = 18.2.sp,
            fontWeight = FontWeight.Medium,
            color = colorResource(id = R.color.monoDark),
        )
    )
}

// Returns null when the expiration date cannot be parsed
private fun expirationDate(coin: RevocationCoinList.AuthenticRevocationCoin): String? {
    // Only DateTimeParseException is caught. An eight-digit year-month-day value parses, while one
    // with separators fails and yields null.
    val expirationDate = try {
        LocalDate.parse(coin.expirationDate, DateTimeFormatter.ofPattern("yyyyMMdd"))
    } catch (parseException: DateTimeParseException) {
        null
    }
    return expirationDate?.let {
        DateFormatter.formatLocalDate(
            it,
            StringResolver.resolve(
                id = R.string.mycoin_desc_todate,
                defaultValue = "M月d日"
            )
        )
    }
}

@Composable
private fun CoinImage() {
    // The 4dp end padding keeps the 17dp icon apart from the amount text after it.
    Image(
        modifier = Modifier
            .padding(end = 4.dp)
            .size(size = 17.dp),
        painter = painterResource(id = R.drawable.ic_coin),
        contentDescription = null
    )
}

/** The string of [id], or [defaultValue] where the resource can't be read. */
private fun StringResolver.resolve(id: Int, defaultValue: String): String =
    runCatching { getString(id) }.getOrDefault(defaultValue)
