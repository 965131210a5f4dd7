package jp.quatenex.common.android.notice.notification.control;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.AldaVanConsts;
import jp.quatenex.common.android.notice.handler.NoticeJsonHandler;
import jp.quatenex.common.android.notice.handler.NotificationDataParser;
import jp.quatenex.common.android.notice.model.NoticeOption;
import jp.quatenex.common.android.notice.notification.ImageDownloadTask;
import jp.quatenex.common.android.notice.notification.NotificationManager.NOTI_REQ;
import jp.quatenex.common.android.notice.notification.db.NotificationPrefDBHelper;
import jp.quatenex.common.android.notice.notification.model.NotificationData;
import jp.quatenex.common.android.notice.notification.model.NotificationType;
import jp.quatenex.common.android.notice.notification.util.NotificationSortUtil;
import jp.quatenex.common.android.notice.notification.util.NotificationUtil;
import jp.quatenex.common.android.notice.util.NoticePreference;
import model.Notice;
import notice.NoticeManager;
import parser.JsonConverter;

/**
 * The notices kept on the device: the server's list is merged into them, the ones to show are
 * picked for a request, and the server/device clock pair that date checks use is stored.
 */
public final class NotificationDataManager {
  private static List<NotificationData> lastNoticeList = new ArrayList<NotificationData>();
  private static final NoticeJsonHandler<NotificationData> json = new NoticeJsonHandler<NotificationData>(new NotificationDataParser());
  private static final NoticeJsonHandler<Notice> noticeJson = new NoticeJsonHandler<Notice>(new JsonConverter());

  private NotificationDataManager() {
  }

  private static NotificationPrefDBHelper db() {
    return new NotificationPrefDBHelper(AldaVanConfig.getContext());
  }

  /**
   * Stores the server's notices (keeping when each was read) and returns every stored notice. A
   * list from the server (non-empty, or with a revision) is the whole current list: stored notices
   * missing from it are dropped.
   */
  public static synchronized List<NotificationData> mergeToNotificationListInDB(List<NotificationData> fromServer, long lastRv) {
    NotificationPrefDBHelper db = db();
    Set<Long> ids = new HashSet<Long>();
    if (fromServer != null) {
      for (NotificationData n : fromServer) {
        try {
          db.saveNotificationJson(n.getId(), json.toJson(n));
          ids.add(n.getId());
        } catch (JSONException e) {
          AldaVanConsts.LOG.error("merge notice " + n.getId(), e);
        }
      }
    }
    boolean wholeList = lastRv > 0 || (fromServer != null && !fromServer.isEmpty());
    if (lastRv > 0) {
      NoticePreference.saveLong(NoticePreference.NOTI_LAST_REVISION, lastRv);
    }
    List<NotificationData> merged = new ArrayList<NotificationData>();
    for (NotificationPrefDBHelper.NoticePrefData stored : db.selectAll()) {
      if (wholeList && !ids.contains(stored.notiId)) {
        db.deleteNotification(stored.notiId);
        continue;
      }
      try {
        NotificationData n = json.fromJson(stored.notiJsonData);
        if (n != null) {
          merged.add(n);
        }
      } catch (JSONException e) {
        db.deleteNotification(stored.notiId);
      }
    }
    return merged;
  }

  /** The notices to show for a request: of the option's kinds (polling: only the immediate ones), showable now, by id. */
  public static List<NotificationData> filterNoticeList(List<NotificationData> list, NoticeOption option, NOTI_REQ reqType) {
    List<NotificationData> withoutBanners = new ArrayList<NotificationData>();
    for (NotificationData n : list) {
      if (n.getType() != NotificationType.banner2 && n.getType() != NotificationType.banner) {
        withoutBanners.add(n);
      }
    }
    List<NotificationData> filtered = NotificationUtil.filterNoticeList(withoutBanners,
        reqType == NOTI_REQ.POLLING ? new NotificationUtil.ImmediatelyFilter()
            : new NotificationUtil.ShowingOptionFilter(option == null ? null : option.getShowingTypes()));
    NotificationSortUtil.sortNotifiactionsByIdAsc(filtered);
    return filtered;
  }

  public static synchronized List<NotificationData> getLastNoticeList() {
    return lastNoticeList;
  }

  /** Keeps the notices to show; the notice screen (NoticeController) reads them from NoticeManager, in the notice form its SDK parses. */
  public static synchronized void setLastNoticeList(List<NotificationData> list) {
    lastNoticeList = list == null ? new ArrayList<NotificationData>() : new ArrayList<NotificationData>(list);
    List<Notice> toShow = new ArrayList<Notice>();
    for (NotificationData n : lastNoticeList) {
      try {
        toShow.add(noticeJson.fromJson(json.toJson(n)));
      } catch (JSONException e) {
        AldaVanConsts.LOG.error("notice to show " + n.getId(), e);
      }
    }
    NoticeManager.setNotices(toShow);
  }

  public static void saveServerTimeStampAtPreference(long timestamp) {
    NoticePreference.saveLong(NoticePreference.SERVER_TIMESTAMP, timestamp);
  }

  public static long getServerTimeStampAtPreference() {
    return NoticePreference.loadLong(NoticePreference.SERVER_TIMESTAMP, 0);
  }

  public static void saveClientTimeStampAtPreference(long timestamp) {
    NoticePreference.saveLong(NoticePreference.LOCAL_TIMESTAMP, timestamp);
  }

  public static long getClientTimeStampAtPreference() {
    return NoticePreference.loadLong(NoticePreference.LOCAL_TIMESTAMP, 0);
  }

  /** The stored banner notices, with their downloaded images when withImage. */
  public static List<NotificationData> getBannerNotificationListInDB(boolean withImage) {
    NotificationPrefDBHelper db = db();
    List<NotificationData> banners = new ArrayList<NotificationData>();
    for (NotificationData n : mergeToNotificationListInDB(null, 0)) {
      if (n.getType() == NotificationType.banner2) {
        if (withImage) {
          n.setBannerImg(db.selectBannerImg(n.getId()));
        }
        banners.add(n);
      }
    }
    return banners;
  }

  /** Downloads the image of each banner that has none yet. */
  public static void downloadBannerImage(List<NotificationData> banners) {
    for (NotificationData n : banners) {
      if (n.getBannerImg() == null && n.getDpiImgUrls() != null && !n.getDpiImgUrls().isEmpty()) {
        new ImageDownloadTask(n.getDpiImgUrls().values().iterator().next(), n.getId()).executeParallel();
      }
    }
  }

  /** Drops the images of banners no longer stored. */
  public static void checkBannerImage() {
    try {
      db().deleteOrphanBannerImgs();
    } catch (RuntimeException e) {
      AldaVanConsts.LOG.error("checkBannerImage", e);
    }
  }
}
