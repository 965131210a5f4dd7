/*
 * Compares epoch-millisecond timestamps by day and by month, shifts formatted date strings by
 * whole days, and formats Dates, Longs and time values through SimpleDateFormat patterns.
 */
package app.ui.dimen

import androidx.annotation.StringRes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.toolbox.StringResolver
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * True when from falls after the start of the day following the receiver; a receiver at 15:00 and
 * a from at 00:30 the next day give true, and a null from gives false.
 */
fun Long.isBeforeNextDay(from: Long?) : Boolean = from?.let { lastTime ->
    val preservedDay = Calendar.getInstance().apply {
        time = Date(this@isBeforeNextDay)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        add(Calendar.DAY_OF_MONTH, 1)
    }.time

    val lastDate = Calendar.getInstance().apply {
        time = Date(lastTime)
    }.time

    preservedDay < lastDate
} ?: false

/**
 * Both timestamps go through the same truncation and month shift, and the results are compared as
 * instants; a null from gives false.
 */
fun Long.isSameMonth(from: Long?) : Boolean = from?.let {
    val dateA = Calendar.getInstance().apply {
        time = Date(this@isSameMonth)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        set(Calendar.DAY_OF_MONTH, 0)
        add(Calendar.MONTH, 1)
    }

    val dateB = Calendar.getInstance().apply {
        time = Date(it)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        set(Calendar.DAY_OF_MONTH, 0)
        add(Calendar.MONTH, 1)
    }

    dateA.time == dateB.time
} ?: false

fun after(days: Int) : Date = Calendar.getInstance().apply {
    add(Calendar.DATE, days)
}.time

/**
 * Parses with a Japanese locale but formats with the default locale, and any failure gives null;
 * Calendar rolls over, so the last day of a month plus one gives the next month's first day.
 */
fun shiftDate(dateString: String, format: String, offset: Int) : String? = try {
    SimpleDateFormat(format, Locale.JAPAN)
        .parse(dateString)
        .let { date -> Calendar.getInstance().apply { time = date } }
        .apply { add(Calendar.DAY_OF_MONTH, offset) }
        .time
        .formatWith(format)
} catch (e: Exception) {
    null
}

fun Long.formatDateRes(@StringRes format: Int): String = formatDate(StringResolver.getString(format))

fun Long.formatDateRange(
    end: Long?,
    format: String?,
    endFormat: String?
) : String {
    // The end part is appended directly with no separator, and only when end is positive.
    var temp : String = Date(this).formatWith(format)

    end?.takeIf { it > 0 }?.let {
        temp += Date(it).formatWith(endFormat)
    }

    return temp
}

fun Long.formatDate(format: String?) : String = formatDateRange(null, format, null)

fun Date?.formatWith(pattern: String?) : String = SimpleDateFormat(pattern, Locale.getDefault())
    .format(this)

fun formatLocalDate(localDate: LocalDate, pattern: String) : String = localDate.format(DateTimeFormatter.ofPattern(pattern))

fun formatHourMinute(time: LocalTime) = formatTime(time, "HH:mm")

fun formatTime(time: LocalTime, pattern: String) : String = time.format(DateTimeFormatter.ofPattern(pattern))

inline fun addDay(dateString: String, format: String) = shiftDate(dateString, format, 1)

inline fun subDay(dateString: String, format: String) = shiftDate(dateString, format, -1)

/** The same date helpers called through the DateFormatter name. */
object DateFormatter {
    @JvmStatic fun format(time: Long, pattern: String?): String = time.formatDate(pattern)
    @JvmStatic fun format(date: Date?, pattern: String?): String = date.formatWith(pattern)
    @JvmStatic fun formatDate(time: Long, pattern: String?): String = time.formatDate(pattern)
    @JvmStatic fun formatDate(time: Long, @StringRes format: Int): String = time.formatDateRes(format)
    @JvmStatic fun formatDateByStyle(time: Long, @StringRes format: Int): String = time.formatDateRes(format)
    @JvmStatic fun formatLocalDate(localDate: LocalDate, pattern: String): String = app.ui.dimen.formatLocalDate(localDate, pattern)
    @JvmStatic fun formatTime(time: LocalTime): String = formatHourMinute(time)
    @JvmStatic fun isBeforeNextDay(time: Long, from: Long?): Boolean = time.isBeforeNextDay(from)
    @JvmStatic fun isSameMonth(time: Long, from: Long?): Boolean = time.isSameMonth(from)
    @JvmStatic fun dateAfterDays(days: Int): Date = after(days)
    /** The request date is the day before the shown one, the shown date the day after the requested one. */
    @JvmStatic fun toRequestFormat(dateString: String, format: String): String? = subDay(dateString, format)
    @JvmStatic fun toDisplayFormat(dateString: String, format: String): String? = addDay(dateString, format)
}
