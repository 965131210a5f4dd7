/*
 * Compares epoch-millisecond timestamps by day and by month, shifts formatted date strings by
 * whole days, and formats Dates, Longs and time values through SimpleDateFormat patterns.
 */
package app.ui.dimen

import androidx.annotation.StringRes
import gl.ProfileIconResolver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.toolbox.StringResolver
import xq.f_2
import xq.h_2
import zq.b_2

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

inline fun formatLocalDate(localDate: f_2, pattern: String) : String = ProfileIconResolver.Date(localDate, pattern)

inline fun formatHourMinute(time: h_2) = formatTime(time, "HH:mm")

fun formatTime(time: h_2, pattern: String) : String = time.format(b_2.h(pattern))

inline fun addDay(dateString: String, format: String) = shiftDate(dateString, format, 1)

inline fun subDay(dateString: String, format: String) = shiftDate(dateString, format, -1)
