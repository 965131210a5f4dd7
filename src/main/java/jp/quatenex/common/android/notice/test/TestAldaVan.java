/*
 * Test-only helpers that reset the notice module's cached state and adjust its timing and board
 * settings so flows can be re-run on demand. The clear methods delete SharedPreferences entries
 * through NoticePreference, with per-board keys built by appending the board id to a key prefix.
 * clearNotificationData also drops the notification preference table. The setters write straight
 * into AppInfoConfig, BoardConfig and the static NotificationUtil.intervalUnit, so the new values
 * last only as long as those static fields do.
 */
package jp.quatenex.common.android.notice.test;

import android.content.Context;

import jp.quatenex.common.android.notice.appinfo.AppInfoConfig;
import jp.quatenex.common.android.notice.board.BoardConfig;
import jp.quatenex.common.android.notice.log.LoggingAsynTask;
import jp.quatenex.common.android.notice.notification.db.NotificationPrefDBHelper;
import jp.quatenex.common.android.notice.notification.util.NotificationUtil;
import jp.quatenex.common.android.notice.util.NoticePreference;

public class TestAldaVan {

    /**
     * [TEST]appInfo 데이터 초기화
     */
    public static void clearAppInfoData() {
        // Removing both the cached JSON and its timestamp means getValidPrefAppInfo finds no
        // cached app info and returns null, whether or not it checks the cache time.
        NoticePreference.remove(NoticePreference.APPINFO);
        NoticePreference.remove(NoticePreference.APPINFO_TIMESTAMP);
    }


    /**
     * [TEST]boardNewCount 데이터 초기화
     * @param boardId
     */
    public static void clearBoardNewCountData(final String boardId) {
        // Board keys are prefix plus board id, so with boardId "7" the removed key is
        // NEWCOUNT_TIMESTAMP + "7"; other boards keep their data.
        NoticePreference.remove(NoticePreference.NEWCOUNT_TIMESTAMP + boardId);
        NoticePreference.remove(NoticePreference.BOARD_REQUEST_TIMESTAMP + boardId);
        NoticePreference.remove(NoticePreference.NEW_DOCUMENT_COUNT + boardId);
    }

    /**
     * Only the two timestamps are removed; the stored new-document count for the board stays in
     * place.
     */
    public static void clearNewTermMarkData(String boardId) {
        NoticePreference.remove(NoticePreference.BOARD_REQUEST_TIMESTAMP + boardId);
        NoticePreference.remove(NoticePreference.NEWCOUNT_TIMESTAMP + boardId);
    }


    /**
     * [TEST]pref 노티 데이터 초기화
     * @param boardId
     */
    public static void clearNotificationData(final Context context, final String boardId) {
        // db 제거
        NotificationPrefDBHelper dbHelper = new NotificationPrefDBHelper(context);
        // The notification table is cleared before the related preference keys below.
        dbHelper.deleteTable();

        // preference 데이터 제거
        NoticePreference.remove(NoticePreference.LOCAL_TIMESTAMP);
        NoticePreference.remove(NoticePreference.NOTI_LAST_REVISION);
        NoticePreference.remove(NoticePreference.WHITE_LIST);
        NoticePreference.remove(NoticePreference.APPINFO);

        // document count
        NoticePreference.remove(NoticePreference.NEW_DOCUMENT_COUNT + boardId);
    }


    /**
     * [TEST]Fail 로깅
     */
    public static void sendFailLog(final String url) {

        // The request runs on the AsyncTask's background thread, so this method returns before the
        // log is sent.
        LoggingAsynTask task = new LoggingAsynTask(url);
        task.execute();

    }

    /**
     * [TEST]App Info Cache 시간 설정한다.[밀리세컨]
     */
    public static void setAppInfoCacheInterval(long timeInMillis) {
        AppInfoConfig.setCacheInterval(timeInMillis);
    }

    /**
     * [TEST]게시판 화면 고정
     * @param orientation : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT/LANDSCAPE 등
     */
    public static void setBoardActivityOrientation(int orientation) {
        BoardConfig.setOrientation(orientation);
    }

    /**
     * [TEST]게시판 화면 방향 조회
     */
    public static int getBoardActivityOrientation() {
        return BoardConfig.getOrientation();
    }


    /**
     * [TEST]newCount Cache 시간 설정한다.[밀리세컨]
     */
    public static void setBoardNewCountCacheInterval(long timeInMillis) {
        BoardConfig.setNewCountCacheInterval(timeInMillis);
    }

    /**
     * [TEST] 알림 확인 간격 단위를 1분으로 설정한다.
     */
    public static void setNotiIntervalUnitToMinute() {
        // 60 * 1000 = 60000 ms, so the notification check interval is counted in minutes instead
        // of hours.
        NotificationUtil.intervalUnit = 60 * 1000;
    }

    /**
     * [TEST] 알림 확인 간격 단위를 1시간으로 설정한다.
     */
    public static void setNotiIntervalUnitToHour() {
        // 60 * 60 * 1000 = 3600000 ms, one hour per interval unit.
        NotificationUtil.intervalUnit = 60 * 60 * 1000;
    }

}
