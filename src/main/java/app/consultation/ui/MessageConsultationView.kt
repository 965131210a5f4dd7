/*
 * Draws a rounded consultation card whose four colors come from colorsFor, picked by the
 * TargetScreen case. Tapping the underlined help text opens MessageConsultantDialogFragment for
 * that screen. Tapping the full-width button runs onTap first, which logs a screen-specific
 * analytics event through trackTapEvent, and then starts TalkMessageExpertsActivity with the
 * screen's categoryId. colorsFor and trackTapEvent each branch on the same two TargetScreen cases,
 * so a new case needs a branch in both.
 */
package app.consultation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.authentic.MessageConsultantDialogFragment
import analytics.Analytics
import analytics.AnalyticsEvent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.TargetScreen
import jp.quatenex.linefortune.android.page.talk.TalkMessageExpertsActivity

@Composable
fun MessageConsultationView(
    targetScreen: TargetScreen,
    modifier: Modifier = Modifier,
) {
    // The context is read during composition because the click lambdas below run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    val colors = colorsFor(targetScreen)

    // The outer Box fills its area with the screen-specific background and leaves a deeper bottom
    // margin (40dp against 20dp on top) below the card.
    Box(
        modifier = modifier
            .background(color = colorResource(colors.backgroundColor))
            .padding(start = 18.dp, top = 20.dp, end = 18.dp, bottom = 40.dp),
    ) {
        // The modifier order is clip, then background, then padding: clipping first rounds the
        // card's fill, and padding last keeps the text inset inside the colored area.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(color = colorResource(colors.backgroundContentColor))
                .padding(horizontal = 16.dp, vertical = 18.dp),
        ) {
            Text(
                text = stringResource(R.string.fortuneresult_message_consultation_title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.purpleish_blue),
            )
            // Padding comes before clickable, so the 5dp and 18dp gaps around this text are not
            // part of its tap area.
            Text(
                text = stringResource(R.string.fortuneresult_message_consultation_help_title),
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 18.dp)
                    .clickable {
                        MessageConsultantDialogFragment.show(context, targetScreen)
                    },
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(R.color.purpleish_blue),
                textDecoration = TextDecoration.Underline,
            )

            // Clip comes before clickable, so the ripple stays inside the rounded shape. Padding
            // comes after clickable, so the whole 48dp-high row is tappable.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(color = colorResource(colors.buttonBackgroundColor))
                    .clickable {
                        // The event is logged before the activity starts, so the tap is recorded
                        // even though navigation follows at once.
                        onTap(targetScreen)
                        TalkMessageExpertsActivity.start(
                            context = context,
                            initialCategoryId = targetScreen.categoryId,
                        )
                    }
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.fortuneresult_message_consultation_find_consultation),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(colors.buttonContentColor),
                )
                // The arrow has no content description because the text beside it carries the
                // meaning. It is tinted with the same color as the button text.
                Image(
                    painter = painterResource(R.drawable.btn_arrow_more_p),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(colors.buttonContentColor)),
                )
            }
        }
    }
}

/**
 * onTap is the public tap hook and only forwards to trackTapEvent.
 */
fun onTap(targetScreen: TargetScreen) {
    trackTapEvent(targetScreen)
}

/**
 * Maps each TargetScreen case to four color resource ids. For example, ZenbeviaResult gives a
 * blueberry outer area, a very_light_purple card, a purple button and white button content. The
 * when is an expression, so a missing case fails to compile.
 */
private fun colorsFor(targetScreen: TargetScreen): ConsultationColorScheme = when (targetScreen) {
    is TargetScreen.ZenbeviaDetail -> {
        ConsultationColorScheme(
            backgroundColor = R.color.white_four,
            backgroundContentColor = R.color.white,
            buttonBackgroundColor = R.color.very_light_purple,
            buttonContentColor = R.color.purpleish_blue,
        )
    }
    is TargetScreen.ZenbeviaResult -> {
        ConsultationColorScheme(
            backgroundColor = R.color.blueberry,
            backgroundContentColor = R.color.very_light_purple,
            buttonBackgroundColor = R.color.purple,
            buttonContentColor = R.color.white,
        )
    }
}

/**
 * Each TargetScreen case logs its own tap event, so taps can be told apart by the screen they came
 * from.
 */
private fun trackTapEvent(targetScreen: TargetScreen) {
    when (targetScreen) {
        is TargetScreen.ZenbeviaDetail -> Analytics.trackEvent(AnalyticsEvent.AUTHENTICDETAIL_MESSAGE_TAP)
        is TargetScreen.ZenbeviaResult -> Analytics.trackEvent(AnalyticsEvent.AUTHENTICRESULT_MESSAGE_TAP)
    }
}
