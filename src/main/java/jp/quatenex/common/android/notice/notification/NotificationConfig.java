/*
 * Holds process-wide static settings for notice popups: the activity class that shows them,
 * whether the app is still at startup, whether polling is on, an orientation value (-1 until set)
 * and the polling interval in minutes.
 */
package jp.quatenex.common.android.notice.notification;

public class NotificationConfig {
	private static Class<?> notificationClass = NoticeNotificationActivity.class;
	//공지시작시 startup\인 경우 false
	private static volatile boolean startup = true;
	public static Class<?> getNotificationActivity(){
		return notificationClass;
	}
	public static void setNotificationActivity(Class<?> activityClass){
		notificationClass = activityClass;
	}
	
	public static boolean isStartup() {
		return startup;
	}
	public static void setStartup(boolean b) {
		NotificationConfig.startup = b;
	}
	
	private static volatile boolean polling;
	
	private static volatile int orientation = -1;
	
	public static boolean isPolling() {
		return polling;
	}

	public static void setNotificationPolling(boolean polling) {
		NotificationConfig.polling = polling;
	}
	
	public static int getOrientation() {
		return orientation;
	}

	public static void setOrientation(int orientation) {
		NotificationConfig.orientation = orientation;
	}
	
	// 분 단위
	private static long pollingInterval = 10L;
	
	public static long getPollingInterval() {
		return pollingInterval;
	}
	/**
	 * 반드시 setNotificationPolling 보다 먼저 실행할 것
	 * @param interval
	 */
	public static void setPollingInterval(long interval) {
		// Only NotificationCheckLoopThread.init reads this, when checkPolling starts the thread,
		// so a later change does not alter a thread that is already waiting.
		pollingInterval = interval;
	}
}
