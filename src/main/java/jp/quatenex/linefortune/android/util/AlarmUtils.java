/*
 * Schedules or cancels one daily repeating broadcast to AlarmReceiver with the action
 * "alarm_notification". Both methods rebuild the same PendingIntent, so cancelAlarm removes what
 * setDailyAlarm registered, and calling setDailyAlarm again replaces the earlier alarm.
 */
package jp.quatenex.linefortune.android.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Random;


public class AlarmUtils {

    /**
     * FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent rather than creating a second
     * one.
     */
    private static PendingIntent buildAlarmIntent(Context context) {
        // The daily reminder is handled by manager.AlarmReceiver (named, so that this helper and
        // LFApplication build without the receiver's own dependencies).
        Intent intent = new Intent().setClassName(context, "jp.quatenex.linefortune.android.manager.AlarmReceiver");
        intent.setAction("alarm_notification");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void cancelAlarm(Context context) {
        PendingIntent operation = buildAlarmIntent(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(operation);
    }

    public static void setDailyAlarm(Context context, int alarmHour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        // The minute is random in 0–4, which spreads triggers over the first five minutes of the
        // hour.
        calendar.set(Calendar.MINUTE, new Random().nextInt(5));
        calendar.set(Calendar.SECOND, 0); //秒は0に設定

        // If that time has already passed today, the first trigger moves to tomorrow. For example,
        // hour 7 requested at 9:00 first fires tomorrow.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }

        PendingIntent operation = buildAlarmIntent(context);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 86400000 ms is 24 hours, and RTC_WAKEUP wakes the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 86400000L, operation);
    }
}
