/*
 * Holds one expert schedule slot and formats it for display. The slot has start and end times in
 * epoch milliseconds and flags for call, chat and reservation. dateText labels the start day
 * relative to today, and timeText renders the time range. Both take their date patterns from
 * string resources and format in the Japan locale.
 */
package jp.quatenex.linefortune.android.model.remote.talk.profile

import android.content.Context
import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import app.talk.profile.labelFor
import app.talk.profile.ScheduleDay
import app.ui.dimen.DateFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TalkExpertSchedule  : AbstractRemoteObject() {

    val startAt: Long  = 0L
    val endAt: Long = 0L

    // Res: talk_expert_schedule_date
    fun dateText(context: Context): Pair<ScheduleDay, String> {
        // Compares formatted strings rather than timestamps, so matching happens at the
        // granularity of the resource pattern. A start on today or up to three days ahead gets
        // that day's ScheduleDay label through labelFor. Any other start, including a past one,
        // gives INIT with an empty string.
        val parseFormat = SimpleDateFormat(context.getString(R.string.talk_expert_schedule_date), Locale.JAPAN)
        val start = parseFormat.format(Date(startAt))
        return when {
            start == parseFormat.format(DateFormatter.dateAfterDays(0)) -> labelFor(context, ScheduleDay.TODAY.ordinal)
            start == parseFormat.format(DateFormatter.dateAfterDays(1)) -> labelFor(context, ScheduleDay.NEXT_DAY_1.ordinal)
            start == parseFormat.format(DateFormatter.dateAfterDays(2)) -> labelFor(context, ScheduleDay.NEXT_DAY_2.ordinal)
            start == parseFormat.format(DateFormatter.dateAfterDays(3)) -> labelFor(context, ScheduleDay.NEXT_DAY_3.ordinal)
            else -> Pair(ScheduleDay.INIT, "")
        }
    }

    // res day: talk_expert_schedule_day, time: talk_expert_schedule_time
    fun timeText(context: Context): String {
        val parseDayFormat = SimpleDateFormat(context.getString(R.string.talk_expert_schedule_day), Locale.JAPAN)
        val formatTimeFormat = SimpleDateFormat(context.getString(R.string.talk_expert_schedule_time), Locale.JAPAN)
        // A zero in either field counts as unset and yields the undefined description instead of a
        // range.
        return if (startAt != 0L && endAt != 0L) {
            val start = formatTimeFormat.format(startAt)
            var end = formatTimeFormat.format(endAt)
            // When start and end format to different days, the end gets the 翌 prefix. For example,
            // if the time pattern renders 22:00 and 01:00, the result is "22:00 - 翌01:00".
            if (parseDayFormat.format(startAt) != parseDayFormat.format(endAt)) {
                end = "翌${end}"
            }
            "$start - $end"
        } else {
            context.getString(R.string.expertprofiletalkfortune_desc_undefined)
        }
    }

    val reservable: Boolean = false
    val reservationCount: Int = 0
    @SerializedName("call") val callAvailable: Boolean = false
    @SerializedName("chat")val chatAvailable: Boolean = false
}
