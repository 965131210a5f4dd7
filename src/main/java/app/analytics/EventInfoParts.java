package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import app.util5.NetworkUtils;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// The parts of EventInfoSource: what is known about the app, the user, the device, the library
// itself, the extra parameters and advertising.

/** The app: name, version, key, id and build, and the install referrer. */
class DeviceInfo {
    String appName, appVersion, appKey, appId, appBuild, referrer;

    void init(Context context, String name, String version, String key) {
        appName = name;
        appVersion = version != null ? version : NetworkUtils.getAppVersion(context);
        appKey = key;
        appId = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(appId, 0);
            appBuild = String.valueOf(info.getLongVersionCode());
        } catch (Exception e) {
            appBuild = null;
        }
    }
}

/** The user: the tracker id (user key), the signed-in user id and the network the user is on. */
class UserInfo {
    private SharedPreferences preferences;
    private Context context;
    private String userKey, userId;
    private boolean userIdChanged;
    String userAgent, userKeyValue;

    void init(Context context, String utsId) {
        this.context = context;
        preferences = context.getSharedPreferences("uts.user", Context.MODE_PRIVATE);
        userKey = utsId;
        userKeyValue = utsId;
        userAgent = System.getProperty("http.agent");
        if (userId == null) userId = preferences.getString("userId", null);
    }

    /** True when the tracker id differs from the one stored last time; the new one is stored. */
    boolean checkUserChanged() {
        String stored = preferences.getString("userKey", null);
        preferences.edit().putString("userKey", userKey).apply();
        return stored != null && !stored.equals(userKey);
    }

    String getUserKey() { return userKey; }

    String getUserId() { return userId; }

    void setUserId(String id) {
        if (id != null && id.equals(userId)) return;
        userId = id;
        userIdChanged = true;
        if (preferences != null) preferences.edit().putString("userId", id).apply();
    }

    boolean isUserIdChanged() { return userIdChanged; }

    void clearUserIdChanged() { userIdChanged = false; }

    String getNetworkType() { return context == null ? null : NetworkUtils.getNetworkType(context).name(); }
}

/** The device: model, name, OS, carrier, country and language. */
class OsInfo {
    String deviceName, deviceModel, country, language;
    private final CarrierInfo carrierInfo = new CarrierInfo();

    static class CarrierInfo {
        String name;

        String getName() { return name; }
    }

    void init(Context context) {
        deviceModel = NetworkUtils.getModel();
        deviceName = Build.DEVICE;
        Locale locale = Locale.getDefault();
        country = locale.getCountry();
        language = locale.getLanguage();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        carrierInfo.name = telephony != null ? telephony.getNetworkOperatorName() : null;
    }

    String getOsName() { return NetworkUtils.getOsName(); }

    String getOsVersion() { return NetworkUtils.getOsVersion(); }

    CarrierInfo getCarrierInfo() { return carrierInfo; }
}

/** The library and the last country, carrier, network and domain reported by an app event. */
class NetworkInfo2 {
    private String country, carrier, network, domain;

    String getSdkName() { return "uts-android"; }

    String getSdkVersion() { return NetworkUtils.getSdkVersion(); }

    String getSdkBuild() { return NetworkUtils.getSdkVersion(); }

    String getSdkChannel() { return "release"; }

    String getSdkRevision() { return NetworkUtils.getSdkVersion(); }

    synchronized void update(String country, String carrier, String network, String domain) {
        if (country != null) this.country = country;
        if (carrier != null) this.carrier = carrier;
        if (network != null) this.network = network;
        if (domain != null) this.domain = domain;
    }

    synchronized String getDomain() { return domain; }
}

/** Parameters and headers added to every event by the app. */
class ExtraInfo {
    final Map<String, String> extraParams = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();
}

/** Advertising id: none is read here, so ad tracking counts as limited. */
class AdInfo {
    String getAdvertisingId() { return null; }

    Boolean isLimitAdTracking() { return Boolean.TRUE; }
}
