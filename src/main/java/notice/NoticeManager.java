/*
 * Coordinates locally stored notices. Incoming notices are validated and merged into the
 * notification database as JSON, then the database is re-read and pruned of invalid rows. Banner
 * notices are loaded with an image URL matched to the screen density, and display lists are
 * filtered and sorted, with skipped notices deleted. The last revision and two timestamps live in
 * NoticePrefs, and a static list holds the current notices. The synchronized methods share the
 * class lock, so merging, filtering and banner loading never interleave, while initialize and the
 * stored-value getters take no lock.
 */
package notice;

import app.galvonor.NoticePrefs;
import jp.quatenex.common.android.notice.notification.ImageDownloadTask;
import app.notice.NoticeNotifier;
import common.Logger;
import parser.JsonConverter;
import jp.quatenex.common.android.notice.handler.NoticeJsonHandler;
import api.FilterSettings;
import aldavan.AldaVanConfig;
import notification2.NotificationPrefDBHelper;
import notice2.NoticeFilter;
import notice2.NoticeSorter;
import model.Notice;
import app.notice.PageType;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class NoticeManager {
    private static Logger log = new Logger("LAN-NDManager");

    /**
     * getNotices and setNotices pass this list reference itself in and out, not a copy.
     */
    private static List<Notice> notices = new ArrayList();

    /**
     * 배너 이미지 null 값일 경우 이미지 다운로드
     */
    public synchronized static void checkBannerImages() {
        log.debug("checkBannerImage");
        // Passing true also loads stored image bytes, so a null banner image here means no bytes
        // were found under the chosen URL.
        List<Notice> bannerNotices = getBannerNotificationListInDB(true);
        for (Notice notice : bannerNotices) {
            if(notice.getBannerImage() == null){
                // The download is keyed by the notice id and the URL chosen by
                // getBannerNotificationListInDB.
                new ImageDownloadTask(notice.getBannerImageUrl(), notice.getId()).execute();
            }else{
                log.debug("checkBannerImage image exist " + notice.getBannerImageUrl());
            }
        }
    }

    public static void initialize() {
        // Resets the notification database and NoticePrefs; the in-memory notices list is not
        // touched here.
        new NotificationPrefDBHelper(AldaVanConfig.requireContext()).resetDatabase();
        NoticePrefs.clearAll();
    }

    /**
     * Mode 에 따른 필터 적용 후 정렬, 제외된 공지사항은 DB에서 삭제
     */
    public synchronized static List<Notice> filterNotices(List<Notice> notices, FilterSettings query, NoticeNotifier.Mode mode) {
        List<PageType> pageTypeFilter = query.pageTypes;
        // The page-type filter applies when the query names page types, but POLLING mode always
        // replaces it with ImmediatelyFilter; with neither, a null filter is passed.
        NoticeFilter.ShowFilter filter = null;
        if(pageTypeFilter != null){
            filter = new NoticeFilter.ShowingOptionFilter(pageTypeFilter);
        }
        if(mode == NoticeNotifier.Mode.POLLING){
            filter = new NoticeFilter.ImmediatelyFilter();
        }

        List<Notice> noticeList = NoticeFilter.filterNoticeList(notices, filter);
        NoticeSorter noticeSorter = new NoticeSorter(noticeList);

        // Notices the sorter skips are deleted from the database, so later reloads no longer see
        // them unless they are merged again.
        List<Notice> removeNoticeList = noticeSorter.getSkippedNotices();

        NotificationPrefDBHelper dbHelper = new NotificationPrefDBHelper(AldaVanConfig.requireContext());

        for(Notice notice : removeNoticeList) {
            dbHelper.deleteNotification(notice.getId());
        }
        return noticeSorter.getSortedNotices();
    }

    /**
     * 배너 리스트 DB에서 가져오기
     */
    public synchronized static List<Notice> getBannerNotificationListInDB(boolean getImage){
        NotificationPrefDBHelper notificationPrefDBHelper = new NotificationPrefDBHelper(AldaVanConfig.requireContext());
        NoticeJsonHandler<Notice> responseParser = new NoticeJsonHandler<Notice>(new JsonConverter());

        List<Notice> notices = new ArrayList<>();
        List<NotificationPrefDBHelper.NotificationRecord> list = notificationPrefDBHelper.selectAllNotifications();



        log.debug("getBannerNotificationListInDB");
        for (NotificationPrefDBHelper.NotificationRecord record : list) {
            try {

                // Rows that parse to null are skipped without being deleted; rows that fail to
                // parse are logged and skipped.
                Notice n = (Notice) responseParser.fromJson(record.jsonData);
                if(n != null){
                    // Only the two banner page types are considered; other notices stay in the
                    // database untouched.
                    if(n.getPageType() == PageType.banner2 || n.getPageType() == PageType.bannerlg) {
                        // Valid banners are returned, and invalid ones are deleted by their record
                        // id.
                        if (NoticeFilter.isValidNotification(n)) {
                            notices.add(n);
                            if (getImage) {
                                String bannerImgPath = null;
                                int density = AldaVanConfig.requireContext().getResources().getDisplayMetrics().densityDpi;
                                HashMap<String, String> bannerUrls = n.getBannerImageUrls();

                                // Per-density URLs are used only for a notice that is not
                                // single-image and has a non-empty URL map; otherwise the notice's
                                // own banner URL is the lookup key.
                                if (!n.isSingleImage() && bannerUrls != null && bannerUrls.size() > 0) {
                                    // An exact match on the device densityDpi, used as a string
                                    // key, wins outright.
                                    bannerImgPath = bannerUrls.get(String.valueOf(density));
                                    if (bannerImgPath == null) {
                                        Set<String> keys = bannerUrls.keySet();
                                        int subDensity = 0;
                                        int beforeDpi = 0;
                                        // Otherwise picks the key nearest the device density,
                                        // keeping the earliest in keySet order on ties. Example:
                                        // density 420 with keys 320, 480 and 640 gives differences
                                        // 100, 60 and 220, so 480 is chosen. Keys must be decimal
                                        // integers, because Integer.parseInt throws
                                        // NumberFormatException for anything else.
                                        for (String key : keys) {
                                            int dpi = Integer.parseInt(key);
                                            // 처음
                                            if (beforeDpi == 0) {
                                                subDensity = Math.abs(dpi - density);
                                                beforeDpi = dpi;
                                            } else {
                                                int afterDisity = Math.abs(dpi - density);
                                                if (subDensity > afterDisity) {
                                                    subDensity = afterDisity;
                                                    beforeDpi = dpi;
                                                }
                                            }
                                        }
                                        bannerImgPath = bannerUrls.get(String.valueOf(beforeDpi));
                                    }
                                    // The chosen URL replaces the notice's banner URL, which
                                    // checkBannerImages later passes to the download task.
                                    n.setBannerImageUrl(bannerImgPath);
                                } else {
                                    bannerImgPath = n.getBannerImageUrl();
                                }
                                // Image bytes are looked up by the chosen URL.
                                byte[] img = notificationPrefDBHelper.selectImage(bannerImgPath);
                                if (img != null) {
                                    n.setBannerImage(img);
                                    log.debug("bannerImg exist id : " + n.getId() + n.getTitle());
                                } else {
                                    log.debug("bannerImg null id : " + n.getId() + " " + n.getTitle());
                                }
                            }
                        } else {
                            notificationPrefDBHelper.deleteNotification(record.notiId);
                        }
                    }
                }
            } catch (JSONException e) {
                log.error("NoticePrefData json", e);
            }
        }
        return notices;
    }

    /**
     * LocalTimestamp 설정값 가져오기
     */
    public static long getLocalTimestamp() {
        return NoticePrefs.getLong2("notice_local_timestamp", 0L);
    }

    /**
     * 공지사항 가져오기
     */
    public synchronized static List<Notice> getNotices() {
        return notices;
    }

    /**
     * 마지막 리비전 번호 가져오기
     */
    public static long getLastRevision() {
        // Reads the same preference key that setLastRevision writes and that NoticeListData sends
        // with its request.
        return NoticePrefs.getLong2("notice_last_revision", 0L);
    }

    /**
     * 서버 TimeStamp값 가져오기
     */
    public static long getServerTimestamp() {
        return NoticePrefs.getLong2("notice_server_timestamp", 0L);
    }

    /**
     * Linear scan by id; returns false for an empty list.
     */
    private static boolean containsId(List<Notice> notices, long id) {
        boolean exist = false;
        for(Notice notice : notices) {
            if(notice.getId() == id) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * 공지사항을 DB에 병합한 후 DB에서 데이터 로드
     */
    public synchronized static List<Notice> mergeNotices(List<Notice> noticesToMerge, long revision) {
        NotificationPrefDBHelper notificationPrefDBHelper = new NotificationPrefDBHelper(AldaVanConfig.requireContext());
        NoticeJsonHandler<Notice> responseParser = new NoticeJsonHandler<Notice>(new JsonConverter());

        List<Notice> mergedNotices = new ArrayList<>();
        boolean insertRet = true;
        for(Notice notice : noticesToMerge) {
            // Invalid incoming notices are deleted from the database instead of stored, and are
            // left out of mergedNotices.
            if(!NoticeFilter.isValidNotification(notice)){
                notificationPrefDBHelper.deleteNotification(notice.getId());
                continue;
            }
            mergedNotices.add(notice);
            try {
                // Stored as JSON keyed by the notice id, with 0L always passed as the third
                // argument.
                insertRet = notificationPrefDBHelper.insertOrUpdate(notice.getId(), responseParser.toJson(notice), 0L);
                // The first failed write stops merging, leaving later notices unwritten and
                // blocking the revision update below.
                if (!insertRet) {
                    log.info("mergeToNotificationListInDB insertRet:" + insertRet);
                    break;
                }
            } catch (JSONException e) {
                // A serialization error is logged and skipped without changing insertRet.
                log.error("mergeToNotificationListInDB id:" + notice.getId(), e);
            }
        }

        List<Notice> result = new ArrayList<>();
        // DB로드
        List<NotificationPrefDBHelper.NotificationRecord> list = notificationPrefDBHelper.selectAllNotifications();
        log.debug("notification db size : " + list.size());
        for (NotificationPrefDBHelper.NotificationRecord record : list) {
            try {

                Notice n = (Notice)responseParser.fromJson(record.jsonData);
                if(n != null) {
                    // Rows merged in this call are kept outright; older rows must still pass
                    // validation or they are deleted.
                    if (containsId(mergedNotices, n.getId()) || NoticeFilter.isValidNotification(n)) {
                        result.add(n);
                    } else {
                        notificationPrefDBHelper.deleteNotification(record.notiId);
                    }
                } else {
                    log.info("db data to notiData error JsonData : " + record.jsonData);
                }
            } catch (JSONException e) {
                log.error("NoticePrefData json", e);
            }
        }

        // The revision advances only when a non-zero one was given and the loop did not end on a
        // failed write. An empty input list leaves insertRet true, so the revision is still saved.
        if (revision != 0 && insertRet) {
            log.info("NoticePrefData saveLocalRvAtPreference data");
            setLastRevision(revision);
        }

        return result;
    }

    /**
     * LocalTimestamp 설정
     */
    public synchronized static void setLocalTimestamp(long timestamp) {
        NoticePrefs.putLong("notice_local_timestamp", timestamp);
    }

    public synchronized static void setLastRevision(long revision) {
        NoticePrefs.putLong("notice_last_revision", revision);
    }

    public synchronized static void setServerTimestamp(long timestamp) {
        NoticePrefs.putLong("notice_server_timestamp", timestamp);
    }

    public synchronized static void setNotices(List<Notice> notices) {
        // Replaces the shared reference with the caller's list, so later changes the caller makes
        // to that list show through getNotices.
        NoticeManager.notices = notices;
    }
}
