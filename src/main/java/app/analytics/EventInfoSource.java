/*
 * Gathers app, user, OS, network, ad and extra info into one process-wide singleton that
 * EventSender and event serialization read from. init must run once with an application context:
 * it fills the info holders, then opens the per-user-id-type sessions in SessionRegistry and
 * restores stored ones unless the user changed. Most payload getters just delegate to a holder,
 * and those that need the context return null until init has set it. Sequence numbers and session
 * refreshes also pass through here to the registry.
 */
package app.analytics;

import android.content.Context;

import app.analytics.events.UserIdType;
import app.util5.Logger;
import app.util5.NetworkUtils;
import app.analytics.events.LogEntry;

import java.util.Map;

class EventInfoSource {

    private static final String TAG = "n";

    /**
     * Created eagerly, so getInstance never returns null and every caller shares the same holders
     * and sessions.
     */
    private static final EventInfoSource INSTANCE = new EventInfoSource();

    private final DeviceInfo appInfo = new DeviceInfo();
    private final UserInfo userInfo = new UserInfo();
    private final OsInfo deviceInfo = new OsInfo();
    private final NetworkInfo2 sdkInfo = new NetworkInfo2();
    private final ExtraInfo extraInfo = new ExtraInfo();
    private final AdInfo adInfo = new AdInfo();
    private final SessionRegistry sessions = new SessionRegistry();

    /** Whether UTS Context is initialized or not */
    private boolean initialized = false;

    /**
     * the last active time (value > 0 means UTS is started)
     * */
    public long lastActiveTime;
    /**
     * Set only by init; the context-dependent getters check it for null, so before init they yield
     * null instead of failing.
     */
    private Context context;

    // --- the fields of an event payload (EventPayloadSerializer) ---
    public String getLibVersion() { return sdkInfo.getSdkVersion(); }
    public String getAppExtra() { return null; }
    public String getRegion() { return deviceInfo.country; }
    public String getAppType() { return getPlatform(); }
    public String getAbTest() { return null; }
    public String getDeviceId() { return context == null ? null : NetworkUtils.getClientId(context); }
    public String getDeviceBrand() { return android.os.Build.BRAND; }
    public String getMcc() { return context == null ? null : NetworkUtils.getCarrierMcc(context); }
    public String getMnc() { return context == null ? null : NetworkUtils.getCarrierMnc(context); }
    public String getCarrierId() { return getCarrier(); }
    public String getAndroidId() {
        return context == null ? null : android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }
    public String getAdId() { return getAdvertisingId(); }
    public String getAppLabel() {
        return context == null ? null : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
    public String getMemberId() { return null; }
    public String getTenantId() { return null; }
    /**
     * An empty extra map is reported as null, so the payload carries no empty extras.
     */
    public Map<String, String> getExtra() { return getExtraParams().isEmpty() ? null : getExtraParams(); }
    public String getUpdateInfo() { return null; }
    public String getSessionId(UserIdType userIdType) { return getSessionIdFor(userIdType); }
    public String getSessionPath(UserIdType userIdType) { return null; }
    public String getScreenId() { return null; }
    public String getScreenName() { return null; }
    public String getTimeline() { return null; }
    /**
     * This is the domain kept by sdkInfo, which recordDeviceEvent overwrites from each
     * ClientEvent.
     */
    public String getUrl() { return sdkInfo.getDomain(); }
    /** The next sequence number of the session; taken back by onSerializeFailed. */
    public int getSequence(UserIdType userIdType) { return incrementSequence(userIdType); }
    public void onSerializeFailed(UserIdType userIdType) { decrementSequence(userIdType); }

    /**
     * Restarts the session of every user id type at once, giving each a new session id and
     * sequence zero.
     */
    private void startNewSession() {
        Logger.debug(TAG, "startNewSession");

        sessions.startNewSessions();
    }

    public static EventInfoSource getInstance() {
        return INSTANCE;
    }

    public String getSdkName() {
        return sdkInfo.getSdkName();
    }

    public String getSdkVersion() {
        return sdkInfo.getSdkVersion();
    }

    public String getSdkBuild() {
        return sdkInfo.getSdkBuild();
    }

    public String getSdkChannel() {
        return sdkInfo.getSdkChannel();
    }

    public String getAppVersion() {
        return appInfo.appVersion;
    }

    public String getUserKey() {
        return userInfo.getUserKey();
    }

    public String getUserId() {
        return userInfo.getUserId();
    }

    public Map<String, String> getExtraParams() {
        return extraInfo.extraParams;
    }

    public int incrementSequence(UserIdType userIdType) {
        return sessions.incrementSequence(userIdType);
    }

    /**
     * Repeated calls are ignored, so the first caller's context and ids stay in effect.
     */
    public void init(Context context, String utsId, String appName, String appVersion, String appKey, String referrer) {
        if (initialized) {
            Logger.debug(TAG, "uts context is already initialized");
            return;
        }

        this.context = context;
        LogEntry.setDefaultName(utsId);

        userInfo.init(context, utsId);
        // Checked right after userInfo.init and before sessions are opened, because the result
        // decides whether stored sessions may be restored.
        boolean userChanged = userInfo.checkUserChanged();

        deviceInfo.init(context);
        appInfo.init(context, appName, appVersion, appKey);
        setReferrer(referrer);

        // Opens one preferences file per user id type; it must come before loadSessions, which
        // reads those files.
        sessions.init(context);
        // When the user changed, stored sessions stay unloaded, so each session's expiry stays
        // zero and its first tryRefreshSession starts a new session.
        if (!userChanged) {
            sessions.loadSessions();
        }

        // Set last, so setUserId only resets sessions once the registry exists.
        initialized = true;
    }

    /**
     * lastActiveTime is written by EventSender on the first resume; zero means no resume has been
     * seen yet.
     */
    public boolean hasBeenStarted() {
        return lastActiveTime > 0;
    }

    public void setReferrer(String referrer) {
        appInfo.referrer = referrer;
    }

    public void recordDeviceEvent(String country, String carrier, String network, String domain) {
        sdkInfo.update(country, carrier, network, domain);
    }

    /** Set the user id for each session */
    public void setUserId(String userId) {
        // The id is stored in every case; only the session reset below depends on init.
        userInfo.setUserId(userId);

        // This uts context has not be initialized yet, don't need to refresh session here.
        if (!initialized) {
            return;
        }

        // Only an actual id change resets sessions, and the flag is cleared afterwards so the same
        // change does not reset them twice.
        if (userInfo.isUserIdChanged()) {
            startNewSession();
            userInfo.clearUserIdChanged();
        }
    }

    /**
     * For one user id type, this may start a new session if the old one expired, and it reports
     * whether the caller may send, must send a system event, or must skip.
     */
    public SessionInfo.SessionState tryRefreshSession(UserIdType userIdType) {
        return sessions.tryRefreshSession(userIdType);
    }

    public boolean isReady() {
        return userInfo != null && deviceInfo != null && sdkInfo != null
                && extraInfo != null && sessions != null;
    }

    /**
     * Undoes one incrementSequence for the type and keeps the persisted sequence in step.
     */
    public int decrementSequence(UserIdType userIdType) {
        return sessions.decrementSequence(userIdType);
    }

    public String getAdvertisingId() {
        return adInfo.getAdvertisingId();
    }

    public Boolean isLimitAdTracking() {
        return adInfo.isLimitAdTracking();
    }

    /**
     * Returns the temporary id of the ANONYMOUS session, not its session id.
     */
    public String getAnonymousSessionId() {
        return sessions.getAnonymousSessionId();
    }

    public String getAppId() {
        return appInfo.appId;
    }

    public String getAppName() {
        return appInfo.appName;
    }

    public String getAppKey() {
        return appInfo.appKey;
    }

    public String getPlatform() {
        return "native";
    }

    public String getAppBuild() {
        return appInfo.appBuild;
    }

    public String getUserAgent() {
        return userInfo.userAgent;
    }

    /**
     * Null for a type whose session was neither loaded nor started yet.
     */
    public String getSessionIdFor(UserIdType userIdType) {
        return sessions.getSessionId(userIdType);
    }

    public Map<String, String> getParamsFor(UserIdType userIdType) {
        return sessions.getParams(userIdType);
    }

    public String getDeviceName() {
        return deviceInfo.deviceName;
    }

    public String getUserKeyValue() {
        return userInfo.userKeyValue;
    }

    public String getDeviceModel() {
        return deviceInfo.deviceModel;
    }

    public Map<String, String> getHeaders() {
        return extraInfo.headers;
    }

    public String getApiVersion() {
        return "3";
    }

    public String getOsName() {
        return deviceInfo.getOsName();
    }

    public String getOsVersion() {
        return deviceInfo.getOsVersion();
    }

    public String getNetworkType() {
        return userInfo.getNetworkType();
    }

    public String getCarrier() {
        return deviceInfo.getCarrierInfo().getName();
    }

    public String getCountry() {
        return deviceInfo.country;
    }

    public String getLanguage() {
        return deviceInfo.language;
    }

    public String getReferrer() {
        return appInfo.referrer;
    }

    public String getSdkRevision() {
        return sdkInfo.getSdkRevision();
    }

}
