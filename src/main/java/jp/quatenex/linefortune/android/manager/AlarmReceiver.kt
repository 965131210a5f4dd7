/*
 * Handles this app's broadcasts. After a device boot it re-schedules the daily alarm from the
 * stored hour. On any other action it posts the fortune-of-the-day notification.
 */
package jp.quatenex.linefortune.android.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bo.PushNotifier
import app.bo.SchemeRouter
import app.core.AlarmScheduler
import app.prefs.AlarmStore
import notification.NotificationType
import java.util.Calendar

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val intentAction = intent.action

        // Alarms do not survive a reboot, so they are re-created here; if no hour is stored,
        // nothing is scheduled.
        if (intentAction == Intent.ACTION_BOOT_COMPLETED) {
            val hour = AlarmStore.todaysFortuneNotificationTimeHour
            hour?.apply {
                AlarmScheduler.scheduleDailyAlarm(context, this)
            }
        } else {
            showFortuneOfTheDayNotification(context)
        }
    }

    private fun showFortuneOfTheDayNotification(context: Context) {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so January gives 0 and becomes 1 here.
        val monthOfYear = calendar.get(Calendar.MONTH) + 1
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // Maps the weekday to a one-character label for the message; an unexpected value yields an
        // empty label.
        val day = when (dayOfWeek) {
            Calendar.SUNDAY ->  "日"
            Calendar.MONDAY -> "月"
            Calendar.TUESDAY -> "火"
            Calendar.WEDNESDAY -> "水"
            Calendar.THURSDAY -> "木"
            Calendar.FRIDAY -> "\uf90a"
            Calendar.SATURDAY -> "土"
            else -> ""
        }
        val message = "${monthOfYear}月${dayOfMonth}日(${day})の運勢をいますぐチェック♪"
        // Tapping the notification opens the my/subscriptions route built by SchemeRouter.
        val intent = SchemeRouter.buildViewIntent("my/subscriptions")
        PushNotifier.showNotificationWithKey(context, NotificationType.FORTUNE_OF_THE_DAY, message, intent)
    }

}
