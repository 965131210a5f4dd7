package app.bo

import app.bootstrap.ContextProvider
import app.core.AlarmScheduler
import app.prefs.AlarmStore
import app.prefs.UserPreferences

object BadgeBo {

    // applies the default only once; the stored flag marks that it has been done
    fun ensureBadgeDefault() {
        if (!UserPreferences.dailyFortuneAlarmSet) {
            if (AlarmStore.todaysFortuneNotificationTimeHour == null) {
                setBadgeCount(BonusBo.defaultBadgeCount)
            }
            UserPreferences.dailyFortuneAlarmSet = true
        }
    }

    /**
     * @param count the value to store; null cancels the scheduled alarm.
     */
    fun setBadgeCount(count: Int?) {
        // The stored value is written first, then the alarm is scheduled or cancelled to match it,
        // keeping the two in step.
        AlarmStore.todaysFortuneNotificationTimeHour = count
        val context = ContextProvider.context
        if (count != null) {
            AlarmScheduler.scheduleDailyAlarm(context, count)
        } else {
            AlarmScheduler.cancelDailyAlarm(context)
        }
    }

    /**
     * Fetches the badge again at once: a reward or a saved birthday changes the mission state and
     * the talk bonus (time, free ticket) that come with it.
     */
    fun refresh() {
        BadgeWorker.runOnce()
    }
}
