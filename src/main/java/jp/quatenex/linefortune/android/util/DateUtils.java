/*
 * Converts calendar dates and epoch milliseconds to text, always formatting in Asia/Tokyo time
 * with Locale.JAPAN. getRelativeTimeText picks a label by comparing a timestamp with midnight at
 * the start of today. Times since midnight get "just now", minutes or hours. The two 24-hour spans
 * before midnight get the yesterday or two-days-ago string plus HH:mm. Older times use the
 * caller's format.
 */
package jp.quatenex.linefortune.android.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.quatenex.linefortune.android.R;

public class DateUtils {

    /**
     * month is zero-based as in Calendar.MONTH (0 is January), and the time of day is cleared to
     * 00:00:00.000.
     */
    public static long getMillisOfDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return cal.getTimeInMillis();
    }

    /**
     * Goes through getMillisOfDate, so month is zero-based here too.
     */
    public static String formatDate(int year, int month, int day, String format) {
        long time = getMillisOfDate(year, month, day);
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.JAPAN);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return simpleDateFormat.format(date);
    }

    public static String formatMillis(long millis, String format) {
        Date date = new Date(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.JAPAN);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return simpleDateFormat.format(date);
    }

    public static String getRelativeTimeText(Context context, long millis, String defaultFormat) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        long calMillis = cal.getTimeInMillis();
        // Seconds from millis to today's midnight. A positive value means millis lies before
        // today.
        long duration = (calMillis - millis) / 1000;
        String text;

        // millis is at or after midnight, so the code measures against now instead. For example,
        // 30 minutes ago gives 1800 s and shows 30 minutes, while 5400 s shows 1 hour because of
        // integer division. A future millis gives a negative duration and falls into "just now".
        if (duration <= 0) {
            cal.setTimeInMillis(System.currentTimeMillis());
            duration = (cal.getTimeInMillis() - millis) / 1000;
            if (duration < 60) {
                text = context.getString(R.string.fortune_time_just_now);
            } else if (duration < 60 * 60) {
                text = context.getString(R.string.fortune_time_minutes, Long.valueOf(duration / 60));
            } else {
                text = context.getString(R.string.fortune_time_hours, Long.valueOf(duration / 3600));
            }
        } else if (duration < 24 * 60 * 60) {//本日0時より前、24時間以内
            text = context.getString(R.string.fortune_time_yesterday) + formatMillis(millis, " HH:mm");
        } else if (duration < 48 * 60 * 60) {//本日0時より前、48時間以内
            text = context.getString(R.string.fortune_time_two_days_ago) + formatMillis(millis, " HH:mm");
        } else {
            // 48 hours or more before midnight.
            text = formatMillis(millis, defaultFormat);
        }

        return text;
    }

    public static String formatNow(String format) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.JAPAN);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return simpleDateFormat.format(date);
    }
}
