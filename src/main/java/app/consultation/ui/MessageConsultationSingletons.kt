/*
 * Keeps the consultation button's label as one shared composable lambda, which
 * MessageConsultationPopup passes as its Button content.
 */
package app.consultation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import jp.quatenex.linefortune.android.R

/**
 * The lambda's RowScope receiver matches the content slot of Button, and the white, bold, centred
 * text is meant for the purple button background.
 */
internal object MessageConsultationSingletons {
    // Label of the button that opens the experts list
    val lambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.fortuneresult_message_consultation_find_consultation),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
