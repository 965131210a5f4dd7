/*
 * Holds app and device details for billing requests.
 */
package billing

import android.content.Context
import android.os.Build

object AppInfo {

    /**
     * Every field stays empty until init runs.
     */
    var packageName: String = ""
        private set

    var versionName: String = ""
        private set

    var userAgent: String = ""
        private set

    var sdkVersion: String = ""
        private set

    var model: String = ""
        private set

    var osVersion: String = ""
        private set

    var customUserAgent: String = ""

    fun init(context: Context) {
        packageName = context.packageName
        // A null versionName turns into an empty string.
        versionName = context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        sdkVersion = "6.2.1"
        model = Build.MODEL
        osVersion = Build.VERSION.RELEASE
        // For example, Billing:release/<package>:<version>/sdk:6.2.1/android:<release>/<model>,
        // built from the values set above.
        userAgent = "Billing:release" +
                "/${context.packageName}" +
                ":$versionName" +
                "/sdk:$sdkVersion" +
                "/android:$osVersion" +
                "/$model"
    }
}
