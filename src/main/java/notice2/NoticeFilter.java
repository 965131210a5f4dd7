/*
 * Decides which notices may be shown. filterNoticeList applies an optional ShowFilter and then
 * isAvailableForShowing. That check looks at the status, the open and close window on a
 * server-adjusted clock, the read interval stored in the notification DB, the version conditions
 * in strict mode, and the startup-only setting. isValidNotification is looser: it checks only the
 * close time and applies the version rules leniently. updateShownRecord writes the read time that
 * the interval check reads later.
 */
package notice2;

import java.util.ArrayList;
import java.util.List;

import app.notice.NoticeConfig;
import aldavan.AldaVanConfig;
import common.Logger;
import model.Notice;
import model.NoticeStatus;
import app.notice.PageType;
import model.VersionCondition;
import model.VersionTarget;
import notice.NoticeManager;
import notification2.NotificationPrefDBHelper;
import app.galvonor.AppInfo;
import app.galvonor.NoticePrefs;
import app.galvonor.VersionUtil;

/**
 * お知らせのフィルター<br>
 *・ステータス<br>
 *・開始、終了日時<br>
 *・表示間隔<br>
 *・バージョン制限
 */
public class NoticeFilter {
	private static Logger logger = new Logger("LAN-NotificationUtil");

	/** タイムスタンプチェックのオプション */
	public enum TimeRange {
		/** 終了日時のみで判定 */
		UNDER_CLOSE,
		/** 開始日と終了日で挟む */
		BETWEEN_OPEN_CLOSE,
	}

	/** 表示フィルター */
	public interface ShowFilter {
		/** 表示フラグを返す */
		boolean accept(Notice notice);
	}

	/** ShowingOption用 */
	public static class ShowingOptionFilter implements ShowFilter {

		/**
		 * A null list turns this filter off, and every notice is accepted.
		 */
		public List<PageType> allowedTypes;

		public ShowingOptionFilter(List<PageType> types){
			allowedTypes = types;
		}

		@Override
		public boolean accept(Notice notice) {
			if(allowedTypes == null) return true;
			else {
				if(allowedTypes.contains(notice.getType())) return true;
				else {
					logger.debug("filtered by ShowingOptionFilter. id:" + notice.getId() + " type:" + notice.getType() + " title:" + notice.getTitle());
					return false;
				}
			}
		}

	}

	/** 即時表示のお知らせ、またはメンテ・強制更新のみ表示 */
	public static class ImmediatelyFilter implements ShowFilter {

		@Override
		public boolean accept(Notice notice) {
			PageType type = notice.getType();
			// A notice marked for immediate display passes whatever its type. Any other notice
			// passes only if it is a maintenance or force-update notice.
			if (notice.isShowImmediately()) return true;
			else if (type == PageType.maintenance || type == PageType.forceupdate) return true;
			else {
				logger.debug("filtered by ImmediatelyFilter. id:" + notice.getId() + " type:" + notice.getType() + " title:" + notice.getTitle());
				return false;
			}
		}

	}

	/**
	 * フィルターと表示可否判定を通過したお知らせだけを返す
	 * @param notices お知らせリスト
	 * @param filter 追加のフィルター (nullなら使わない)
	 * @return 表示可能なお知らせのリスト
	 */
	public static List<Notice> filterNoticeList(List<Notice> notices, ShowFilter filter) {
		List<Notice> filteredNotices = new ArrayList<Notice>();
		// Null or empty input returns a new empty list, never null.
		if (notices != null && notices.size() > 0) {
			for (Notice notice : notices) {
				// && binds tighter than ||. The extra filter applies only when it is non-null, and
				// isAvailableForShowing runs for every notice the filter lets through, or for
				// every notice when there is no filter.
				if (filter != null && !filter.accept(notice) || !isAvailableForShowing(notice)) {
					continue;
				}
				logger.debug("filterNoticeList add" + describeNotice(notice));
				filteredNotices.add(notice);
			}
		}
		return filteredNotices;
	}

	/**
	 * 表示することができるか否か判定を行う
	 * ステータス、表示日時、表示間隔、バージョン、開始フラグを判定し、
	 * すべて通過したらtrue
	 */
	public static boolean isAvailableForShowing(Notice notice) {

		// お知らせが無い場合はなし
		if (notice == null) {
			logger.debug("isAvailableShowing :  notice is filtered by null.");
			return false;
		}

		// ステータス
		if (!isOpened(notice.getNoticeStatus())) {
			logger.debug("isAvailableShowing filtered by opened status:" + describeNotice(notice));
			return false;
		}

		// 日時のチェック (戻り値自体、trueで表示可能)
		if (!isWithinDateRange(notice.getOpenTime(), notice.getCloseTime(), TimeRange.BETWEEN_OPEN_CLOSE)) {
			logger.debug("isAvailableShowing filtered by date." + describeNotice(notice));
			return false;
		}

		// 表示間隔のチェック (trueで表示可能)
		if (!isIntervalElapsed(notice.getId(), notice.isIntervalEnabled(), notice.getInterval())) {
			logger.debug("isAvailableShowing filtered by Interval." + describeNotice(notice));
			return false;
		}

		// バージョンチェック
		if (!checkVersionRules(notice, true)) {
			logger.debug("isAvailableShowing filtered by version." + describeNotice(notice));
			return false;
		}

		// Immediate notices skip the startup-mode check. For example, with NoticeConfig enabled, a
		// notice whose startupOnly is false fails matchesStartupMode and is dropped.
		boolean startupFlag = notice.isShowImmediately();

		// 開始フラグチェック
		if (!startupFlag && !matchesStartupMode(notice.isStartupOnly())) {
			logger.debug("isAvailableShowing filtered by startup only." + describeNotice(notice));
			return false;
		}

		// 通過していたら、戻り値自体、trueで表示可能
		return true;
	}

	/**
	 * お知らせの開始・終了日時を元に表示可能な日時であるかのチェックを行う。
	 * フィルターはパラメータによって異なる。
	 * @param openTime お知らせ開始日時
	 * @param closeTime お知らせ終了日時
	 * @param dateRange 開始日時も判定するか
	 * @return お知らせの開始終了日時が表示可能期間であるか.
	 */
	public static boolean isWithinDateRange(long openTime, long closeTime, TimeRange dateRange) {
		// 現在のローカル日時に誤差分（サーバーとの）を加えて日時を算出
		long remoteTimestamp = NoticeManager.getServerTimestamp();
		long localTimestamp = NoticeManager.getLocalTimestamp();
		// The local clock is shifted by the server-minus-local offset from NoticeManager. For
		// example, a server timestamp of 1,000,000 and a local timestamp of 990,000 move now
		// forward by 10,000 ms.
		long now = System.currentTimeMillis() + (remoteTimestamp - localTimestamp);

		// Only a time strictly after closeTime fails, so now equal to closeTime still passes. This
		// check applies in both TimeRange modes.
		if(now > closeTime){
			logger.debug("filtered by close timestamp!!");
			return false;
		}

		boolean ret = true;
		// Only BETWEEN_OPEN_CLOSE also rejects times before openTime. UNDER_CLOSE ignores openTime
		// entirely.
		if (dateRange == TimeRange.BETWEEN_OPEN_CLOSE) {
			if (now < openTime) {
				ret = false;
			}
		}

		return ret;
	}

	// アクセス間隔について
	public static long showIntervalMillis = 3600 * 1000;	// 1時間

	/**
	 * インターバルのチェック
	 * @param noticeId インターバルの情報が格納されているID.
	 * @return 表示可能ならtrue.
	 */
	private static boolean isIntervalElapsed(long noticeId,boolean isInterval,long interval) {
		// インターバルの有効/無効チェック
		if (!isInterval) {
			return true;
		}

		NotificationPrefDBHelper prefHelper = new NotificationPrefDBHelper(AldaVanConfig.requireContext());
		NotificationPrefDBHelper.NotificationRecord noticeInfo = prefHelper.selectNotification(noticeId);

		// DBに記録が無い場合は表示不可
		if (noticeInfo == null) {
			logger.debug("isValidInterval : not exist DB!, notification id -> " + noticeId);
			return false;
		}

		// 既読日時が未設定なら表示可能
		if (noticeInfo.readTimestamp == 0) {
			// A record whose readTimestamp is 0 has never been marked as read, so the notice may
			// show.
			return true;
		}

		// 既読日時からinterval時間を経過していない場合は表示不可.
		if (System.currentTimeMillis() < noticeInfo.readTimestamp + showIntervalMillis * interval) {
			// interval is counted in units of showIntervalMillis, one hour unless reassigned. For
			// example, a notice read at T with interval 3 stays hidden until T + 10,800,000 ms.
			// This check uses the plain device clock.
			return false;
		}

		// 通過していたらtrueを返す
		return true;
	}

	/**
	 * ノーティフィケーションが正しいものかどうかを判断する.
	 * ステータス、終了日時、バージョンを用いて判定する.<br>
	 * @param notice
	 * @return
	 */
	public static boolean isValidNotification(Notice notice) {

		// Unlike isAvailableForShowing, this ignores the open time, the interval and the startup
		// mode, and it runs the version rules in non-strict mode.
		if (notice == null) {
			logger.debug("isValidNotification notice is filtered by null.");
			return false;
		}
		// ステータス
		if (!isOpened(notice.getNoticeStatus())) {
			logger.debug("isValidNotification filtered by status." + describeNotice(notice) + " status:" + notice.getNoticeStatus());
			return false;
		}


		// 日時のチェック (戻り値自体、trueで表示可能)
		if (!isWithinDateRange(notice.getOpenTime(),notice.getCloseTime(), TimeRange.UNDER_CLOSE)) {
			logger.debug("isValidNotification filtered by close timestamp." + describeNotice(notice) + " open:" + notice.getOpenTime() + " close:" + notice.getCloseTime());
			return false;
		}

		// バージョンチェック
		if (!checkVersionRules(notice, false)) {
			logger.debug("isValidNotification filtered by version.:" + describeNotice(notice));
			return false;
		}


		// このif文まで到達してきたと言うことはtrueで帰れる権利を持つようになる
		return true;
	}

	/**
	 * 起動時のみ表示の設定に合っているかを判定する.
	 * @return 設定が有効ならstartupOnly、無効なら!startupOnly
	 */
	private static boolean matchesStartupMode(boolean startupOnly) {
		// 有効/無効
		if(NoticeConfig.isEnabled()) {
			// With the setting enabled, only startup-only notices pass. With it disabled, only
			// notices that are not startup-only pass.
			return startupOnly;
		} else {
			return !startupOnly;
		}
	}

	/**
	 * お知らせのステータスが公開中であるか.
	 */
	public static boolean isOpened(NoticeStatus status) {
		boolean ret = false;
		// Any status other than OPENED, null included, counts as not open.
		if( status == NoticeStatus.OPENED ) {
			ret = true;
		}
		return ret;
	}

	private static String describeNotice(Notice notice) {
		// Dereferences notice, so every caller here reaches it only after its own null check.
		return " id:" + notice.getId() + " type:" + notice.getType() + " title:" + notice.getTitle();
	}

	/**
	 * お知らせ表示に必要なバージョンチェックを行う.<br>
	 * @return バージョンチェックをクリアできたらtrue.
	 */
	public static boolean checkVersionRule(VersionCondition row, boolean isMustVersionCheck) {
		// バージョンチェック
		if (row == null) {
			// A null condition imposes no restriction.
			return true;
		} else {
			// 比較対象バージョンの指定
		    	String baseVersion;
		    	// Any target other than appVer compares against the platform version.
		    	if( row.getTarget() == VersionTarget.appVer ) {
		    		baseVersion = AppInfo.getAppVersion();
		    	}
		    	else {
		    		baseVersion = AppInfo.getPlatformVersion();
		    	}

			// バージョン比較結果取得
			int comparisionMode = VersionUtil.compareVersions(baseVersion, row.getVersion(), 3);

			// The branches read a positive comparison as baseVersion being newer than the rule's
			// version, a negative one as older and zero as equal. The operator is matched
			// case-insensitively, and any operator other than le, eq or ge lets the notice pass.
			if( row.getOperator().equalsIgnoreCase("le") ) {
				// 指定バージョンに合致するときのみ表示(<=)
				if (comparisionMode > 0) {
					logger.debug("filtered by " + row.getTarget() + " version! " + baseVersion + " le " + row.getVersion());
					return false;
				}
			} else if (row.getOperator().equalsIgnoreCase("eq")) {
				// 指定バージョンのみ表示(==)
				if (!isMustVersionCheck && comparisionMode < 0) {
					// 必須チェックでない場合、baseVersionが指定バージョンより古ければ通す
					return true;
				}
				// In non-strict mode an older baseVersion has already returned true, so only a
				// newer one fails here, while strict mode rejects any mismatch. For example, base
				// 1.2.0 against eq 1.3.0 passes non-strict but fails strict.
				if (comparisionMode != 0) {
					logger.debug("filtered by " + row.getTarget() + " version! " + baseVersion + " eq " + row.getVersion());
					return false;
				}
			} else if (row.getOperator().equalsIgnoreCase("ge")) {
				// 比較対象バージョン以上(>=)の場合のみ
				if (!isMustVersionCheck) {
					// 必須チェックでない場合は通す
					return true;
				}
				// Only strict mode reaches this point, because ge rules always pass in non-strict
				// mode. For example, base 1.1.0 against ge 1.2.0 fails.
				if (comparisionMode < 0) {
					logger.debug("filtered by " + row.getTarget() + " version! " + baseVersion + " ge " + row.getVersion());
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * check the version condition
	 * @param notice
	 * @return バージョンチェックをクリアできたらtrue.
	 */
	public static boolean checkVersionRules(Notice notice, boolean isMustVersionCheck) {
		// Every condition must pass, and the first failure ends the loop. A null or empty list
		// passes.
		List<VersionCondition> versionConditions = notice.getVersionConditions();
		if (versionConditions == null) {
			return true;
		}

		for(VersionCondition v : versionConditions) {
			if (!checkVersionRule(v, isMustVersionCheck)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * メンテナンスのお知らせについて、ホワイトリスト設定を返す.
	 * @return メンテナンスのお知らせで、ホワイトリスト設定が有効ならtrue
	 */
	public static boolean isMaintenanceWhiteListed(Notice notice) {
		// お知らせの種別を見る
		if (notice.getType() != PageType.maintenance) {
			// A notice that is not a maintenance notice is never white-listed, whatever the stored
			// flag says. For maintenance notices the flag defaults to false.
			return false;
		}
		// メンテならホワイトリストを設定から取得
		return NoticePrefs.getBoolean2("white_list", false);
	}

	public static void updateShownRecord(long id, boolean isShown) {
		// Showing a notice stores the current time as its read time, which restarts its interval.
		// Not showing it deletes the record, and isIntervalElapsed then hides the notice if its
		// interval is enabled.
		NotificationPrefDBHelper prefHelper = new NotificationPrefDBHelper(AldaVanConfig.requireContext());
		// 表示したなら既読
		if (isShown) {
			prefHelper.insertOrUpdate(id, null, System.currentTimeMillis());
		} else {
			prefHelper.deleteNotification(id);
			logger.debug("delete db data. noticeId -> " + id);
		}
	}
}
