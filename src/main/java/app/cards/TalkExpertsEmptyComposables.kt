/*
 * Holds the Compose content shown when the talk expert list is empty: one line of grey 14sp text,
 * centred horizontally in a full-width column with 100dp of space above and below.
 */
package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.quatenex.linefortune.android.R

internal object TalkExpertsEmptyComposables {
    /**
     * Kept as a lambda value so holders can pass the same instance straight to
     * ComposeView.setContent. String and colour resources are resolved each time it is composed.
     */
    val emptyContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 100.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.talkfortunelist_desc_nofortuneteller),
                color = colorResource(R.color.greyish),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
