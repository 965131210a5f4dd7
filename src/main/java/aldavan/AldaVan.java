/*
 * Static facade that hands each call to one collaborator and keeps no state of its own. init
 * stores the application context in AldaVanConfig first, then initialises notice configuration and
 * refreshes app info. Notices, event logs, board pages and new-document counts each go to their
 * own notifier, task or cache, and asynchronous results come back through a ResultCallback rather
 * than a return value.
 */
package aldavan;

import android.content.Context;
import android.text.TextUtils;

import app.board.DocumentCache;
import app.board.NewCountTask;
import app.galvonor.AppInfo;
import app.notice.NoticeResult;
import app.notice2.NoticeConfigManager;
import model.NewDocumentCount;
import common.Logger;
import eventlog.SendLogTask;
import api.FilterSettings;
import app.notice.NoticeNotifier;

public final class AldaVan {
    private static final Logger log = new Logger("LAN-AldaVan");

    public static void init(Context context) {
        log.debug("AldaVan init");
        // Only the application context is kept; a null context leaves any earlier stored context
        // in place.
        AldaVanConfig.init(context);
        NoticeConfigManager.init();
        AppInfo.refreshAll();
        log.debug("AldaVan init end");
    }

    public static void setAppLinkCallback(AppLinkCallback callback) {
        AldaVanConfig.setAppLinkCallback(callback);
    }

    public static void showNotices(boolean isNoticeLoading, FilterSettings category, ResultCallback<NoticeResult> callback) {
        log.debug("showNotices");
        // The leading true goes to NoticeNotifier as given; the outcome reaches the caller only
        // through callback.
        NoticeNotifier.request(true, isNoticeLoading, category, callback);
    }

    public static void sendLog(String jsonArrayString, String noticeFlagID, ResultCallback<String> callback) {
        // Both strings must be non-empty; otherwise nothing is sent and this method never calls
        // the callback.
        if (!TextUtils.isEmpty(jsonArrayString) && !TextUtils.isEmpty(noticeFlagID)) {
            new SendLogTask(jsonArrayString, noticeFlagID, callback).execute();
        } else {
            log.debug("sendLog para error!");
        }
    }

    public static void showBoard(String url) {
        log.debug("showBoard category:" + url);
        // The url argument is the only value passed to the cache.
        DocumentCache.openByTimestamp(url);
    }

    public static void showBoardContent(String url, String category) {
        log.debug("showBoardContent category:" + url);
        log.debug("showBoardContent Id:" + category);
        // The second argument goes to the cache as the document id, matching the second log line.
        DocumentCache.openByDocumentId(url, category);
    }

    public static void getBoardNewCount(String url, ResultCallback<NewDocumentCount> callback) {
        log.debug("getBoardNewCount category:" + url);
        // execute starts the task, and the count arrives later through callback.
        new NewCountTask(url, callback).execute();
    }
}
