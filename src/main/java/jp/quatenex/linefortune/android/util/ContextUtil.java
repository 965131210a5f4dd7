/*
 * Checks a runtime permission only from API 23 (M) onward. Older versions always report
 * PERMISSION_GRANTED, because permissions there are granted at install time.
 */
package jp.quatenex.linefortune.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class ContextUtil {

    public static int checkPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(context, permission);
        }
        return PackageManager.PERMISSION_GRANTED;
    }
}
