/*
 * Process-wide settings held in volatile static fields, seeded by the static initializer and
 * changed through setters. init and setContext keep only the application context, and
 * requireContext throws until one is set. Country and language setters also persist to
 * NoticePrefs; when a stored non-empty value changes, ignoring case, the notice manager is
 * reinitialised and the user prefs are written again. Empty country, region and language are
 * filled from the device locale on first read, so a getter can write prefs. Several setters
 * forward straight to BoardSettings, AppInfoPolicy or NoticeConfig and store nothing here.
 */
package aldavan;

import android.content.Context;

import board.BoardSettings;
import boarddata.BoardListener;
import appinfo.AppInfoPolicy;
import jp.quatenex.common.android.notice.commons.StringUtils;
import device.LocaleInfo;
import app.galvonor.NoticePrefs;
import api.ApiHelper;
import model.Channel;
import model.ServerMode;
import model.UserInfo;
import notice.NoticeManager;
import app.notice.NoticeConfig;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;

public class AldaVanConfig {
    /**
     * volatile makes a value written on one thread visible to readers on others, but
     * read-then-write steps such as the lazy getters are not atomic.
     */
    private static volatile ServerMode serverMode;
    private static volatile Channel channel;
    private static volatile String baseUrl;
    private static volatile String region;
    private static volatile String language;
    private static volatile String country;
    private static volatile String appStore;
    private static volatile String appKey;
    private static volatile String userHash;
    private static volatile boolean debug;
    private static volatile boolean autoSync;
    private static volatile int timeoutMillis;
    private static volatile AppLinkHandler appLinkListener;
    private static volatile String appLinkUrl;
    private static volatile String resourceDir;
    private static volatile boolean pushEnabled;
    private static volatile boolean trackingEnabled;
    private static volatile int retryCount;
    private static volatile boolean sandbox;
    private static volatile Context appContext;
    /**
     * Assigned only in the static initializer; the getters return these live sets, not copies.
     */
    private static HashSet<Class<?>> clientClasses;
    private static HashSet<Class<?>> serviceClasses;
    private static volatile boolean initialized;
    private static volatile Map<String, String> extras;
    private static volatile boolean configured;
    private static volatile UserInfo userInfo;

    public static boolean isInitialized() {
        return initialized;
    }

    public static final boolean isConfigured() {
        return configured;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * Writes the current country and language fields, then fetches a fresh hash from ApiHelper and
     * stores it both in the field and under pref_user_hash.
     */
    private static void saveUserPrefs() {
        NoticePrefs.putString("pref_country", country);
        NoticePrefs.putString("pref_lang", language);
        userHash = ApiHelper.getUserHash();
        NoticePrefs.putString("pref_user_hash", userHash);
    }

    public static void setBaseUrl(String baseUrl) {
        AldaVanConfig.baseUrl = baseUrl;
    }

    /**
     * Values below 1, including zero and negatives, become 1 before reaching AppInfoPolicy; 0
     * becomes 1, while 5 passes through.
     */
    public static void setMinInterval(long minInterval) {
        if (minInterval < 1L) {
            LanLog.logger.debug("min interval 1");
            minInterval = 1L;
        }

        AppInfoPolicy.setMinInterval(minInterval);
    }

    public static void addClientClass(Class<?> clientClass) {
        BoardSettings.addClientClass(clientClass);
    }

    public static void addBoardListener(BoardListener listener) {
        BoardSettings.addListener(listener);
    }

    public static void setRefreshInterval(long interval) {
        // Same clamp as setMinInterval, without the log line; for example -3 becomes 1.
        if (interval < 1L) {
            interval = 1L;
        }

        BoardSettings.setRefreshInterval(interval);
    }

    /**
     * Synchronised together with requireContext. Keeping the application context rather than the
     * one passed avoids holding on to an Activity.
     */
    public static final synchronized void setContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void setCountry(String region) {
        // The field is assigned before savePref runs, because saveUserPrefs inside it reads this
        // field.
        country = region;
        savePref("pref_country", region);
    }

    public static void setRegion(String region) {
        // Unlike country and language, region is kept in memory only and never persisted.
        AldaVanConfig.region = region;

    }

    public static void setChannel(Channel channel) {
        AldaVanConfig.channel = channel;
    }

    public static void setLanguage(String language) {
        AldaVanConfig.language = language;
        savePref("pref_lang", language);
    }

    public static final synchronized void setAppLinkListener(AppLinkHandler listener) {
        appLinkListener = listener;
    }

    public static final synchronized void setAppLinkCallback(AppLinkCallback callback) {
        // Wraps the callback so it can be stored as an AppLinkHandler whose onStart and onStop do
        // nothing.
        setAppLinkListener(new DelegatingAppLinkHandler(callback));
    }

    public static void setAppStore(String appStore) {
        AldaVanConfig.appStore = appStore;
    }

    public static void setServerMode(ServerMode mode) {
        serverMode = mode;
    }

    public static void setSyncInterval(long interval) {
        // Forwarded to NoticeConfig; no field in this class changes.
        NoticeConfig.setInterval(interval);
    }

    public static void setPushEnabled(boolean enabled) {
        // Forwarded to NoticeConfig; no field in this class changes.
        NoticeConfig.setEnabled(enabled);
    }

    private static void clearPrefs(String tag) {
        if (configured) {
            String lang = NoticePrefs.getString2("pref_lang", "");
            String country = NoticePrefs.getString2("pref_country", "");
            String userHash = NoticePrefs.getString2("pref_user_hash", "");
        }
    }

    /**
     * Without a context the value is dropped silently: requireContext throws, the exception is
     * swallowed, and nothing is written.
     */
    private static void savePref(String key, String value) {
        try {
            requireContext();
        } catch (Exception e) {
            return;
        }
        // Read before the write so the old and new values can be compared below.
        String old = NoticePrefs.getString2(key, "");
        clearPrefs("old");
        NoticePrefs.putString(key, value);
        clearPrefs("new");
        // A changed value drops the cached data and writes the user prefs again
        if (StringUtils.isNotEmpty(old) && !old.equalsIgnoreCase(value)) {
            // Stored "jp" replaced by "JP" triggers nothing, while stored "jp" replaced by "us"
            // does. An empty stored value, as on a first save, never triggers.
            NoticeManager.initialize();
            clearPrefs("delete");
            // Rewrites both country and language from the fields, so both must already hold their
            // current values.
            saveUserPrefs();
            clearPrefs("restore");
        }

    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static int getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Throws a RuntimeException until setContext has received a non-null context, so callers
     * reached before init fail here.
     */
    public static final synchronized Context requireContext() {
        if (appContext == null) {
            LanLog.logger.error("AldaVanConfig context is null");
            throw new RuntimeException("AldaVanConfig context is null");
        } else {
            return appContext;
        }
    }

    public static String getCountry() {
        // An empty country is filled from LocaleInfo through setCountry, so the first read can
        // also write pref_country and, when the stored value differs, reinitialise notices.
        if (StringUtils.isEmpty(country)) {
            setCountry(LocaleInfo.getCountry());
        }
        return country;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static String getRegion() {
        if (StringUtils.isEmpty(region)) {
            // Falls back to the device language, not the country, and persists nothing.
            setRegion(LocaleInfo.getLanguage());
        }
        return region;
    }

    public static Channel getChannel() {
        return channel;
    }

    public static HashSet<Class<?>> getServiceClasses() {
        return serviceClasses;
    }

    public static HashSet<Class<?>> getClientClasses() {
        return clientClasses;
    }

    public static Map<String, String> getExtras() {
        return extras;
    }

    public static String getLanguage() {
        // Same lazy fallback as getCountry, persisting under pref_lang through setLanguage.
        if (StringUtils.isEmpty(language)) {
            setLanguage(LocaleInfo.getLanguage());
        }
        return language;
    }

    public final static EventListener getEventListener() {
        return null;
    }

    public final static AppLinkHandler getOrCreateAppLinkListener() {
        // When no handler has been set, a default one that only logs received links is installed
        // and kept, so callers get a non-null handler.
        if (appLinkListener == null) {
            appLinkListener = new DelegatingAppLinkHandler(new AppLinkCallback() {
                @Override
                public void onReceiveAppLink(String talentTip) {
                    LanLog.logger.debug("onReceiveAppLink of module default listener");
                }
            });
        }
        return appLinkListener;
    }

    public static String getAppStore() {
        return appStore;
    }

    public static ServerMode getServerMode() {
        return serverMode;
    }

    public static String getAppLinkUrl() {
        return appLinkUrl;
    }

    public static String getResourceDir() {
        return resourceDir;
    }

    public static InputStream openResource(String reourceName) {
        // requireContext throws first when no context is set; otherwise the named entry is loaded
        // through the context's class loader.
        Context context = requireContext();
        if (context != null) {
            return context.getClassLoader().getResourceAsStream(reourceName);
        }

        return AldaVanConfig.class.getClassLoader().getResourceAsStream(reourceName);
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static boolean isAutoSync() {
        return autoSync;
    }

    public static String getUserHash() {
        return userHash;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static final void init(Context context) {
        setContext(context);
    }

    public static boolean isSandbox() {
        return sandbox;
    }

    static {
        // Defaults applied once at class load. String settings start empty so the locale fallbacks
        // in the getters apply, the timeout starts at 20000, and push and tracking start off.
        serverMode = ServerMode.REAL;
        channel = Channel.LINE3RD;
        baseUrl = "";
        region = "";
        language = "";
        country = "";
        appStore = "googleplay";
        appKey = "";
        userHash = "";
        autoSync = true;
        timeoutMillis = 20000;
        appLinkUrl = "";
        resourceDir = "line_notice_resources/";
        pushEnabled = false;
        trackingEnabled = false;
        clientClasses = new HashSet<>();
        serviceClasses = new HashSet<>();

    }

    /**
     * Adapts an AppLinkCallback to AppLinkHandler; with a null callback, a received link is
     * ignored.
     */
    private static class DelegatingAppLinkHandler extends AppLinkHandler {
        public DelegatingAppLinkHandler(AppLinkCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onReceiveAppLink(String applinkUrlStr) {
            if (this.listener != null) {
                this.listener.onReceiveAppLink(applinkUrlStr);
            }

        }

        AppLinkCallback listener;

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }
    }

}
