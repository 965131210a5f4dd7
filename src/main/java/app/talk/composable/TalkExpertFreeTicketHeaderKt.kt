/*
 * Draws a purple rounded card that sums up free talk tickets. It has a header row with the total
 * ticket count and a help icon that opens a guide web page, then a caption, then one FreeTicketRow
 * for each entry in ticketInfo. Data flows one way from the TalkTicketUnits argument; nothing is
 * stored or changed here. Each row parses its entry's date string and formats it with a pattern
 * from a string resource.
 */
package app.talk.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.threeten.bp.LocalDate as BirthDay
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.TalkTicketUnits
import jp.quatenex.linefortune.android.page.web.CustomSimpleWebViewActivity
import app.ui.dimen.formatLocalDate

@Composable
fun TalkExpertFreeTicketHeader(
        talkTicketUnits: TalkTicketUnits,
        modifier:Modifier = Modifier
){
    val context = LocalContext.current
    // The first padding acts as an outer margin because it is applied before the background. The
    // background then fills the full width with 5 dp corners, and the last padding insets the
    // content inside the purple area.
    Column(
            modifier = modifier
                    .padding(vertical = 30.dp)
                    .fillMaxWidth()
                    .background(
                            shape = RoundedCornerShape(5.dp),
                            color = colorResource(id = R.color.purple)
                    )
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {

        Row(
                verticalAlignment = Alignment.CenterVertically
        ) {
            // 무료 티켓
            val title = stringResource(id = R.string.talk_fortune_expert_ticket_unit_title)
            Text(
                    text = title,
                    color = colorResource(id = R.color.white),
                    fontWeight = FontWeight.Bold,
                    fontSize =  14.sp
            )

            // 티켓 개수
            val ticketCount = stringResource(id = R.string.mission_desc_ticketcount, talkTicketUnits.totalTickets)
            // totalTickets is passed as the format argument of the ticketcount string resource, so
            // the number's wording comes from the resource.
            Text(
                    text = ticketCount,
                    modifier = Modifier
                            .padding(start = 8.dp),
                    color = colorResource(id = R.color.white),
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
            )

            // The help icon reads as the help page link, so screen readers name this tappable
            // target.
            Image(
                    painter = painterResource(id = R.drawable.ic_my_help),
                    contentDescription = stringResource(id = R.string.common_link_helppage),
                    modifier = Modifier
                            .padding(start = 4.dp)
                            .size(15.dp)
                            .clickable {
                                // context.getString is used instead of stringResource because the
                                // click callback is not composable. The URL is looked up again on
                                // each tap before the web view activity starts.
                                val url = context.getString(R.string.talk_fortune_free_ticket_guide_url)
                                CustomSimpleWebViewActivity.start(context, url)
                            }
            )
        }

        // 언제까지 옵션 표기
        val desc = stringResource(id = R.string.talk_fortune_expert_unit_free_time_sub_title)
        Text(
                text = desc,
                modifier = Modifier
                        .padding(top = 8.dp),
                color = colorResource(id = R.color.white),
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp
        )

        // 스페이서
        Spacer(modifier = Modifier.size(2.dp))

        // row 표기
        talkTicketUnits.ticketInfo.forEach {
            // One row is emitted for each entry, in list order. An empty list leaves only the
            // header row and the caption.
            FreeTicketRow(unit = it)
        }
    }
}

@Composable
private fun FreeTicketRow(
        unit: TalkTicketUnits.FreeTicketUnit,
        modifier:Modifier = Modifier
){
    // BirthDay is threetenbp's LocalDate under another name. parse expects ISO year-month-day
    // text, and any other form makes it throw while this row is being composed.
    val date = BirthDay.parse(unit.date)
    // The display pattern comes from a localized resource, so the date order and separators can
    // differ from one language to another.
    val dateString = formatLocalDate(date, stringResource(R.string.talk_expert_dateformat_year_month_day))
    // SpaceBetween pushes the date to the left edge and the grade and count to the right edge of
    // the card.
    Row(
            modifier = modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
                text = dateString,
                color  = colorResource(id = R.color.white),
                fontSize = 12.sp
        )

        // The grade is upper-cased before formatting, so a grade of "gold" with count 2 fills the
        // resource's two arguments with "GOLD" and 2.
        val ticketUnitText = stringResource(
                id =  R.string.talk_fortune_expert_ticket_unit_value,
                unit.grade.uppercase(),
                unit.count
        )

        Text(
                text = ticketUnitText,
                modifier  = Modifier
                        .padding(start  = 8.dp),
                color  = colorResource(id = R.color.white),
                fontSize = 12.sp
        )
    }
}
