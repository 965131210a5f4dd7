/*
 * Schedules and cancels one repeating daily broadcast to AlarmReceiver at a given hour. Both
 * methods build an equal PendingIntent from the same request code and receiver intent. That is
 * what lets cancelDailyAlarm match the alarm that scheduleDailyAlarm set, and lets a new schedule
 * replace the old one.
 */
package app.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar
import jp.quatenex.linefortune.android.manager.AlarmReceiver

object AlarmScheduler {

    private const val RC_DAILY_ALARM = 4930

    fun scheduleDailyAlarm(context: Context, dailyAlarmHour: Int) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            // Picks the next time the hour comes round. With hour 9, at 14:30 the alarm goes to
            // 9:00 tomorrow and at 8:15 to 9:00 today. Any time within hour 9 also moves it to
            // tomorrow.
            if (get(Calendar.HOUR_OF_DAY) >= dailyAlarmHour) {
                add(Calendar.DAY_OF_MONTH, 1) // alarm next day
            }

            set(Calendar.HOUR_OF_DAY, dailyAlarmHour)
            set(Calendar.MINUTE, 0)
        }

        val alarmManager = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Android 12 and later require a mutability flag on every PendingIntent.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            RC_DAILY_ALARM,
            Intent(context, AlarmReceiver::class.java),
            flag
        )

        // The alarm is inexact, so the system may shift delivery to batch alarms. RTC_WAKEUP goes
        // by wall-clock time and wakes the device.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    fun cancelDailyAlarm(context: Context) {
        val alarmManager = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            RC_DAILY_ALARM,
            Intent(context, AlarmReceiver::class.java),
            flag
        )
        alarmManager.cancel(pendingIntent)
    }
}
