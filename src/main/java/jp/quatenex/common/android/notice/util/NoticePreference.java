/*
 * Stores the notice module's settings and caches in one private SharedPreferences file. Typed load
 * and save helpers each fetch the preferences through AldaVanConfig's context. Every save
 * commits synchronously, and a missing context throws. App info is kept as JSON with a write
 * timestamp, and per-board new-document counts use keys made of a prefix plus the board id.
 * Readers can require the cached timestamp to still fall within the configured cache interval
 * before returning data.
 */
package jp.quatenex.common.android.notice.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.appinfo.AppInfoConfig;
import jp.quatenex.common.android.notice.appinfo.dto.AppInfoData;
import jp.quatenex.common.android.notice.board.BoardConfig;
import jp.quatenex.common.android.notice.board.model.BoardNewCount;
import jp.quatenex.common.android.notice.commons.StringUtils;
import jp.quatenex.common.android.notice.handler.AppInfoParser;
import jp.quatenex.common.android.notice.handler.NoticeJsonHandler;

import org.json.JSONException;

public class NoticePreference {
    /**
     * Name of the SharedPreferences file that holds every key below.
     */
    private static final String LINE_NOTICE_PREFS = "line_notice_pref";

    public static final String LOCAL_TIMESTAMP  = "notice_local_timestamp";
    public static final String SERVER_TIMESTAMP = "notice_server_timestamp";
    public static final String APPINFO               = "app_info";
    public static final String APPINFO_TIMESTAMP     = "appInfo_timestamp";
    public static final String WHITE_LIST            = "white_list";
    public static final String NOTI_LAST_REVISION    = "notice_last_revision";

    /**
     * These three are prefixes; callers append the board id, so each board gets its own timestamp
     * and count.
     */
    public static final String NEWCOUNT_TIMESTAMP    = "new_count_timestamp_";
    public static final String BOARD_REQUEST_TIMESTAMP    = "board_request_timestamp_";
    public static final String NEW_DOCUMENT_COUNT    = "new_document_count_";

    public static final String PREF_LANG     = "pref_lang";
    public static final String PREF_DEFAULT_LANG     = "pref_def_lang";
    public static final String PREF_COUNTRY  = "pref_country";
    public static final String PREF_USER_ID     = "pref_user_id";
    public static final String PREF_USER_HASH     = "pref_user_hash";

    /**
     * Wipes every key in the file, including language, country and user settings, not only the
     * caches.
     */
    public static void clear() {
        Editor editor = getSharedPreferences().edit();
        editor.clear();
        editor.commit();
    }

    private static SharedPreferences getSharedPreferences() {
        Context context = AldaVanConfig.getContext();

        if (context != null) {
            return context.getSharedPreferences(LINE_NOTICE_PREFS, Context.MODE_PRIVATE);    
        }
        
        // Unlike most helpers in this package, a missing context throws a RuntimeException here
        // instead of returning a default.
        throw new RuntimeException("getSharedPreferences context is null");
    }    
    
    public static AppInfoData getValidPrefAppInfo(boolean checkValidCacheTime) {
        AppInfoData retVal = null;
        
        // A missing entry reads as "", which counts as empty and returns null.
        String appInfo = loadString(APPINFO, "");
        
        if (!StringUtils.isEmpty(appInfo)) {
            if (checkValidCacheTime) {
                // Stale data is checked before any JSON parsing; a missing timestamp reads as 0
                // and is passed to NoticeUtils.isValidCacheTime with AppInfoConfig's interval.
                if (!NoticeUtils.isValidCacheTime(loadLong(APPINFO_TIMESTAMP, 0), AppInfoConfig.getCacheInterval())) {
                    return retVal;
                }
            }
            
            NoticeJsonHandler<AppInfoData> handler = new NoticeJsonHandler<AppInfoData>(new AppInfoParser());
            
            try {
                // A JSONException is swallowed, so corrupt cached JSON gives null just like a
                // cache miss.
                retVal = handler.fromJson(appInfo);
            } catch (JSONException e) {
            }
        }
        
        return retVal;
    }
    
    /** Board 관련 설정값 로딩 */
    public static BoardNewCount getValidPrefNewCount(final String boardId, boolean checkValidCacheTime) {
        BoardNewCount retVal = null;        
        // -1 marks "no count stored", since a real count is saved as zero or more; a stored 0
        // still counts as a valid cached value.
        int newDocCount = loadInt(NEW_DOCUMENT_COUNT + boardId, -1);
        
        if (newDocCount >= 0) {
            if (checkValidCacheTime) {
                // Uses the board's own timestamp key and BoardConfig's new-count interval,
                // separate from the app-info cache interval.
                if (!NoticeUtils.isValidCacheTime(loadLong(NEWCOUNT_TIMESTAMP + boardId, 0), BoardConfig.getNewCountCacheInterval())) {
                    return retVal;
                }
            }
            
            retVal = new BoardNewCount();
            retVal.setNewCount(newDocCount);
        }
        
        return retVal;
    }
    
    
    public static boolean loadBoolean(String key, 
            boolean def) {
        return getSharedPreferences().getBoolean(key, def);
    }    
    
    public static int loadInt(String key, 
            int def) {
        return getSharedPreferences().getInt(key, def);
    }
    
    public static long loadLong(String key, 
            long def) {
        return getSharedPreferences().getLong(key, def);
    }
    
    public static String loadString(String key) {
        // A missing key gives null here, not the empty string.
        return loadString(key, null);
    }
       
    public static String loadString(String key, String def) {
        return getSharedPreferences().getString(key, def);
    }
    
    public static void remove(String key) {
        Editor editor = getSharedPreferences().edit();
        editor.remove(key);
        // commit writes to disk before returning, so a later load on any thread sees the removal.
        editor.commit();
    }
    
    public static void saveBoolean(String key, boolean value) {
        Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    public static void saveInt(String key, int value) {
        Editor editor = getSharedPreferences().edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    public static void saveLong(String key, long value) {
        Editor editor = getSharedPreferences().edit();
        editor.putLong(key, value);
        editor.commit();
    }
    
    public static void saveString(String key, String value) {
        Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    public static void updateAppInfo(AppInfoData appInfo) {
        NoticeJsonHandler<AppInfoData> handler = new NoticeJsonHandler<AppInfoData>(new AppInfoParser());
        String json = "";
        try {
            // If toJson throws, the stored APPINFO keeps its previous value.
            json = handler.toJson(appInfo);
            NoticePreference.saveString(NoticePreference.APPINFO, json);
        } catch (JSONException e) {
        }
        // The timestamp is written after the try in every case, so it moves forward even when
        // serialization failed.
        NoticePreference.saveLong(NoticePreference.APPINFO_TIMESTAMP, System.currentTimeMillis());
    }
    
    public static void updateBoardNewCount(final String boardId, BoardNewCount newCount) {
        // Count and timestamp are written in two separate commits; the count goes first, and the
        // pair is not written atomically.
        NoticePreference.saveInt(NoticePreference.NEW_DOCUMENT_COUNT + boardId, newCount.getNewCount());
        NoticePreference.saveLong(NoticePreference.NEWCOUNT_TIMESTAMP + boardId, System.currentTimeMillis());
    } 
    
}
