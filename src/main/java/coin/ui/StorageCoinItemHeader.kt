/*
 * Draws the header row shared by the coin sections. It shows a bold title at the start and, only
 * when a click handler is given, a smaller see-more text at the end. Callers decide whether the
 * link exists by passing null or a lambda as onClick.
 */
package coin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.quatenex.linefortune.android.R

@Composable
fun StorageCoinItemHeader(
    title: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // SpaceBetween pins the title to the start and the link to the end. With no link, the title
    // simply sits at the start. The 10 dp bottom padding separates the header from the content
    // below it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = colorResource(id = R.color.monoDark),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )
        // Only the see-more text is clickable, not the whole row. When onClick is null, which is
        // the default, no link is composed at all.
        if (onClick != null) {
            Text(
                modifier = Modifier.clickable(onClick = onClick),
                text = stringResource(id = R.string.common_button_seemore),
                style = TextStyle(
                    color = colorResource(id = R.color.warm_grey),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp
                )
            )
        }
    }
}
