/*
 * A Compose banner that announces free time or a free ticket, depending on the pass type, with one
 * phrase of its message animated. A helper maps the pass type to the full message, the phrase to
 * animate and a click action. The banner splits the message around that phrase, draws the parts as
 * static text around the animated middle, and runs the click action on tap. A separate close icon
 * calls onClose. Nothing is drawn unless the banner is visible and both badge and pass type are
 * present.
 */
package app.ticket

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import analytics.AnalyticsEvent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.badge.TalkBadge
import jp.quatenex.linefortune.android.page.talk.TalkExpertsTicketUnitActivity
import jp.quatenex.linefortune.android.page.talk.TalkExpertsUnitActivity
import welreno.PassType

@Composable
private fun AnimatedTicketText(text: String) {
    // When the text changes, the new text slides up from below while the old one slides out the
    // top, on a very low stiffness spring; an unchanged text does not animate.
    AnimatedContent(
        targetState = text,
        transitionSpec = {
            val animationSpec = spring(
                stiffness = Spring.StiffnessVeryLow,
                visibilityThreshold = IntOffset.VisibilityThreshold,
            )
            slideInVertically(animationSpec = animationSpec, initialOffsetY = { it }) togetherWith slideOutVertically(
                animationSpec = animationSpec, targetOffsetY = { -it })
        },
        content = { animatedText ->
            Text(
                text = animatedText,
                color = colorResource(R.color.white),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        },
    )
}

@Composable
fun FreeTicketsFloatingView(
    badge: TalkBadge?,
    passType: PassType?,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // Returning before remember drops the cached content while the banner is hidden, so it is
    // built again when the banner reappears.
    if (!isVisible || badge == null || passType == null) return

    // passType 기반으로 상태 동기화
    val floatingContent = remember(passType) {
        // The content is rebuilt only when passType changes, so the strings are read once per pass
        // type and the click lambda keeps the context captured at that time.
        buildFloatingContent(context, passType)
    }

    // 텍스트 분리
    val (commonText, extraAnimText, clickEvent) = floatingContent
    // The split happens at each occurrence of the phrase: for a message "Get X free now" with
    // phrase "X" it gives "Get " and " free now". If the phrase is missing, the whole message goes
    // before the animation and nothing after it. Text after a second occurrence is not shown.
    val split = commonText.split(extraAnimText)
    val commonTextAhead = split.getOrNull(0) ?: ""
    val commonTextAfter = split.getOrNull(1) ?: ""

    // UI 구성
    Row(
        modifier = modifier
            .height(40.dp)
            .background(
                color = colorResource(R.color.purpleish_blue),
                shape = RoundedCornerShape(20.dp)
            )
            .clickable(onClick = clickEvent)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = commonTextAhead,
            color = colorResource(R.color.white),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        // Only the middle phrase is animated, so the text around it stays still when it changes.
        AnimatedTicketText(extraAnimText)
        Text(
            text = commonTextAfter,
            color = colorResource(R.color.white),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        Image(
            modifier = Modifier
                .size(12.dp),
            painter = painterResource(R.drawable.btn_arrow_more_p),
            contentDescription = null,
        )

        // This icon has its own clickable, so a tap on it calls onClose and not the row's click
        // action.
        Image(
            modifier = Modifier
                .padding(start = 6.dp)
                .size(11.dp)
                .clickable(onClick = onClose),
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
        )
    }
}

// passType을 기반으로 표시할 문구와 클릭 동작을 생성
private fun buildFloatingContent(
    context: Context,
    passType: PassType,
): Triple<String, String, () -> Unit> {
    // The when is an expression that must cover every PassType, so a new pass type needs a new
    // branch here.
    return when (passType) {
        PassType.FREE_TIME -> {
            // Each click action first logs its analytics event and then opens the matching screen;
            // the free-time branch opens a fixed card id.
            Triple(
                first = context.getString(R.string.main_free_time_floating_description),
                second = context.getString(R.string.talk_expert_freetime_dynamic_text),
                third = {
                    Analytics.trackEvent(AnalyticsEvent.TALK_FREETIMEBER_TAP)
                    TalkExpertsUnitActivity.startWithCardId(
                        context = context,
                        id = 1196L,
                    )
                }
            )
        }
        PassType.TICKET -> {
            Triple(
                first = context.getString(R.string.main_free_ticket_floating_description),
                second = context.getString(R.string.talk_expert_freeticket_dynamic_text),
                third = {
                    Analytics.trackEvent(AnalyticsEvent.TALK_FREETICKETBER_TAP)
                    TalkExpertsTicketUnitActivity.start(context = context)
                }
            )
        }
    }
}
