/*
 * Presents an incoming push as a notification, a dialog screen or a direct route. showNotification
 * builds the Intent to launch, marks UserInfoUpdateChecker settings as pending, and posts a
 * PushEventRunnable to the main thread. It then branches on screen state. With the screen off on
 * the dialog path, it raises only an alert notification and starts the dialog activity at once.
 * Otherwise it posts a full notification that launches the Intent when tapped.
 */
package jp.quatenex.linefortune.android.service.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import jp.quatenex.linefortune.android.DebugLog;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.UserInfoUpdateChecker;
import jp.quatenex.linefortune.android.activity.NotificationActivity;
import jp.quatenex.linefortune.android.activity.RouteActivity;

public class NotificationUtility {
	/**
	 * The URL is set both as the Intent data and as the url extra. The app name becomes the dialog
	 * title and the push title becomes the dialog message.
	 */
	private static Intent buildActivityIntent(final Context context, final String title, final String url) {
		final Intent result = new Intent(context, NotificationActivity.class);
		result.setData(Uri.parse(url));
		result.putExtra("url", url);
		result.putExtra("dialog_title", context.getString(R.string.app_name));
		result.putExtra("dialog_message", title);
		
		return result;
	}
	
	public static void showNotification(final Context context, final String title, final String url, final boolean immidately) {
		Intent activityIntent = null;
		
		// immidately=true launches RouteActivity straight on the URL. false goes through the
		// NotificationActivity dialog first.
		if (immidately) {
			activityIntent = new Intent(context, RouteActivity.class);
			activityIntent.setData(Uri.parse(url));
		}
		else {
			activityIntent = buildActivityIntent(context, title, url);
		}
		
		activityIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// The request code is the current time truncated to int, so each push gets its own
		// PendingIntent. With FLAG_UPDATE_CURRENT, a shared code would replace the extras of an
		// earlier pending notification.
		final PendingIntent contentIntent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		
		final PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		final NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

		final UserInfoUpdateChecker checker = UserInfoUpdateChecker.getInstance();
		checker.markSettingsPending();
		
		/**
		 * Evebusによるbroadcastをメインスレッドで実行する。
		 */
		final Handler handler = new Handler(Looper.getMainLooper());
		// The event is posted before the screen check, so subscribers hear of every push on either
		// branch.
		handler.post(new PushEventRunnable(title, url, immidately));
		
		DebugLog.debug("isScreenOn:" + powerManager.isScreenOn());
		
		// This branch needs both the screen off and the dialog path. A direct route with the
		// screen off still takes the normal notification branch.
		if (!powerManager.isScreenOn() && !immidately) {
			builder.setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_launcher_sp : R.drawable.ic_launcher_small);
			builder.setWhen(System.currentTimeMillis());
			builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
			// The notification id is the title's hashCode, so a later push with the same title
			// replaces the earlier one.
			notificationManager.notify(title.hashCode(), builder.build());
			
			// A fresh dialog Intent is built instead of reusing the flagged one, and it is flagged
			// dialog_is_screen_off.
			activityIntent = buildActivityIntent(context, title, url);
			activityIntent.putExtra("dialog_is_screen_off", true);
			// NEW_TASK is added because startActivity is called from a Context that may not be an
			// Activity.
			activityIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			
			context.startActivity(activityIntent);	
		}
		else {
			// Tapping the notification fires the time-coded PendingIntent built above.
			builder.setContentIntent(contentIntent);
			
			// Lollipop and later get a separate small icon plus an accent color, given as an ARGB
			// int.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				builder.setSmallIcon(R.drawable.ic_launcher_sp);
				builder.setColor(0xFF5C6DAB);
			}
			else {
				builder.setSmallIcon(R.drawable.ic_launcher_small);
			}
			// The large icon is decoded from the launcher drawable only on Honeycomb and later.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
			}
			builder.setAutoCancel(true);
			builder.setTicker(title);
			builder.setContentTitle(context.getText(R.string.app_name));
			builder.setContentText(title);
			builder.setWhen(System.currentTimeMillis());
			builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
			
			notificationManager.notify(title.hashCode(), builder.build());
		}
	}
}
