/*
 * Keeps one analytics session: its session id, temporary id, event sequence, expiry time and extra
 * params, mirrored into a SharedPreferences file. init must come first; without it every
 * persistence step is skipped and the object works in memory only. loadSession restores a stored
 * session that has not expired. tryRefreshSession starts a new session once the expiry passes,
 * pushes the expiry 30 minutes ahead and grades the sequence against EVENT_LIMIT, while the
 * sequence methods change the count and persist it.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.util5.Logger;
import app.util5.NetworkUtils;

class SessionInfo {
    private static final String TAG = "j";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Define
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static int EVENT_LIMIT = 2000;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private final String appKey;

    /**
     * True once a session was loaded or started; it gates saveSession and decides whether
     * startNewSession drops params.
     */
    private boolean loaded = false;

    private String sessionId; // 会话ID
    /**
     * Atomic, so concurrent increments and decrements each get a distinct value.
     */
    private final AtomicInteger sequence; // 事件序号
    private String temporaryId; // 临时ID
    private long expireTime; // 过期时间
    private Map<String, String> params;

    /**
     * Null until init; each write below checks it and then only updates memory.
     */
    private SharedPreferences preferences;
    private SessionState state = SessionState.NORMAL;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public SessionInfo(String appKey) {
        this.appKey = appKey;

        sequence = new AtomicInteger();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public Map<String, String> getParams() {
        return params;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTemporaryId() {
        return temporaryId;
    }

    public int decrementSequence() {
        int sequence = this.sequence.decrementAndGet();
        if (preferences == null) return sequence;

        // Every change of the sequence is written at once, so a restored session continues from
        // the last number.
        preferences.edit().putInt("com.linecorp.uts.sequence", sequence).apply();
        Logger.debug(TAG, "decrementAndGetSequence, mSequence: " + sequence);

        return sequence;
    }

    public int incrementSequence() {
        int sequence = this.sequence.incrementAndGet();
        if (preferences == null) return sequence;

        preferences.edit().putInt("com.linecorp.uts.sequence", sequence).apply();
        Logger.debug(TAG, "incrementAndGetSequence, mSequence: " + sequence);

        return sequence;
    }

    public void init(Context context) {
        // The file name carries appKey in upper case, so each instance with a different key gets
        // its own file while the key names inside stay the same.
        preferences = context.getSharedPreferences("uts.preference.session." + appKey.toUpperCase(), Context.MODE_PRIVATE);

        Logger.debug(TAG, "init done");
    }

    public void loadSession() {
        if (preferences == null) return;

        // A missing value reads as 0, so with no stored session the check below fails and nothing
        // is loaded.
        long sessionExpireTime = preferences.getLong("com.linecorp.uts.expiretime", 0L);
        long currentTime = System.currentTimeMillis();
        Logger.debug(TAG, "loadSession, start. sessionExpireTime: " + sessionExpireTime + ", currentTime: " + currentTime);

        if (currentTime < sessionExpireTime) {
            Logger.debug(TAG, "loadSession, session not expired. Start Loading...");

            // The UUID defaults apply only if an unexpired expiry exists without these entries.
            sessionId = preferences.getString("com.linecorp.uts.sessionid", NetworkUtils.generateUuid());
            sequence.set(preferences.getInt("com.linecorp.uts.sequence", 0));
            temporaryId = preferences.getString("com.linecorp.uts.temporaryid", NetworkUtils.generateUuid());
            expireTime = sessionExpireTime;

            String mParamsJson = preferences.getString("com.linecorp.uts.params_json", null);
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<String, String>>(){}.getType();
                // A missing or unparsable params string leaves params null.
                params = gson.fromJson(mParamsJson, type);
            } catch (Exception e) {
                params = null;
            }

            Logger.debug(TAG, "loadSession, mSessionId: " + sessionId);
            Logger.debug(TAG, "loadSession, mSequence: " + sequence);
            Logger.debug(TAG, "loadSession, mTemporaryId: " + temporaryId);
            Logger.debug(TAG, "loadSession, mParamsJson: " + mParamsJson);

            loaded = true;
        }

        Logger.debug(TAG, "loadSession, done.");
    }

    public void startNewSession() {
        Logger.debug(TAG, "startNewSession");

        sessionId = NetworkUtils.generateUuid();
        sequence.set(0);
        temporaryId = NetworkUtils.generateUuid();
        // Clears params whenever a session was loaded or started before; loaded is set right
        // after, so every later new session clears them as well.
        if (loaded) {
            // The loaded params() is only valid for the first new session.
            params = null;
        }
        loaded = true;

        state = SessionState.NORMAL;

        // The new expiry is set before saving, so the stored expiry belongs to the new session.
        refreshExpireTime();

        saveSession();
    }

    /**
     * With an expiry of 0, because nothing was loaded, the first call always starts a new session.
     * The sequence is only read here: with EVENT_LIMIT 2000, a count of 1999 gives NORMAL, 2000
     * gives SEND_SYSTEM_EVENT and 2001 or more gives SKIP.
     */
    public SessionState tryRefreshSession() {
        Logger.debug(TAG, "tryRefreshSession");

        long currentTime = System.currentTimeMillis();
        if (currentTime >= expireTime) {
            startNewSession();
        }
        // Each call, new session or not, moves the expiry to 30 minutes after now, so a session
        // ends only after 30 minutes without refreshes.
        refreshExpireTime();

        int curSequence = sequence.get();
        if (curSequence > EVENT_LIMIT) {
            state = SessionState.SKIP;
        } else if (curSequence == EVENT_LIMIT) {
            state = SessionState.SEND_SYSTEM_EVENT;
        } else {
            state = SessionState.NORMAL;
        }

        return state;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Private Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private void refreshExpireTime() {
        // 30 minutes from now
        expireTime = System.currentTimeMillis() + 1800000L;

        if (preferences == null) return;

        preferences.edit().putLong("com.linecorp.uts.expiretime", expireTime).apply();

        Logger.debug(TAG, "refreshSessionExpireTime, mSessionExpireTime: " + expireTime);
    }

    private void saveSession() {
        // Skipped before init or before any session exists, so no empty session is written.
        if (preferences == null || loaded == false) return;

        Logger.debug(TAG, "saveSession, mSessionId: " + sessionId);
        Logger.debug(TAG, "saveSession, mSequence: " + sequence);
        Logger.debug(TAG, "saveSession, mTemporaryId: " + temporaryId);
        Logger.debug(TAG, "saveSession, mSessionExpireTime: " + expireTime);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("com.linecorp.uts.sessionid", sessionId);
        editor.putInt("com.linecorp.uts.sequence", sequence.get());
        editor.putString("com.linecorp.uts.temporaryid", temporaryId);
        editor.putLong("com.linecorp.uts.expiretime", expireTime);

        try {
            // Gson writes null params as the text null, which loadSession reads back as null
            // params.
            String mParamsJson = new Gson().toJson(params);
            Logger.debug(TAG, "saveSession, mParamsJson: " + mParamsJson);
            editor.putString("com.linecorp.uts.params_json", mParamsJson);
        } catch (Exception e) {
        }

        editor.apply();
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Types
    ////////////////////////////////////////////////////////////////////////////////////////////////

    enum SessionState { NORMAL, SEND_SYSTEM_EVENT, SKIP }

}
