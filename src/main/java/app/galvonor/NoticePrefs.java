/*
 * Persists notice-related values in the private SharedPreferences file "line_notice_pref" and
 * reads them back, optionally with a freshness check. Every typed getter and putter goes through
 * getPrefs, which needs the context from AldaVanConfig, and each put commits synchronously. On top
 * of these sit caches for app info, for per-board new document counts, and for a second set of
 * per-board counts under lg_ keys. Each cached value is stored with a millisecond timestamp that
 * readers compare against a window in minutes through AppStateUtil.isWithinMinutes.
 */
package app.galvonor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;

import appinfo.AppInfoPolicy;
import model.NewDocumentCount;
import jp.quatenex.common.android.notice.handler.AppInfoParser;
import jp.quatenex.common.android.notice.handler.NoticeJsonHandler;
import aldavan.AldaVanConfig;
import jp.quatenex.common.android.notice.appinfo.dto.AppInfoData;
import board.BoardSettings;
import jp.quatenex.common.android.notice.commons.StringUtils;

public class NoticePrefs {

    public static void clearAll() {
        if (AldaVanConfig.isConfigured()) {
            // Only the log depends on configuration; the file is cleared either way.
            Log.v("Lan-NoticePreferce", "share preferences clear");
        }
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor edit = pref.edit();
        edit.clear();
        // commit writes synchronously; its boolean result is ignored here, as in every putter
        // below.
        edit.commit();
    }

    private static SharedPreferences getPrefs() {
        Context context = AldaVanConfig.requireContext();
        if (context == null) {
            throw new RuntimeException("getSharedPreferences context is null");
        }
        return context.getSharedPreferences("line_notice_pref", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static int getInt2(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static String getString2(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static void putInt(String key, int value) {
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static void putLong(String key, long value) {
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void saveAppInfo(AppInfoData appInfo) {
        NoticeJsonHandler<AppInfoData> wrapper = new NoticeJsonHandler<AppInfoData>(new AppInfoParser());
        // A JSONException leaves app_info unchanged, while the timestamp below is refreshed
        // regardless.
        try {
            putString("app_info", wrapper.toJson(appInfo));
        } catch (JSONException e) {
        }
        putLong("appInfo_timestamp", System.currentTimeMillis());
    }

    public static AppInfoData getAppInfo(boolean usingTimeout) {
        AppInfoData appInfo = null;
        // Returns null in three cases: nothing stored, a stale entry when usingTimeout is set, or
        // JSON that fails to parse.
        String appInfoStr = getString2("app_info", "");
        if (StringUtils.isEmpty(appInfoStr)) {
            return appInfo;
        }
        if (usingTimeout) {
            // A missing timestamp reads as 0, which never passes the freshness check.
            long timeInMins = getLong2("appInfo_timestamp", 0L);
            if (!AppStateUtil.isWithinMinutes(timeInMins, AppInfoPolicy.getCacheMinutes())) {
                return appInfo;
            }
        }
        NoticeJsonHandler<AppInfoData> wrapper = new NoticeJsonHandler<AppInfoData>(new AppInfoParser());
        try {
            appInfo = wrapper.fromJson(appInfoStr);
        } catch (JSONException e) {
        }
        return appInfo;
    }

    /**
     * Count and timestamp go under keys suffixed with boardKey, so each board has its own entry
     * and its own window.
     */
    public static void saveNewDocumentCount(String boardKey, NewDocumentCount newDocCount) {
        int documentCount = newDocCount.getDocumentCount();
        putInt("new_document_count_" + boardKey, documentCount);
        putLong("new_count_timestamp_" + boardKey, System.currentTimeMillis());
    }

    public static NewDocumentCount getNewDocumentCount(String boardKey, boolean usingTimeout) {
        // -1 marks an absent entry; any negative stored count is handled the same way and yields
        // null.
        int documentCount = getInt2("new_document_count_" + boardKey, -1);
        if (documentCount < 0) {
            return null;
        }
        if (usingTimeout) {
            long timeInMins = getLong2("new_count_timestamp_" + boardKey, 0);
            if (!AppStateUtil.isWithinMinutes(timeInMins, BoardSettings.getCacheMinutes())) {
                return null;
            }
        }
        NewDocumentCount newDocCount = new NewDocumentCount();
        newDocCount.setDocumentCount(documentCount);
        return newDocCount;
    }

    /**
     * The lg_ entries are kept apart from the new_document_count_ ones and are written only
     * through saveNewCountItems.
     */
    private static void saveLgNewDocumentCount(String boardKey, int documentCount, long timestamp) {
        putInt("lg_new_document_count_" + boardKey, documentCount);
        putLong("lg_new_count_timestamp_" + boardKey, timestamp);
    }

    private static int getLgNewDocumentCount(String boardKey) {
        return getInt2("lg_new_document_count_" + boardKey, -1);
    }

    public static void saveNewCountItems(NewDocumentCount newCountMap) {
        if (newCountMap == null) {
            return;
        }
        ArrayList<NewDocumentCount.BoardCount> countItems = newCountMap.getBoardCounts();
        if (countItems == null) {
            return;
        }
        // One timestamp is taken for the whole batch, so boards saved together expire together.
        long timestamp = System.currentTimeMillis();
        for (int i = 0; i < countItems.size(); i++) {
            NewDocumentCount.BoardCount countItem = countItems.get(i);
            // Null items, items without a board key and negative counts are skipped; those boards
            // keep their previous entries.
            if (countItem == null) {
                continue;
            }
            if (StringUtils.isEmpty(countItem.boardKey)) {
                continue;
            }
            int documentCount = countItem.count;
            if (documentCount < 0) {
                continue;
            }
            saveLgNewDocumentCount(countItem.boardKey, documentCount, timestamp);
        }
    }

    /**
     * Fills newDocCount with the lg_ counts for boardKeys, in their order. Returns true without
     * touching anything when boardKeys is null or empty or newDocCount is null. Returns false when
     * usingTimeout is set and any board is stale, or when any non-empty key has no stored count;
     * in both cases newDocCount is left unchanged.
     */
    public static boolean loadNewCounts(ArrayList<String> boardKeys, NewDocumentCount newDocCount, boolean usingTimeout) {
        if (boardKeys != null && boardKeys.size() > 0) {
            if (newDocCount != null) {
                if (usingTimeout) {
                    // Every board must be fresh before any count is read; a board never saved has
                    // timestamp 0 and fails here.
                    long now = BoardSettings.getCacheMinutes();
                    for (String boardKey : boardKeys) {
                        long timestamp = getLong2("lg_new_count_timestamp_" + boardKey, 0L);
                        if (!AppStateUtil.isWithinMinutes(timestamp, now)) {
                            return false;
                        }
                    }
                }
                ArrayList<NewDocumentCount.BoardCount> countItems = new ArrayList<NewDocumentCount.BoardCount>(6);
                for (String boardKey : boardKeys) {
                    NewDocumentCount.BoardCount countItem = new NewDocumentCount.BoardCount();
                    countItem.boardKey = boardKey;
                    // Empty keys are skipped instead of failing the whole load.
                    if (!StringUtils.isNotEmpty(countItem.boardKey)) {
                        continue;
                    }
                    countItem.count = getLgNewDocumentCount(countItem.boardKey);
                    if (countItem.count < 0) {
                        return false;
                    }
                    countItems.add(countItem);
                }
                // The board counts are replaced only after every key has succeeded.
                newDocCount.setBoardCounts(countItems);
            }
        }
        return true;
    }

    public static long getBoardRequestTimestamp(String boardKey) {
        // -1 is returned when no request timestamp is stored for the board.
        return getLong2("lg_board_request_timestamp_" + boardKey, -1);
    }
}
