package app.bo

import app.context.ContextProvider
import app.core.AlarmScheduler
import app.prefs.AlarmStore
import app.prefs.UserPreferences

object BadgeBo {

    // applies the default only once; the stored flag marks that it has been done
    fun ensureBadgeDefault() {
        if (!UserPreferences.getDailyFortuneAlarmSet2()) {
            if (AlarmStore.getTodaysFortuneNotificationTimeHour2() == null) {
                setBadgeCount(BonusBo.defaultBadgeCount)
            }
            UserPreferences.setDailyFortuneAlarmSet(true)
        }
    }

    /**
     * @param count the value to store; null cancels the scheduled alarm.
     */
    fun setBadgeCount(count: Int?) {
        // The stored value is written first, then the alarm is scheduled or cancelled to match it,
        // keeping the two in step.
        AlarmStore.setTodaysFortuneNotificationTimeHour(count)
        val context = ContextProvider.get()
        if (count != null) {
            AlarmScheduler.scheduleDailyAlarm(context, count)
        } else {
            AlarmScheduler.cancelDailyAlarm(context)
        }
    }
}
