/*
 * Decides which notices may be shown. filterNoticeList runs an optional
 * AdditionalPopupNoticeFilter, then the isAvailableShowing chain: open status, open/close window
 * on a server-adjusted clock, repeat interval, version targets, and startup timing. The repeat
 * check reads the timestamp that notifytReadNotification stores in NotificationPrefDBHelper, so
 * marking a notice read controls when it reappears. isValidNotification is a looser test that
 * ignores the open time, the interval and startup timing.
 */
package jp.quatenex.common.android.notice.notification.util;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.commons.LogObject;
import jp.quatenex.common.android.notice.notification.NotificationConfig;
import jp.quatenex.common.android.notice.notification.control.NotificationDataManager;
import jp.quatenex.common.android.notice.notification.db.NotificationPrefDBHelper;
import jp.quatenex.common.android.notice.notification.model.NotificationData;
import jp.quatenex.common.android.notice.notification.model.NotificationStatus;
import jp.quatenex.common.android.notice.notification.model.NotificationTarget;
import jp.quatenex.common.android.notice.notification.model.NotificationTargetType;
import jp.quatenex.common.android.notice.notification.model.NotificationType;
import jp.quatenex.common.android.notice.util.DeviceUtil;
import jp.quatenex.common.android.notice.util.NoticePreference;
import jp.quatenex.common.android.notice.util.VersionUtil;

public class NotificationUtil {
	static LogObject log = new LogObject("LAN-NotificationUtil");
	protected static final long ONE_HOUR = 3600000;
	/**
	 * Public and mutable; it multiplies a notice's interval. For example, interval 24 with the
	 * default unit gives 86,400,000 ms.
	 */
	public static long intervalUnit = ONE_HOUR;

	private NotificationUtil(){
		// do nothing
	}
	
	public static List<NotificationData> filterNoticeList(List<NotificationData> noticeList) {
		return filterNoticeList(noticeList, null);
	}
	
	public static List<NotificationData> filterNoticeList(List<NotificationData> noticeList, AdditionalPopupNoticeFilter filter) {
		List<NotificationData> rtnList = new ArrayList<NotificationData>();
		// Null or empty input gives a new empty list, never null.
		if(noticeList == null || noticeList.size() <= 0){
			return rtnList;
		}
		
		for(NotificationData noticeData : noticeList){
			// The extra filter runs first; a notice it rejects is never logged by the checks
			// below.
			if( filter != null && ! filter.isAvailable(noticeData)){
				continue;
			}
			
			if(isAvailableShowing(noticeData)){
				log.debug("filterNoticeList add" + getSimpleNotiInfo(noticeData));
				rtnList.add(noticeData);
			}
		}
		
		return rtnList;
	}
	
	private static String getSimpleNotiInfo(NotificationData noticeData){
		return " id:" + noticeData.getId() + " type:" + noticeData.getType() + " title:" + noticeData.getTitle();
	}
	
	/**
	 * The checks run in order and the first failing one decides. Null gives false.
	 */
	public static boolean isAvailableShowing(NotificationData noticeData){
		boolean rtn = true;

		if (noticeData == null) {
			log.debug("isAvailableShowing :  notice is filtered by null.");			
			rtn = false;
		} else if (! isValidStatus(noticeData.getStatus())) {
			log.debug("isAvailableShowing filtered by opened status:" + getSimpleNotiInfo(noticeData));
			rtn = false;
		} else if (! isValidDate(noticeData.getOpen(), noticeData.getClose(), ValidDateOption.BETWEEN_OPEN_CLOSE)) {
			log.debug("isAvailableShowing filtered by date." +getSimpleNotiInfo(noticeData));
			rtn = false;
		} else if (! isValidInterval(noticeData.getId(), noticeData.isRepeat(), noticeData.getInterval())) {
			log.debug("isAvailableShowing filtered by Interval." +getSimpleNotiInfo(noticeData));
			rtn = false;
		} else if (! isValidVersion(noticeData, true)) {
			log.debug("isAvailableShowing filtered by version." +getSimpleNotiInfo(noticeData));
			rtn = false;
		} else if (! (noticeData.isImmediately() || isValidStarupOnly(noticeData.isStartupOnly()))) {
			log.debug("isAvailableShowing filtered by startup only." + getSimpleNotiInfo(noticeData));
			rtn = false;
		}
		return rtn;
	}
	
	/**
	 * @param validDateOption : BETWEEN_OPEN_CLOSE  open 이상 close 이하 값이 valid 일때
	 *                          그 외               close 이하 값이 valid 일때
	 */
	public static boolean isValidDate(long open, long close, ValidDateOption validDateOption) {
		boolean rtn = false;
		// Shifts the device clock by the stored server-minus-client offset. For example, server
		// 1,000,000 and client 990,000 add 10,000 ms to now.
		long timeStamp = NotificationDataManager.getServerTimeStampAtPreference() 
		- NotificationDataManager.getClientTimeStampAtPreference() + System.currentTimeMillis();
		
		if (timeStamp > close) {
			log.debug("filtered by close timestamp!!");
		} else if (validDateOption != ValidDateOption.BETWEEN_OPEN_CLOSE || timeStamp >= open){
			rtn = true;
		} 
		return rtn;
	}
	
	/**
     *
     * 定期表示が有効化を確認する。
     * @param noticeId お知らせID
     * @param isRepeat 定期表示かどうか
     * @param interval 定期表示の場合、間隔（intervalUnit単位）
     * @return 有効ならtrue
     */
	private static boolean isValidInterval(long noticeId, boolean isRepeat, long interval){
		// Non-repeat notices always pass without touching the database.
		boolean rtn = true;
		
		if (isRepeat) {
			NotificationPrefDBHelper helper = new NotificationPrefDBHelper(AldaVanConfig.getContext());
			NotificationPrefDBHelper.NoticePrefData noticePrefData = helper.select(noticeId);
			if(noticePrefData != null){
				long readTime = noticePrefData.notiReadTimestamp;
				// A stored read time of zero counts as never read, so the notice passes.
				if(readTime == 0){
					return rtn;
				}
				// For example, interval 3 with hourly units needs 10,800,000 ms since the read
				// time. This uses the raw device clock, not the server-adjusted one.
				long minimumTime = intervalUnit * interval;
				if(System.currentTimeMillis() >= readTime + minimumTime){
					return rtn;
				}
			} else {
				// With no stored record, a repeat notice falls through and is rejected.
				log.debug("isValidInterval : not exist DB!, notification id -> " + noticeId);
			}
			
			rtn = false;
		}
		
		return rtn;
	}

	/**
	 * Unlike isAvailableShowing, this passes notices that have not opened yet and runs the version
	 * check non-strictly.
	 */
	public static boolean isValidNotification(NotificationData noti) {
		boolean rtn = false;
		
		if (noti == null) {
			log.debug("isValidNotification notice is filtered by null.");	
		} else if (! isValidStatus(noti.getStatus())) {
			log.debug("isValidNotification filtered by status." + getSimpleNotiInfo(noti) + " status:" + noti.getStatus());	
		} else if (! isValidDate(noti.getOpen(), noti.getClose(), ValidDateOption.UNDER_CLOSE)) {
			log.debug("isValidNotification filtered by close timestamp." + getSimpleNotiInfo(noti) + " open:" + noti.getOpen() + " close:" + noti.getClose());	
		} else if (! isValidVersion(noti, false)) {
			log.debug("isValidNotification filtered by version.:" + getSimpleNotiInfo(noti));
		} else {
			rtn = true;
		}
		
		return rtn;
	}
	
	/**
	 * At startup it returns the flag unchanged; otherwise it inverts it. So at startup only
	 * startupOnly notices pass, and at other times only the rest do.
	 */
	private static boolean isValidStarupOnly(boolean startupOnly){
		boolean isStartup = NotificationConfig.isStartup();
		if(! isStartup)
		{
			if(! startupOnly){
				startupOnly = true;
			} else {
				startupOnly = false;
			}
		}
		
		return startupOnly;
	}
	
	public static boolean isValidStatus(NotificationStatus status) {
		return status == NotificationStatus.OPENED;
	}
	
	/**
	 * A null target passes. App-version targets compare DeviceUtil.getAppVer with rule 3, and
	 * every other target type compares the platform version with rule 2.
	 */
	public static boolean isValidTarget(NotificationTarget target, boolean useRegion) {
		boolean rtn = false;

		if (target == null) {
			rtn = true;			
		} else {
			int versionCompareRule = 0;
			String compareData = "";
			int compareValue = 0;
			
			if (target.getType() == NotificationTargetType.appVer) {
				compareData = DeviceUtil.getAppVer();
				versionCompareRule = 3;
			} else {
				compareData =  DeviceUtil.getPlatformVer();
				versionCompareRule = 2;
			}
			String limitedVer = target.getValue();
			compareValue = VersionUtil.compareVersion(
								compareData, limitedVer, versionCompareRule);

			// Conditions match case-insensitively. "le" is strict regardless of useRegion.
			if (target.getCondition().equalsIgnoreCase("le")) {
				// compareData <= limitedVer
				if (compareValue <= 0) {
					rtn = true;
				} else {
					log.debug("filtered by " + target.getType() + " version! " + compareData + " le " + limitedVer);
				}
			} else if (target.getCondition().equalsIgnoreCase("eq")) {
				// compareData == limitedVer
				if (compareValue == 0) {
					rtn = true;
				} else {
					// When useRegion is false, "eq" also admits device versions below the limit.
					if (!useRegion && compareValue < 0) {
						// older versions pass when not checking strictly
						rtn = true;
					} else {
						log.debug("filtered by " + target.getType() + " version! " + compareData + " eq " + limitedVer);
					}
				}
			} else if (target.getCondition().equalsIgnoreCase("ge")) {
				// compareData >= limitedVer
				if (compareValue >= 0) {
					rtn = true;
				} else {
					// When useRegion is false, "ge" admits every version.
					if (!useRegion) {
						// no check when not checking strictly
						rtn = true;
					} else {
						log.debug("filtered by " + target.getType() + " version! " + compareData + " ge " + limitedVer);
					}
				}
			} else {
				// unknown condition is not filtered
				rtn = true;
			}
		}
		
		return rtn;
	}
	
	/**
	 * Every target must pass, and the loop stops at the first failure. A null or empty target list
	 * passes.
	 */
	public static boolean isValidVersion(NotificationData noticeInf, boolean useRegion) {
		boolean rtn = true;
		
		List<NotificationTarget> targets = noticeInf.getTargets();
		if (targets != null) {
			for (NotificationTarget target : targets) {
				if(! isValidTarget(target, useRegion)){
					rtn = false;
					break;
				}
			}
		} 

		return rtn;
	}
	
	/**
	 * Non-maintenance notices always give false. Maintenance notices return the stored
	 * "white_list" preference, which defaults to false.
	 */
	public static boolean isWhiteListMaintenance(NotificationData notice) {
		boolean rtn = false;
		
		if(notice.getType() == NotificationType.maintenance){
			rtn = NoticePreference.loadBoolean("white_list", false);	
		}
		
		return rtn;
	}
	
	/**
	 * @param read trueは既読
	 */
	public static void notifytReadNotification(long noticeId, boolean read){
		NotificationPrefDBHelper helper
			= new NotificationPrefDBHelper(AldaVanConfig.getContext());
		if(read){
			helper.insertOrUpdateNotification(noticeId, null, System.currentTimeMillis());
		} else {
			helper.deleteNotification(noticeId);
			log.debug("delete db data. noticeId -> " + noticeId);
		}
	}
	
	/**
	 * Plugged into filterNoticeList; returning false drops the notice before the standard checks.
	 */
	public interface AdditionalPopupNoticeFilter {
		boolean isAvailable(NotificationData noticeData);
	}
	
	/**
	 * Passes only banner2 notices. A null or empty bannerViewId accepts any banner2; otherwise the
	 * notice's view id must match it ignoring case.
	 */
	public static class BannerOptionFilter implements AdditionalPopupNoticeFilter{
		String bannerViewId = "";
		
		public BannerOptionFilter(String bannerViewId){
			this.bannerViewId = bannerViewId;
		}

		@Override
		public boolean isAvailable(NotificationData notice) {
			boolean rtn = true;
		      
			// only banner2 passes, and only when the view id is unset or matches
			if( notice.getType() != NotificationType.banner2 ||
				(bannerViewId != null && bannerViewId.length() != 0 && 
				(! bannerViewId.equalsIgnoreCase(notice.getBannerViewId()))) ){
				rtn = false;
			}
			
			if(rtn == false){
				NotificationUtil.log.debug("filtered by BannerOptionFilter. id:" + notice.getId() + 
						" type:" + notice.getType() + 
						" title:" + notice.getTitle() +
						" noticeViewId : " + notice.getBannerViewId());
			}
			
			return rtn;
		}

	}
	
	/**
	 * Passes immediately notices plus every maintenance and forceupdate notice.
	 */
	public static class ImmediatelyFilter implements AdditionalPopupNoticeFilter{

		@Override
		public boolean isAvailable(NotificationData notice) {
			boolean rtn = true;
			
			NotificationType type = notice.getType();
			if( ! ( notice.isImmediately() ||
					type == NotificationType.maintenance ||
					type == NotificationType.forceupdate) ){
				rtn = false;
			}

			if(rtn == false){
				NotificationUtil.log.debug("filtered by ImmediatelyFilter. id:" + notice.getId() + 
						" type:" + notice.getType() + 
						" title:" + notice.getTitle());
			}
			
			
			return rtn;
		}

	}
	
	/**
	 * A null typeList passes every notice, while an empty list rejects every notice.
	 */
	public static class ShowingOptionFilter implements AdditionalPopupNoticeFilter{
		
		public List<NotificationType> typeList = null;
		
		public ShowingOptionFilter(List<NotificationType> typeList){
			this.typeList = typeList;
		}

		@Override
		public boolean isAvailable(NotificationData notice) {
			boolean rtn = true;
			
			if( typeList != null &&
				! typeList.contains( notice.getType())  ){
				rtn = false;
			}

			if(rtn == false){
				NotificationUtil.log.debug("filtered by ShowingOptionFilter. id:" + notice.getId() + 
						" type:" + notice.getType() + 
						" title:" + notice.getTitle());
			}
			
			return rtn;
		}

	}
	
	/**
	 * Chooses whether isValidDate checks the open bound as well as the close bound.
	 */
	public enum ValidDateOption {
		UNDER_CLOSE, BETWEEN_OPEN_CLOSE
	}

}
