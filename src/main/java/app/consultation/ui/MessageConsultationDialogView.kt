/*
 * Draws a white card with rounded top corners. It holds a title, a subtitle, a purple heading over
 * four check-marked recommendation rows, and a full-width purple button. Tapping the button does
 * three things in order: logTapEvent records an analytics event chosen by the target screen,
 * TalkMessageExpertsActivity starts with that screen's categoryId, and then onConfirm runs so the
 * caller can react, for example by hiding the popup. The button's label is not built here; it
 * comes from MessageConsultationSingletons.lambda.
 */
package app.consultation.ui

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.TargetScreen
import jp.quatenex.linefortune.android.page.talk.TalkMessageExpertsActivity

@Composable
fun MessageConsultationPopup(
    targetScreen: TargetScreen,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
) {
    // The context is captured here during composition because LocalContext.current can only be
    // read in a composable scope, not inside the onClick callback.
    val context = LocalContext.current
    // Background comes before padding in the chain, so the white fill and the 8dp top rounding
    // cover the padded area while the bottom corners stay square.
    Column(
        modifier = modifier.fillMaxWidth().background(
            color = Color.White,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        ).padding(
            horizontal = 18.dp,
            vertical = 20.dp,
        ),
    ) {
        Text(
            text = stringResource(R.string.fortuneresult_message_consultation_help_title),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.black),
        )
        Text(
            text = stringResource(R.string.fortuneresult_message_consultation_subtitle),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 23.sp,
            color = colorResource(R.color.black),
            modifier = Modifier.padding(top = 36.dp),
        )
        // This group sits 34dp below the subtitle, and the Spacer puts 8dp between its heading and
        // the first row.
        Column(
            modifier = Modifier.padding(top = 34.dp),
        ) {
            Text(
                text = stringResource(R.string.fortuneresult_message_consultation_recommend_title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp,
                color = colorResource(R.color.purple),
            )
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            // The list is fixed at four rows, each with its own string resource, so adding a row
            // needs a new resource and another call here.
            RecommendItem(stringResource(R.string.fortuneresult_message_consultation_recommend_1))
            RecommendItem(stringResource(R.string.fortuneresult_message_consultation_recommend_2))
            RecommendItem(stringResource(R.string.fortuneresult_message_consultation_recommend_3))
            RecommendItem(stringResource(R.string.fortuneresult_message_consultation_recommend_4))
        }
        // elevation = null drops the button shadow. The order in onClick matters: the event is
        // logged before navigation starts, and onConfirm runs last.
        Button(
            onClick = {
                logTapEvent(targetScreen)
                TalkMessageExpertsActivity.start(context, targetScreen.categoryId)
                onConfirm()
            },
            modifier = Modifier.padding(top = 30.dp).fillMaxWidth().height(56.dp),
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.purple),
            ),
            shape = RoundedCornerShape(5.dp),
            content = MessageConsultationSingletons.lambda,
        )
    }
}

/**
 * Draws one row: an 18dp purple check icon, an 8dp gap, then the text, with 2dp vertical padding
 * added to any caller modifier.
 */
@Composable
private fun RecommendItem(
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the row's text.
        Icon(
            painter = painterResource(R.drawable.ic_follow_check_on),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colorResource(R.color.purple),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.black),
        )
    }
}

/**
 * Only the ZenbeviaDetail and ZenbeviaResult screens log an event; any other TargetScreen logs
 * nothing but still navigates when tapped.
 */
private fun logTapEvent(targetScreen: TargetScreen) {
    when (targetScreen) {
        is TargetScreen.ZenbeviaDetail -> Analytics.logEvent(AnalyticsEvent.AUTHENTICDETAIL_MESSAGE_TAP)
        is TargetScreen.ZenbeviaResult -> Analytics.logEvent(AnalyticsEvent.AUTHENTICRESULT_MESSAGE_TAP)
        else -> {}
    }
}
