/*
 * Reads device, app and network details from Android system services and build constants. Identity
 * comes in two forms: getClientId keeps a random UUID in private shared preferences so it survives
 * restarts, and getDeviceId hashes ANDROID_ID plus the serial through Md5Util. Version and
 * identity lookup failures become RuntimeException, carrier lookups return null instead, and the
 * network type falls back to OFF.
 */
package app.util5;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

import app.analytics.NetworkType;

public class NetworkUtils {
    private static final String TAG = "b";

    public static String getAppVersion(final Context context) {
        try {
            // Any lookup failure, such as the package not being found, is rethrown unchecked, so
            // callers never receive a null from a failed lookup.
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.versionName;
        } catch (final Exception e) {
            throw new RuntimeException("failed to get getAppVersion", e);
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getClientId(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences("UTS", Context.MODE_PRIVATE);

            String clientId;

            // An empty stored value counts as missing, so a blank entry is replaced by a fresh
            // UUID.
            if ((clientId = sp.getString("ClientID", "")).isEmpty()) {
                clientId = NetworkUtils.generateUuid();
                // commit writes to disk before returning, so the ID is stored before it is handed
                // out.
                sp.edit().putString("ClientID", clientId).commit();

                Logger.debug(TAG, "new Client ID : " + clientId);
            }

            return clientId;
        } catch (final Exception e) {
            throw new RuntimeException("failed to get getClientId", e);
        }
    }

        public static String getDeviceId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

            if (androidId == null) {
                androidId = "";
            }

            String serial = Build.SERIAL;
            if (serial == null || serial.equals(Build.UNKNOWN)) {
                serial = "";
            }

            // Missing or unknown parts have become empty strings, so either part alone still
            // yields a hash; only when both are empty does the method return null.
            String deviceId = androidId + serial;
            if (deviceId.isEmpty()) {
                Logger.debug(TAG, "source string is empty.");
                return null;
            }
            return Md5Util.md5Hex(deviceId);
        } catch (final Exception e) {
            throw new RuntimeException("failed to get getDeviceId", e);
        }
    }

    public static String getCarrierMcc(Context context) {
        try {
            final TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The operator string is MCC followed by MNC, e.g. "310260" gives MCC "310" here and
            // MNC "260" in getCarrierMnc.
            String networkOps = tel.getNetworkOperator();
            if (networkOps != null && !networkOps.isEmpty()) {
                // A string shorter than three characters throws here and ends in the null return
                // below.
                return networkOps.substring(0, 3);
            }
        } catch (Exception ignore) {
        }

        return null;
    }

    public static String getCarrierMnc(Context context) {
        try {
            final TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOps = tel.getNetworkOperator();
            if (networkOps != null && !networkOps.isEmpty()) {
                // The MNC is everything after the first three characters.
                return networkOps.substring(3);
            }
        } catch (Exception ignore) {
        }

        return null;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSdkVersion() {
        return "4.0.0";
    }

    public static NetworkType getNetworkType(Context context) {
        // OFF remains when there is no connectivity service, no capabilities for the active
        // network, or none of the three checked transports.
        NetworkType networkType = NetworkType.OFF;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

            if (networkCapabilities != null) {
                // The checks run in order, so a network with both Wi-Fi and VPN transports is
                // classed as WIFI, and VPN is chosen only when neither Wi-Fi nor cellular is
                // present.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkType = NetworkType.WIFI;
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkType = NetworkType.CELLULAR;
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    networkType = NetworkType.VPN;
                }
            }
        }

        return networkType;
    }

    public static String getOsName() {
        return "ANDROID";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String generateUuid() {
       return UUID.randomUUID().toString();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
