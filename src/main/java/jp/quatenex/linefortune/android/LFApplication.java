/*
 * The process singleton of the older screens. It is no Application of its own: LineFortuneApp is
 * the process's Application, and this object is backed by its context (ContextProvider, set in
 * LineFortuneApp.onCreate), created on first use. It keeps the legacy user token and id, the
 * preferences (the same "UserPrefs" file as the current code, so the alarm hour is shared with
 * AlarmStore), objects saved as files, the Volley request queue and image loader, and the screen
 * in front.
 */
package jp.quatenex.linefortune.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.bootstrap.ContextProvider;
import jp.quatenex.common.android.billing.control.BillingManager;
import jp.quatenex.common.android.billing.google.BillingManagerGooglePlugin;
import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.board.BoardConfig;
import jp.quatenex.linefortune.android.activity.mypage.LFNoticeBoardActivity;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.network.LFBitmapLruCache;
import jp.quatenex.linefortune.android.util.AlarmUtils;
import twitter4j.auth.AccessToken;

public final class LFApplication {

    private static final String PREFS = "UserPrefs";
    private static LFApplication instance;
    private static RequestQueue requestQueue;
    private static ImageLoader imageLoader;

    private final Context context;
    private Activity currentActivity;
    private boolean dataLoaded;

    private LFApplication(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Follows the running application (a new process, or a new one under test, starts afresh). */
    public static synchronized LFApplication getInstance() {
        Context app = ContextProvider.INSTANCE.getContext();
        if (instance == null || instance.context != (app.getApplicationContext() != null ? app.getApplicationContext() : app)) {
            instance = new LFApplication(app);
            // The image loader delivers its answers in batches posted on the application's main thread: a new one
            // starts it afresh (a batch of the last one's would never be delivered, holding back every later image).
            imageLoader = null;
            // The older screens' start: their analytics tracker (the screens send through it from onCreate on).
            EasyTrackerUtils.initTracker(instance.context);
            GA.initialize(instance.context);
            // The notice SDK: the app's id, the notice host of the server setting (AppConfig's values, read from
            // their resources: AppConfig itself may be starting this), the app's board screen.
            AldaVanConfig.setContext(instance.context);
            AldaVanConfig.setAppId(instance.context.getString(R.string.legacy_app_id));
            AldaVanConfig.setServerHost(instance.context.getString(R.string.legacy_web_base_url));
            BoardConfig.setBoardActivity(LFNoticeBoardActivity.class);
            // The billing library and its Google plugin (the coin charge screen's purchases).
            BillingManagerGooglePlugin.create();
            BillingManager.getInstance().initBilling(instance.context);
        }
        return instance;
    }

    public static synchronized RequestQueue getRequestQueue() {
        LFApplication app = getInstance();
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(app.context);
        return requestQueue;
    }

    public static synchronized ImageLoader getImageLoader() {
        RequestQueue queue = getRequestQueue();
        if (imageLoader == null) imageLoader = new ImageLoader(queue, new LFBitmapLruCache());
        return imageLoader;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- preferences

    public int getIntPref(String name) {
        return prefs().getInt(name, 0);
    }

    public void putIntPref(String name, int value) {
        prefs().edit().putInt(name, value).apply();
    }

    public boolean getBooleanPref(String name, boolean defaultValue) {
        return prefs().getBoolean(name, defaultValue);
    }

    public void putBooleanPref(String name, boolean value) {
        prefs().edit().putBoolean(name, value).apply();
    }

    public String getStringPref(String name) {
        return prefs().getString(name, null);
    }

    public void putStringPref(String name, String value) {
        prefs().edit().putString(name, value).apply();
    }

    // ---- the legacy member

    public String getUserToken() {
        return getStringPref("UserToken");
    }

    public void setUserToken(String token) {
        putStringPref("UserToken", token);
    }

    public String getUserId() {
        return getStringPref("UserId");
    }

    public void setUserId(String userId) {
        putStringPref("UserId", userId);
    }

    public AccessToken getTwitterAccessToken() {
        String token = getStringPref("TwitterToken"), secret = getStringPref("TwitterTokenSecret");
        return token == null || secret == null ? null : new AccessToken(token, secret);
    }

    public void setTwitterAccessToken(AccessToken accessToken) {
        putStringPref("TwitterToken", accessToken == null ? null : accessToken.getToken());
        putStringPref("TwitterTokenSecret", accessToken == null ? null : accessToken.getTokenSecret());
    }

    // ---- daily reminder (same key as app.prefs.AlarmStore)

    public String getAlarmHour() {
        return getStringPref("AlarmHour");
    }

    /** Stores the hour and sets the daily reminder to it; null removes both. */
    public void setAlarmHour(String hour) {
        putStringPref("AlarmHour", hour);
        if (hour == null) {
            AlarmUtils.cancelAlarm(context);
        } else {
            AlarmUtils.setDailyAlarm(context, Integer.parseInt(hour));
        }
    }

    /** True once, while no reminder has been set and the offer was not turned down. */
    public boolean consumeNeedSetAlarm() {
        boolean need = getBooleanPref("NeedSetAlarm", true) && getAlarmHour() == null;
        putBooleanPref("NeedSetAlarm", false);
        return need;
    }

    public void disableAlarmSetting() {
        putBooleanPref("NeedSetAlarm", false);
    }

    // ---- home screen state

    /** The favourites are checked once a day (HomeFragment stores the day it checked). */
    public boolean isFavoriteCheckNeeded() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return !today.equals(getStringPref("FavoriteServiceCheckTime"));
    }

    public int getCpLatestItemCreationTime() {
        return getIntPref("CpLatestItemCreationTime");
    }

    public void setCpLatestItemCreationTime(int time) {
        putIntPref("CpLatestItemCreationTime", time);
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    // ---- objects kept in files

    public void saveObject(Object object, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (Exception e) {
            DebugLog.info("saveObject " + fileName + ": " + e);
        }
    }

    /** The object saved under the name, or null when there is none (or it can't be read). */
    public Object loadObject(String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            DebugLog.info("loadObject " + fileName + ": " + e);
            return null;
        }
    }
}
