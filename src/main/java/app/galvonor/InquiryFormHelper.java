/*
 * Fills a web inquiry form shown in a WebView with device and contact details. injectInquiryForm
 * resolves the app key and user hash with fallbacks from AldaVanConfig and builds a tab-separated
 * device record through buildDeviceInfo. It then Base64-encodes that record and runs three
 * scripts, each appending one hidden input to the page's form named inquiryForm. Helper methods
 * classify the active network, read the carrier, pick a local IP address and hash the Android ID.
 * isInquiryUrl and isLineUrl decide whether a URL belongs to the contact pages, either by regex or
 * by scheme plus authority.
 */
package app.galvonor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import jp.quatenex.common.android.notice.commons.StringUtils;
import app.notice2.Sha1Util;
import aldavan.AldaVanConfig;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Pattern;

/**
 * InquiryForm 1:1 Inquiry Form(Web) Helper functions.
 *
 */

public class InquiryFormHelper {

    /**
     * Used only by log calls that run when AldaVanConfig.isConfigured is true.
     */
    private static final String TAG = "a";

    @Deprecated
    private final static Pattern LINE_BETA_PATTERN = Pattern.compile("^https://((line|line-web)[.]beta[.]naver[.]jp/cs/|contact[.]line-beta[.]me/|beta[.]m[.]help[.]naver[.]com/lineapp/).*");

    @Deprecated
    private final static Pattern LINE_PATTERN = Pattern.compile("^https://((line|line-web)[.]naver[.]jp/cs/|contact[.]line[.]me/|m[.]help[.]naver[.]com/lineapp/).*");

    private static final Uri BETA_CONTACT_URI = Uri.parse("https://contact-cc.line-beta.me/");

    private static final Uri CONTACT_URI = Uri.parse("https://contact-cc.line.me/");

    private static void evaluateScript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    /**
     * The SIM operator name is read only when the SIM state is READY. With a ready SIM on a mobile
     * network whose extra info matches the value isLineMobileData checks, a fixed label replaces
     * the operator name. A null or empty result becomes "UNKNOWN".
     */
    private static String getCarrierName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String carrierName = null;

        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            if (isLineMobileData(context)) {
                carrierName = "LINE Mobile";
            } else {
                carrierName = telephonyManager.getSimOperatorName();
            }
        }

        return TextUtils.isEmpty(carrierName) ? "UNKNOWN" : carrierName;
    }

    /**
     * Field order in the result is: app key, OS release, model, app version, device id, user hash,
     * carrier, network type, local IP. Tabs separate the fields, so tabs are stripped from the
     * model, and the carrier is Base64-encoded, which produces no tabs. For example, with an empty
     * user hash and no ready SIM, the sixth field is empty and the seventh is the Base64 form of
     * UNKNOWN.
     */
    static String buildDeviceInfo(Context context, String appKey, String userHash, String deviceId) {
        String androidPlatformVersion = Build.VERSION.RELEASE;

        String device = Build.MODEL;

        // A null hash becomes "" so the concatenation below does not write the text "null".
        if (TextUtils.isEmpty(userHash))
            userHash = "";

        // getDeviceId throws a RuntimeException when the Android ID is empty, so this fallback can
        // abort the whole record.
        if (TextUtils.isEmpty(deviceId))
            deviceId = getDeviceId(context);

        String appVersion = "";

        // If the package lookup fails, appVersion stays "" and the record keeps an empty fourth
        // field.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 128);

            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        String carrierName = getCarrierName(context);

        // UTF-8 is a charset every Java platform must support, so this catch is not expected to
        // run.
        try {
            carrierName = Base64.encodeToString(carrierName.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        // Wi-Fi is tested first. A device matching neither test reports UNKNOWN.
        NetworkType networkType = NetworkType.UNKNOWN;

        if (isWifiConnected(context)) {
            networkType = NetworkType.WIFI;
        } else if (isMobileNetworkConnected(context)) {
            networkType = NetworkType.CELLULAR;
        }

        // A null result from the interface scan becomes the loopback address, so the last field is
        // never empty.
        String localIp = getIpAddressOrLoopback();

        return appKey + "\t" + androidPlatformVersion + "\t" + device.replaceAll("\t", "") + "\t" + appVersion + "\t" + deviceId
                + "\t" + userHash + "\t" + carrierName + "\t" + networkType.getNetworkType() + "\t" + localIp;
    }

    /**
     * Returns the Android ID passed through Sha1Util.sha1Hex. When the ID is null or empty, it
     * throws instead of returning a placeholder.
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (StringUtils.isNotEmpty(deviceId)) {
            deviceId = Sha1Util.sha1Hex(deviceId);
        } else
            throw new RuntimeException("device id is null...!!!");
        return deviceId;
    }

    /**
     * IP 주소 취득에 실패한 경우 loopback 주소를 반환
     */
    private static String getIpAddressOrLoopback() {

        String ip = getLocalIpAddress();
        if (TextUtils.isEmpty(ip)) {
            ip = "127.0.0.1";
        }
        return ip;
    }

    /**
     * Returns the first address that is neither wildcard, loopback nor link-local, or null.
     */
    public static String getLocalIpAddress() {

        try {
            for (Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface
                    .getNetworkInterfaces(); networkInterfaceEnumeration.hasMoreElements(); ) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                for (Enumeration<InetAddress> inetAddressesEnumeration = networkInterface.getInetAddresses(); inetAddressesEnumeration.hasMoreElements(); ) {
                    InetAddress inetAddress = inetAddressesEnumeration.nextElement();
                    if (!inetAddress.isAnyLocalAddress() && !inetAddress.isLoopbackAddress()
                            && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            // On a SocketException the method only logs (and only when configured), then falls
            // through to return null.
            if (AldaVanConfig.isConfigured()) {
                Log.w(TAG, ex);
            }
        }
        return null;
    }

    /**
     * Returns without doing anything for a null WebView. The three scripts run in order: device
     * record, then phone, then mail. Each appends its own hidden input, named lineInfo, phone and
     * mail respectively.
     */
    public static void injectInquiryForm(WebView webView, String appKey, String phoneNumber, String mailAddress, String userHash, String deviceId) {
        if (webView == null) {
            return ;
        }

        // The app key falls back in order: the argument, then AldaVanConfig.getAppKey, then the
        // literal "unknown".
        String defaultAppKey = AldaVanConfig.getAppKey();

        if (TextUtils.isEmpty(defaultAppKey)) {
            defaultAppKey = "unknown";
        }

        if (TextUtils.isEmpty(appKey)) {
            appKey = defaultAppKey;
        }

        // The configured hash may also be empty; buildDeviceInfo turns that into "".
        if (TextUtils.isEmpty(userHash)) {
            userHash = AldaVanConfig.getUserHash();
        }

        String deviceInfo = buildDeviceInfo(webView.getContext(), appKey, userHash, deviceId);

        if (AldaVanConfig.isConfigured()) {
            Log.d(TAG, "Device Info: " + deviceInfo);
        }

        // NO_WRAP keeps the encoding free of line breaks. The whole record is encoded at once, so
        // the carrier field inside it ends up Base64-encoded twice.
        try {
            deviceInfo = Base64.encodeToString(deviceInfo.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        evaluateScript(webView, buildInjectScript("lineInfo", deviceInfo));

        // A null value would make escapeJsString throw, so missing values become empty inputs
        // instead.
        if (TextUtils.isEmpty(phoneNumber))
            phoneNumber = "";

        if (AldaVanConfig.isConfigured())
            Log.v(TAG, "Phone number: " + phoneNumber);

        evaluateScript(webView, buildInjectScript("phone", phoneNumber));

        if (TextUtils.isEmpty(mailAddress))
            mailAddress = "";

        if (AldaVanConfig.isConfigured())
            Log.v(TAG, "Mail address: " + mailAddress);

        evaluateScript(webView, buildInjectScript("mail", mailAddress));
    }

    /**
     * Compares only the scheme and the authority (host plus any port) against the two contact
     * URIs, ignoring path and query. A URL with no scheme parses to a null scheme, and
     * equals(null) returns false.
     */
    public static boolean isLineUrl(String url) {
        Uri parsedUri = Uri.parse(url);

        if (CONTACT_URI.getScheme().equals(parsedUri.getScheme()) && CONTACT_URI.getAuthority().equals(parsedUri.getAuthority())) {
            return true;
        }

        if (BETA_CONTACT_URI.getScheme().equals(parsedUri.getScheme()) && BETA_CONTACT_URI.getAuthority().equals(parsedUri.getAuthority())) {
            return true;
        }

        return false;
    }

    public static boolean isInquiryUrl(String url) {
        if (LINE_BETA_PATTERN.matcher(url).matches()) {
            return true;
        } else if (LINE_PATTERN.matcher(url).matches()) {
            return true;
        } else if (isLineUrl(url)) {
            return true;
        }

        return false;
    }

    /**
     * Returns true only when the active network is mobile or WiMAX and its extra info equals the
     * fixed string. Having no active network gives false.
     */
    private static boolean isLineMobileData(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();

        if (activeNetInfo == null) {
            return false;
        }

        switch (activeNetInfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_WIMAX:
                if ("line.me".equals(activeNetInfo.getExtraInfo())) {
                    return true;
                }
        }

        return false;
    }

    /**
     * Mobile and WiMAX both count as cellular. A missing ConnectivityManager or no active network
     * gives false.
     */
    public final static boolean isMobileNetworkConnected(Context context) {
        boolean result = false;

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connManager != null) {
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();

            if (activeNetInfo != null) {
                switch (activeNetInfo.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_WIMAX:
                        result = true;
                        break;
                }
            }
        }
        return result;
    }

    /**
     * Only TYPE_WIFI counts, so other transports such as Ethernet return false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean connected = false;

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();

            if (activeNetInfo != null) {
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    connected = true;
                }
            }
        }

        return connected;
    }

    /**
     * The name is inserted as-is while the value goes through escapeJsString, so callers pass
     * fixed identifiers as names. The script takes the first element named inquiryForm. If the
     * page has none, f is undefined, appendChild fails inside the page, and no input is added.
     */
    private static String buildInjectScript(String name, String value) {
        return "javascript:" +
                "var i = document.createElement('input');" +
                "i.type='hidden';" +
                "i.name='" + name + "';" +
                "i.value='" + escapeJsString(value) + "';" +
                "var f = document.getElementsByName('inquiryForm')[0];" +
                "f.appendChild(i);";
    }

    // Keeps a value inside a single-quoted JavaScript string literal.
    private static String escapeJsString(String value) {
        // Backslashes are doubled first so the backslashes added afterwards for quotes and line
        // breaks are not doubled again. For example, a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Each constant carries the label written into the eighth field of the device record.
     */
    enum NetworkType {
        CELLULAR("CELLULAR")
        , WIFI("WIFI")
        , UNKNOWN("UNKNOWN");

        private final String networkType;

        NetworkType(String networkType) {
            this.networkType = networkType;
        }

        String getNetworkType() {
            return this.networkType;
        }
    }
}
