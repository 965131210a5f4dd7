/*
 * Checks NumberFormatter and DateFormatter on fixed values. It then scans the source files under
 * target/src for string resources that the code hands to formatters or writes as numeric ids, and
 * resolves each one through the Robolectric application's resources. Each pattern must work in the
 * formatter that uses it, and each numeric id must name a string declared in the app's own values
 * files.
 */
package app.ui.dimen

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import jp.quatenex.linefortune.android.AndroidHostRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(AndroidHostRunner::class)
class FormattingTest {

    @Test
    fun countsAboveTheCapShowTheCapWithPlus() {
        // Above the cap of 999 the cap is shown with "+", a count equal to the cap shows plain,
        // and null gives "--".
        assertEquals("999+", NumberFormatter.formatCountWithPlus(1200, 999))
        assertEquals("999", NumberFormatter.formatCountWithPlus(999, 999))
        assertEquals("--", NumberFormatter.formatCountWithPlus(null, 999))
    }

    @Test
    fun ratingsAreCutNotRounded() {
        // 3.459 gives 3.45 rather than 3.46, so digits past the second decimal are dropped.
        assertEquals("3.45", NumberFormatter.formatRating(3.459))
    }

    @Test
    fun shiftedDatesRollOverMonthEnds() {
        // toDisplayFormat moves one day forward and toRequestFormat one day back: 31 January
        // becomes 1 February, and 1 March 2024, in a leap year, becomes 29 February.
        assertEquals("20240201", DateFormatter.toDisplayFormat("20240131", "yyyyMMdd"))
        assertEquals("20240229", DateFormatter.toRequestFormat("20240301", "yyyyMMdd"))
    }

    @Test
    fun nextDayStartsAtMidnight() {
        fun at(day: Int, hour: Int, minute: Int) = Calendar.getInstance().apply {
            set(2024, Calendar.MARCH, day, hour, minute, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // 15:00 on the 5th against 00:00:30 on the 6th counts as the next day; 23:59 on the same
        // day does not.
        assertTrue(DateFormatter.isBeforeNextDay(at(5, 15, 0), at(6, 0, 30)))
        assertFalse(DateFormatter.isBeforeNextDay(at(5, 15, 0), at(5, 23, 59)))
    }

    /**
     * Every string resource that the built code hands to a formatter, found as the sources pass it
     * (R.string ids and numeric string ids), holds a working pattern: a format with a placeholder
     * and not the key's own words, a number pattern that groups digits, or a date pattern that
     * reads back what it writes.
     */
    @Test
    fun stringsTheCodeFormatsHoldWorkingPatterns() {
        val res = RuntimeEnvironment.getApplication().resources
        // Matches a string id either as an R.string reference, captured as key, or as a numeric
        // literal, captured as num; every regex below embeds it.
        val id = "(?:[\\w.]*\\.)?R\\.string\\.(?<key>\\w+)|(?<num>2131034\\d{3})"
        // Each regex pairs a kind of use with a call shape. Format calls take the id as their
        // first argument. Number-formatter calls end with the id within 160 characters.
        // Date-formatter calls hold the id within 120 characters. A variable set from getString
        // that a SimpleDateFormat constructor takes within 400 characters also counts as a date
        // use.
        val uses = listOf(
            "format" to Regex("(?:getString|getFormattedString|formatString|format|stringResource)\\(\\s*(?:id\\s*=\\s*)?(?:$id)\\s*,"),
            "number" to Regex("(?:NumberFormatter\\.\\w+|DecimalFormat|reviewCount)\\([^;]{0,160}?(?:$id)\\s*\\)"),
            "date" to Regex("(?:DateFormatter\\.\\w+|SimpleDateFormat|ofPattern|formatWith|formatLocalDate)\\([^;{}]{0,120}?(?:$id)"),
            "date" to Regex("(?<v>\\w+) = [\\w.()]*getString\\((?:$id)\\);[\\s\\S]{0,400}?SimpleDateFormat\\(\\s*\\k<v>\\b"))
        // A sorted set keeps each use-and-key pair once, however often the sources repeat it, and
        // orders the failure report.
        val found = sortedSetOf<String>()
        File("target/src").walk().filter { it.extension == "kt" || it.extension == "java" }.forEach { file ->
            val text = file.readText()
            uses.forEach { (use, regex) ->
                regex.findAll(text).forEach { found += use + " " + (it.groups["key"] ?: it.groups["num"])!!.value }
            }
        }
        // An empty or misplaced source tree fails here instead of passing with nothing checked.
        assertTrue(found.size > 100)
        val date = Date(1797638400000L)
        val broken = found.map { it.split(" ") }.map { (use, key) ->
            val resId = key.toIntOrNull() ?: res.getIdentifier(key, "string", "jp.quatenex.linefortune.android")
            Triple(use, res.getResourceEntryName(resId), res.getString(resId))
        }.filterNot { (use, name, pattern) ->
            runCatching {
                // A format pattern must hold "%" and must not begin with its own key turned into
                // words ("hello_world" would give "Hello world"). A number pattern must group 1234
                // as "1,234", and a date pattern must parse back what it formats. Any exception
                // counts as broken through getOrDefault(false).
                when (use) {
                    "format" -> "%" in pattern && !pattern.startsWith(name.replace('_', ' ').replaceFirstChar { it.uppercase() })
                    "number" -> "1,234" in DecimalFormat(pattern).format(1234)
                    else -> SimpleDateFormat(pattern).run { parse(format(date)) } != null
                }
            }.getOrDefault(false)
        }
        // The message lists each failure's use, entry name and pattern, one per line.
        assertTrue(broken.joinToString("\n"), broken.isEmpty())
    }

    /** Each numeric string id written in the built code names one of the app's own strings, not a library's that the linker put there. */
    @Test
    fun numericStringIdsNameTheAppsOwnStrings() {
        val res = RuntimeEnvironment.getApplication().resources
        // Collects every string name declared in the files of the main values folder.
        val own = File("../../src/main/res/values").listFiles()!!.flatMap { Regex("<string name=\"(\\w+)\"").findAll(it.readText()).map { m -> m.groupValues[1] }.toList() }.toSet()
        val ids = File("target/src").walk().filter { it.extension == "kt" || it.extension == "java" }
            .flatMap { Regex("\\b2131034\\d{3}\\b").findAll(it.readText()).map { m -> m.value.toInt() } }.toSortedSet()
        // Too few ids means the scan found nothing to check.
        assertTrue(ids.size > 40)
        // Each id whose entry name is not declared in those values files is reported.
        val foreign = ids.map { it to res.getResourceEntryName(it) }.filterNot { it.second in own }
        assertTrue(foreign.joinToString("\n"), foreign.isEmpty())
    }
}
