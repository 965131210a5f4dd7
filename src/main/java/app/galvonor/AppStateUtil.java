/*
 * Answers whether the app is visible to the user and whether a stored timestamp is still fresh.
 * Both visibility checks get the package name through AldaVanConfig.requireContext() and query the
 * system ActivityManager, one by running processes and one by running tasks. isWithinMinutes is
 * plain clock arithmetic that the cache reads rely on.
 */
package app.galvonor;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.os.Build;

import java.util.List;

import aldavan.AldaVanConfig;

public class AppStateUtil {
    
    public static boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) AldaVanConfig.requireContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
        String aldaVanPackage = AldaVanConfig.requireContext().getPackageName();
        if (processList != null) {
            for (RunningAppProcessInfo process : processList) {
                // startsWith also matches secondary processes of the package, such as one with a
                // ':' suffix, so any foreground process of the app counts.
                if (process.processName.startsWith(aldaVanPackage) && process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isAppOnTop() {
        ActivityManager am = (ActivityManager) AldaVanConfig.requireContext().getSystemService(
                Context.ACTIVITY_SERVICE);

        List<RunningTaskInfo> taskInfo = am.getRunningTasks(100);

        String aldaVanPackage = AldaVanConfig.requireContext().getPackageName();
        // At most 100 tasks are checked. A task counts when its top activity is from this package;
        // below Android P it must also have a running activity, while from P on the package match
        // alone is enough.
        for (RunningTaskInfo ti : taskInfo) {
            if (ti.topActivity.getPackageName().equals(aldaVanPackage)) {
                if (ti.numRunning > 0) {
                    return true;
                } else if (!isBelowAndroidP()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    private static boolean isBelowAndroidP() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }
    
    public static boolean isWithinMinutes(long from, long minuteToValid) {
        long now = System.currentTimeMillis();
        // minuteToValid is a long, so this is long arithmetic: 5 minutes adds 300000 ms. A from of
        // 0 lies at the epoch and is therefore stale for any realistic window.
        return now < from + (minuteToValid * 1000 * 60);
    }
}
