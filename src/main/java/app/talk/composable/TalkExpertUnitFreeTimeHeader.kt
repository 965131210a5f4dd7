/*
 * Draws a purple rounded card that summarizes free talk time. It has a title row with the total
 * and a help icon that opens a guide page in a web view, then a subtitle, then one centered row
 * for each entry in freeTimes. The private FreeTimeRow draws each entry row: it parses the entry's
 * date string and passes it, with a date pattern from a string resource, to formatLocalDate.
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
import androidx.compose.material3.Text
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

import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.FreeTimeUnit
import jp.quatenex.linefortune.android.page.web.CustomSimpleWebViewActivity

import app.ui.dimen.formatLocalDate
import org.threeten.bp.LocalDate

@Composable
fun TalkExpertUnitFreeTimeHeader(
    freeTimeUnit: FreeTimeUnit,
    modifier: Modifier = Modifier,
) {
    // Read here because the click lambda runs outside composition, where LocalContext cannot be
    // read; the lambda needs the context to start the activity and to load the guide URL.
    val context = LocalContext.current

    // Nothing is shown when there are no free times
    if (freeTimeUnit.freeTimes.isEmpty()) {
        return
    }

    // Modifier order matters: the first padding lies outside the background and acts as an
    // 18dp/30dp margin, while the second padding sits inside the purple shape as its inner inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 30.dp)
            .background(colorResource(id = R.color.purple), RoundedCornerShape(5.dp))
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.talk_fortune_expert_unit_free_time_title),
                color = colorResource(id = R.color.white),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The total uses the same value string resource as each row's count, so the header and
            // rows use matching wording.
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(
                    id = R.string.talk_fortune_expert_unit_free_time_value,
                    freeTimeUnit.totalFreeTime
                ),
                color = colorResource(id = R.color.white),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The whole 15dp icon is tappable; it has a content description so screen readers can
            // announce it.
            Image(
                painter = painterResource(id = R.drawable.ic_my_help),
                contentDescription = stringResource(id = R.string.common_link_helppage),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(15.dp)
                    .clickable(
                        onClick = {
                            CustomSimpleWebViewActivity.start(
                                context,
                                context.getString(R.string.talk_fortune_free_time_guide_url)
                            )
                        }
                    )
            )
        }

        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(id = R.string.talk_fortune_expert_unit_free_time_sub_title),
            color = colorResource(id = R.color.white),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.size(2.dp))
        // Rows follow list order; entries are neither sorted nor deduplicated here.
        freeTimeUnit.freeTimes.forEach {
            // A fresh Modifier is passed, so the modifier given to the header never reaches the
            // rows.
            FreeTimeRow(freeTime = it, modifier = Modifier)
        }
    }
}

@Composable
private fun FreeTimeRow(freeTime: FreeTimeUnit.FreeTime, modifier: Modifier = Modifier) {
    // The date must be an ISO-8601 local date string; any other form throws during composition.
    val date = LocalDate.parse(freeTime.date)
    val dateText = formatLocalDate(date, stringResource(R.string.talk_expert_dateformat_year_month_day))
    // Center arrangement keeps the date and count together as a pair in the middle of the
    // full-width row.
    Row(
        modifier = (modifier)
            .padding(top = 6.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = dateText,
            color = colorResource(id = R.color.white),
            fontSize = 12.sp
        )


        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(
                id = R.string.talk_fortune_expert_unit_free_time_value,
                freeTime.freeTimeCount
            ),
            color = colorResource(id = R.color.white),
            fontSize = 12.sp
        )
    }
}
