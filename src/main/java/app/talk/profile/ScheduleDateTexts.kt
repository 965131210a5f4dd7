/*
 * Maps a schedule day number, compared with ScheduleDay ordinals, to the day and its label. Today
 * and tomorrow get fixed strings, and two or three days ahead get a date formatted with a
 * Japanese-locale pattern from resources.
 */
package app.talk.profile

import android.content.Context
import app.ui.dimen.DateFormatter.dateAfterDays
import jp.quatenex.linefortune.android.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

fun labelFor(context: Context, scheduleDayValue: Int): Pair<ScheduleDay, String> {
    val format: DateFormat = SimpleDateFormat(context.getString(R.string.talk_expert_schedule_date), Locale.JAPAN)
    if (scheduleDayValue == ScheduleDay.TODAY.ordinal) {
        return Pair(ScheduleDay.TODAY, context.getString(R.string.expertprofiletalkfortune_desc_today))
    }
    if (scheduleDayValue == ScheduleDay.NEXT_DAY_1.ordinal) {
        return Pair(ScheduleDay.NEXT_DAY_1, context.getString(R.string.expertprofiletalkfortune_desc_tomorrow))
    }
    if (scheduleDayValue == ScheduleDay.NEXT_DAY_2.ordinal) {
        return Pair(ScheduleDay.NEXT_DAY_2, format.format(dateAfterDays(2)))
    }
    // Any other value, such as 0 or 5, gives INIT with an empty label; for example 3 gives
    // NEXT_DAY_2.
    return if (scheduleDayValue == ScheduleDay.NEXT_DAY_3.ordinal) Pair(ScheduleDay.NEXT_DAY_3, format.format(dateAfterDays(3))) else Pair(ScheduleDay.INIT, "")
}
