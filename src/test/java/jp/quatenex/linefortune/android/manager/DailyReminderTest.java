/*
 * Robolectric tests for the daily reminder. Setting an hour through the application must schedule
 * an alarm that repeats daily and fires AlarmReceiver, and setting null must remove it. A direct
 * AlarmReceiver call with "alarm_notification" must post one notification naming today's date. A
 * boot-completed intent must reschedule the stored hour after the alarm was cancelled.
 */
package jp.quatenex.linefortune.android.manager;

import android.app.AlarmManager;

import jp.quatenex.linefortune.android.manager.AlarmReceiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.util.AlarmUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job C2: the daily reminder is set for the stored hour, shows the day's notification and comes back after a reboot. */
@RunWith(AndroidHostRunner.class)
public class DailyReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call reads the alarm manager's current schedule, so each peek sees what the preceding
     * step left.
     */
    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void olderScreensSetTheAlarmForTheChosenHourToTheReminderReceiver() {
        LFApplication.getInstance().setAlarmHour("8");

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        // The hour is read with Calendar.getInstance's default time zone, so a trigger at 08:00
        // local time gives HOUR_OF_DAY 8.
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The saved intent is the one inside the alarm's PendingIntent; its component names the
        // receiver that will run.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // After the hour is cleared, the test expects no alarm to be left scheduled.
        LFApplication.getInstance().setAlarmHour(null);
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void alarmShowsTheDaysReminderNotification() {
        Intent fired = new Intent("alarm_notification");

        new AlarmReceiver().onReceive(app, fired);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Calendar today = Calendar.getInstance();
        String text = String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
        // Calendar.MONTH is zero-based, hence +1: on 5 March it is 2, so the text must contain
        // "3月5日". The text doubles as the failure message.
        assertTrue(text, text.contains((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日"));
    }

    @Test
    public void rebootSetsTheStoredReminderAgain() {
        LFApplication.getInstance().setAlarmHour("21");
        // With the alarm cancelled here, any alarm found later can only come from the boot
        // handling.
        AlarmUtils.cancelAlarm(app);
        assertNull(alarms().peekNextScheduledAlarm());

        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
    }
}
