/*
 * Static, process-wide settings for the notice screen: an enabled flag, a requested orientation,
 * an interval and the activity class to launch. NoticeController reads the orientation, and
 * NoticeTask reads the activity class and clears the enabled flag after each run.
 */
package app.notice;

import android.content.pm.ActivityInfo;

import jp.quatenex.common.android.notice.notification.NoticeNotificationActivity;

public class NoticeConfig {

	private static volatile boolean enabled = true;
	/**
	 * SCREEN_ORIENTATION_UNSPECIFIED is -1, which NoticeController.onCreateNotice treats as
	 * leaving the activity's orientation alone.
	 */
	private static volatile int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	private static long interval = 10L;

	/**
	 * NoticeTask.launchNoticeIfNeeded starts this class with FLAG_ACTIVITY_NEW_TASK.
	 */
	private static Class<?> activityClass = NoticeNotificationActivity.class;

	public static int getOrientation() {
		return orientation;
	}

	public static Class<?> getActivityClass() {
		return activityClass;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setInterval(long interval) {
		NoticeConfig.interval = interval;
	}

	public static void setEnabled(boolean enabled) {
		NoticeConfig.enabled = enabled;
	}

}
