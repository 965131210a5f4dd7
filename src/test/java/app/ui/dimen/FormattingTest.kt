package app.ui.dimen

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner
import java.util.Calendar

@RunWith(AndroidHostRunner::class)
class FormattingTest {

    @Test
    fun countsAboveTheCapShowTheCapWithPlus() {
        assertEquals("999+", NumberFormatter.formatCountWithPlus(1200, 999))
        assertEquals("999", NumberFormatter.formatCountWithPlus(999, 999))
        assertEquals("--", NumberFormatter.formatCountWithPlus(null, 999))
    }

    @Test
    fun ratingsAreCutNotRounded() {
        assertEquals("3.45", NumberFormatter.formatRating(3.459))
    }

    @Test
    fun shiftedDatesRollOverMonthEnds() {
        assertEquals("20240201", DateFormatter.toDisplayFormat("20240131", "yyyyMMdd"))
        assertEquals("20240229", DateFormatter.toRequestFormat("20240301", "yyyyMMdd"))
    }

    @Test
    fun nextDayStartsAtMidnight() {
        fun at(day: Int, hour: Int, minute: Int) = Calendar.getInstance().apply {
            set(2024, Calendar.MARCH, day, hour, minute, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        assertTrue(DateFormatter.isBeforeNextDay(at(5, 15, 0), at(6, 0, 30)))
        assertFalse(DateFormatter.isBeforeNextDay(at(5, 15, 0), at(5, 23, 59)))
    }
}
