package jp.quatenex.common.android.notice.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import jp.quatenex.common.android.notice.AldaVanConfig;

/** Checks of the notice SDK: cache age, and whether the app is on screen (where notices may open). */
public final class NoticeUtils {
  private NoticeUtils() {
  }

  /** Whether something stored at timestamp is still younger than interval. */
  public static boolean isValidCacheTime(long timestamp, long interval) {
    long age = System.currentTimeMillis() - timestamp;
    return timestamp > 0 && age >= 0 && age < interval;
  }

  /** Whether the app has a task. */
  public static boolean isRunningTask() {
    ActivityManager am = (ActivityManager) AldaVanConfig.getContext().getSystemService(Context.ACTIVITY_SERVICE);
    return am != null && !am.getAppTasks().isEmpty();
  }

  /** Whether the app's process is the one in the foreground. */
  public static boolean isForegroundPackage() {
    Context context = AldaVanConfig.getContext();
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
    if (processes == null) {
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo p : processes) {
      if (context.getPackageName().equals(p.processName)
          && p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        return true;
      }
    }
    return false;
  }
}
