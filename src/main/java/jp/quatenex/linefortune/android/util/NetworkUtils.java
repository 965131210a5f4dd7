/*
 * Connectivity checks of the older screens (the device check is app.util5.NetworkUtils').
 */
package jp.quatenex.linefortune.android.util;

import android.content.Context;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        return app.util5.NetworkUtils.isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }
}
