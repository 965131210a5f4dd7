package valnovia

import app.ui.dimen.DateFormatter
import jp.quatenex.linefortune.android.R

/**
 * Labels for history date display, chosen by how the two given times relate
 *
 */
enum class HistoryDateLabel(val resStr: Int) {
    HISTORY_DATE(R.string.history_counseling_date),
    HISTORY_DATE_SAME_DAY(R.string.history_date_same_day_period_format),
    HISTORY_DATE_NEXT_DAY(R.string.history_date_period_format);

    companion object {
        /**
         * A null now always gives HISTORY_DATE; otherwise isBeforeNextDay picks between the two
         * period labels.
         */
        fun classify(target: Long, now: Long?) = if (now != null) {
            if (DateFormatter.isBeforeNextDay(target, now)) HISTORY_DATE_NEXT_DAY else HISTORY_DATE_SAME_DAY
        } else HISTORY_DATE
    }
}
