/*
 * Draws a centered error screen with a retry button. ErrorView picks the maintenance layout for
 * OwnerInfo.MAINTENANCE and the normal layout otherwise. Both layouts stack an image, message text
 * and a bordered retry label in one Column, and both wire the caller's onReload to that label's
 * click.
 */
package ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.error3.ErrorState
import app.error3.OwnerInfo
import jp.quatenex.linefortune.android.R

@Composable
fun ErrorView(errorInfo: ErrorState, modifier: Modifier = Modifier, onReload: () -> Unit) {
    // The caller's modifier sizes and places this Column; its content is centered both ways within
    // it.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        with(errorInfo.type) {
            when (this) {
                // Only MAINTENANCE gets its own layout; any other value falls through to
                // NormalErrorView.
                OwnerInfo.MAINTENANCE -> MaintenanceErrorView(errorInfo, onReload = onReload)
                else -> NormalErrorView(errorInfo, onReload = onReload)
            }
        }
    }
}

@Composable
private fun ColumnScope.MaintenanceErrorView(errorInfo: ErrorState, modifier: Modifier = Modifier, onReload: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.ic_img_maintenance),
        contentDescription = null,
        modifier = Modifier
            .height(90.dp)
    )
    
    // Uses a fixed resource string rather than the error's own message.
    Text(
        stringResource(R.string.error_desc_maintenanceerror),
        modifier = Modifier
            .padding(top = 18.dp),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        color = colorResource(R.color.warm_grey_two)
    )
    val detail = errorInfo.extra
    // The detail line is shown only when extra is non-null and has non-whitespace text.
    if (!detail.isNullOrBlank()) {
        Text(
            text = detail,
            modifier = Modifier
                .padding(top = 10.dp),
            fontSize = 12.sp,
            color = colorResource(R.color.greyish)
        )
    }

    val border = RoundedCornerShape(5.dp)
    // The top padding sits outside the border, and the padding after clickable is inside it, so
    // taps on the whole outlined area trigger onReload.
    Text(
        stringResource(R.string.error_button_retry),
        modifier = Modifier
            .padding(top = 22.dp)
            .border(
                width = 1.dp,
                color = colorResource(R.color.gainsboro),
                shape = border
            )
            .clickable(onClick = onReload)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        fontSize = 12.sp,
        color = colorResource(R.color.monoDark)
    )

}

@Composable
private fun ColumnScope.NormalErrorView(errorInfo: ErrorState, modifier: Modifier = Modifier, onReload: () -> Unit) {

    Image(
        painter = painterResource(R.drawable.ic_error_noti),
        contentDescription = null
    )

    // Unlike the maintenance layout, the message comes from the error state's getMessageText.
    Text(
        text = errorInfo.getMessageText(),
        modifier = Modifier
            .padding(top = 14.dp, start = 18.dp, end = 18.dp),
        fontSize = 14.sp,
        color = colorResource(R.color.greyish)
    )

    val border = RoundedCornerShape(5.dp)
    Text(
        stringResource(R.string.error_button_retry),
        modifier = Modifier
            .padding(top = 22.dp)
            .border(
                width = 1.dp,
                color = colorResource(R.color.gainsboro),
                shape = border
            )
            .clickable(onClick = onReload)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        fontSize = 12.sp,
        color = colorResource(R.color.monoDark)
    )
}
