/*
 * Builds a flat white top app bar with a back icon on the left that calls the caller's onBack, a
 * centered title, and a text action on the right that starts ValnoViaActivity. CoinTopAppBar is
 * the only non-private entry point: it places AppBarTitle and AppBarAction in the TopAppBar slots
 * and keeps no state of its own.
 */
package coin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.my.history.ValnoViaActivity

@Composable
private fun AppBarTitle(title: String) {
    // The text fills the title slot and is centered within it, so it sits centered between the
    // back icon and the action, not across the whole bar.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            color = colorResource(id = R.color.monoDark),
            textAlign = TextAlign.Center,
        )
    )
}


@Composable
private fun AppBarAction() {
    // The context is read here during composition because the clickable lambda below is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current
    Text(
        modifier = Modifier
            .padding(end = 18.dp)
            .clickable {
                ValnoViaActivity.start(context)
            },
        text = stringResource(id = R.string.mypage_button_history),
        style = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            color = colorResource(id = R.color.greyish_brown),
        )
    )
}

@Composable
internal fun CoinTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    // The caller's modifier is kept and a fixed 56dp height is appended to it, and zero elevation
    // means no shadow is drawn under the bar.
    TopAppBar(
        title = { AppBarTitle(title) },
        modifier = modifier.height(56.dp),
        navigationIcon = {
            IconButton(
                modifier = Modifier.padding(start = 7.dp),
                onClick = onBack
            ) {
                // With a null content description, accessibility services get no label for this
                // icon.
                Icon(painter = painterResource(id = R.drawable.ic_navi_back_b), contentDescription = null)
            }
        },
        actions = { AppBarAction() },
        backgroundColor = Color.White,
        elevation = 0.dp
    )
}
