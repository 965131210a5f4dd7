/*
 * Background task behind every notice request. doInBackground either rebuilds the result from
 * local storage and preferences, or calls the unified API, saves what it returns, merges server
 * notices into the local store and falls back to stored board counts and app info when the server
 * omits them. onPostExecute then gives the result to the caller's callback for SHOW and GET. For
 * SHOW and POLLING it saves the list and tries to open the notice activity, telling the app's
 * listener when nothing was shown.
 */
package jp.quatenex.common.android.notice.notification;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.common.android.notice.AbstractAldaVanListener;
import jp.quatenex.common.android.notice.AldaVanCallback;
import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.api.ApiHelper;
import jp.quatenex.common.android.notice.appinfo.dto.AppInfoData;
import jp.quatenex.common.android.notice.board.model.BoardNewCount;
import jp.quatenex.common.android.notice.commons.CustomAsyncTask;
import jp.quatenex.common.android.notice.commons.LogObject;
import jp.quatenex.common.android.notice.handler.NoticeJsonHandler;
import jp.quatenex.common.android.notice.handler.UnifiedNoticesDataParser;
import jp.quatenex.common.android.notice.model.NoticeApiResultPack;
import jp.quatenex.common.android.notice.model.NoticeCallbackResult;
import jp.quatenex.common.android.notice.model.NoticeErrorDto;
import jp.quatenex.common.android.notice.model.NoticeException;
import jp.quatenex.common.android.notice.model.NoticeOption;
import jp.quatenex.common.android.notice.notification.NotificationManager.NOTI_REQ;
import jp.quatenex.common.android.notice.notification.control.NotificationDataManager;
import jp.quatenex.common.android.notice.notification.control.UnifiedDataGetter;
import jp.quatenex.common.android.notice.notification.model.NotificationData;
import jp.quatenex.common.android.notice.notification.model.NotificationList;
import jp.quatenex.common.android.notice.notification.model.UnifiedNotices;
import jp.quatenex.common.android.notice.notification.model.UnifiedNoticesData;
import jp.quatenex.common.android.notice.util.NoticePreference;
import jp.quatenex.common.android.notice.util.NoticeUtils;

public class NotificationTask extends CustomAsyncTask<Void, Void, NoticeCallbackResult<UnifiedNotices>> {

	AldaVanCallback<UnifiedNotices> callback;
	NoticeOption option;
	NOTI_REQ reqType;
	/**
	 * Comes from forceGetFromNetwork; false means the result is built only from data already on
	 * the device.
	 */
	boolean remoteCall;
	
	/**
	 * Sent as the API parameter and used as the key for stored board new-counts.
	 */
	final String category = "notice";
	
	public NotificationTask(NOTI_REQ reqType, boolean forceGetFromNetwork, NoticeOption option, AldaVanCallback<UnifiedNotices> callback) {
		this.reqType = reqType;
		this.remoteCall = forceGetFromNetwork;
		this.callback = callback;
		this.option = option;
	}
	
	/**
	 * Used only by the local path. Each of the three parts gets its own result flag, and a missing
	 * part gets a NO_DATA error for that part alone; the result is always built from the data
	 * object, even when all three are missing.
	 */
	private NoticeCallbackResult<UnifiedNotices> makeCallbackResult(NotificationList notifications,
			BoardNewCount newCount, AppInfoData appInfo) {
		UnifiedNotices untifiedData = new UnifiedNotices();
		
		// A list object whose inner notices list is null also counts as a failure.
		if (notifications != null && notifications.getNotifications() != null) {
			untifiedData.notificationResult = true; // 成功
			untifiedData.notifications = notifications;
			
		} else {
			untifiedData.notificationResult = false; // 失敗
			untifiedData.notificationError = new NoticeException(NoticeException.Type.NO_DATA, "notice empty");
		}
		
		if (newCount != null) {
			untifiedData.newCountResult = true;
			untifiedData.newCount = newCount;
			
		} else {
			untifiedData.newCountResult = false;
			untifiedData.newCountError = new NoticeException(NoticeException.Type.NO_DATA, "newCount empty");
		}
		
		if (appInfo != null) {
			untifiedData.appInfoResult = true;
			untifiedData.appInfo = appInfo;
			
		} else {
			untifiedData.appInfoResult = false;
			untifiedData.appInfoError = new NoticeException(NoticeException.Type.NO_DATA, "appInfo empty");
		}
		
		return new NoticeCallbackResult<UnifiedNotices>(untifiedData);
	}

	/**
	 * Returns false only when the app is not the running task or not the foreground package;
	 * otherwise it returns true, whether it launched the screen now or one was already marked
	 * running.
	 */
	private boolean startShowingActivity() {
		if (!NoticeUtils.isRunningTask() || !NoticeUtils.isForegroundPackage())
			return false;
		
		synchronized (this) {
			// While the flag stays set, later results only refresh the stored list through
			// setLastNoticeList in onPostExecute.
			if (!NotificationManager.isRunning()) {
				NotificationManager.setRunning(true);
				Intent intent = new Intent(AldaVanConfig.getContext(), NotificationConfig.getNotificationActivity());
				// Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a Context that
				// may not be an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AldaVanConfig.getContext().startActivity(intent);
				return true;

			} else {
				// すでに画面表示済み。公知データ更新は行う
				return true;
			}
		}
	}
	
	private static LogObject log = new LogObject("LAN-NotificationTask");
	@Override
	protected NoticeCallbackResult<UnifiedNotices> doInBackground(Void... params) {

		log.debug("NotificationTask remoteCall:"+remoteCall+" type:"+reqType.name());
		try {
			// Called only to see whether it throws: if it does, the task ends with an
			// ILLEGAL_PARAMETER result before touching storage or the network.
			AldaVanConfig.getContext();
		} catch (Exception e) {
			log.error("NotificationTask context is null");
			NoticeException exception = new NoticeException(NoticeException.Type.ILLEGAL_PARAMETER, "context is null");
			NoticeCallbackResult<UnifiedNotices> result = new NoticeCallbackResult<UnifiedNotices>(exception);
			
			return result;
		}
		
		if (!remoteCall) {
			// remote call しない場合は表示したいだけの可能性 => ファイルから取得
			
			List<NotificationData> noticeListInDB = new ArrayList<NotificationData>();
			// No server data exists on this path, so an empty list and revision 0 are merged, and
			// the notices come from whatever the merge returns from the local store.
			List<NotificationData> mergedList = NotificationDataManager.mergeToNotificationListInDB(noticeListInDB, 0);
			log.debug("mergedList count : "+mergedList.size());
			BoardNewCount newCount = NoticePreference.getValidPrefNewCount(category, false);
			AppInfoData appInfo = NoticePreference.getValidPrefAppInfo(false);
			boolean internal = NoticePreference.loadBoolean("white_list", false);
			
			// Both values default to 0 when never saved, so the local result carries the same
			// fields as the remote one.
			long serverTimeStamp = NoticePreference.loadLong("notice_server_timestamp", 0);
			long lastRv = NoticePreference.loadLong("notice_last_revision", 0);

			List<NotificationData> filteredList = NotificationDataManager.filterNoticeList(mergedList, this.option, this.reqType);
			log.debug("filteredList count : "+filteredList.size());
			
			NotificationList notifications = new NotificationList();
			notifications.setInternal(internal);
			notifications.setTimestamp(serverTimeStamp);
			notifications.setLastRv(lastRv);
			notifications.setCount(filteredList.size());
			notifications.setNotifications(filteredList);
			NoticeCallbackResult<UnifiedNotices> result = makeCallbackResult(notifications, newCount, appInfo);
			
			return result;
		}
		
		// remote call
		UnifiedNotices untifiedData = new UnifiedNotices();
		
		UnifiedDataGetter<UnifiedNoticesData> getter = new UnifiedDataGetter<UnifiedNoticesData>();
		getter.setJsonHandler(new NoticeJsonHandler<UnifiedNoticesData>(new UnifiedNoticesDataParser()));
		getter.setParams(category);
		NoticeApiResultPack<UnifiedNoticesData> dataPack = getter.getData(ApiHelper.getUnifiedApiUrl());
		
		// A failed pack ends the task with its error as the whole result, so none of the local
		// fallbacks below are used.
		if (dataPack.isFail()) {
			return new NoticeCallbackResult<UnifiedNotices>((dataPack).getError());
		}
		
		UnifiedNoticesData data = dataPack.getData();
		NotificationList notifications = data.notifications;
		BoardNewCount newCount = data.newCount;
		AppInfoData appInfo = data.appInfo;
		
		if (notifications != null) {
			log.debug("server notificationList count : "+notifications.getCount());
			NotificationDataManager.saveServerTimeStampAtPreference(notifications.getTimestamp()); // 先
			NotificationDataManager.saveClientTimeStampAtPreference(System.currentTimeMillis());
			NoticePreference.saveBoolean("white_list", notifications.isInternal());
			
			List<NotificationData> notificationListFromServer = notifications.getNotifications();
			// Server notices are merged into the local store using the server's last revision. The
			// filtered list then replaces the server list in the returned object, so the count
			// matches what callers receive.
			List<NotificationData> mergedList = NotificationDataManager.mergeToNotificationListInDB(notificationListFromServer, notifications.getLastRv());
			log.debug("mergedList count : "+mergedList.size());
			
			// Filtering depends on both the caller's option and the request type, so SHOW, GET and
			// POLLING can get different lists from the same merge.
			List<NotificationData> filteredList = NotificationDataManager.filterNoticeList(mergedList, this.option, this.reqType);
			log.debug("filteredList count : "+filteredList.size());
			
			notifications.setNotifications(filteredList);
			notifications.setCount(filteredList.size());
			
			untifiedData.notificationResult = true;
			untifiedData.notifications = notifications;
			
		} else {
			NoticeErrorDto noticeErrorDto = data.notificationError; 
			
			untifiedData.notificationResult = false;
			// The server's error code and message are joined with a space into a SERVER_ERROR.
			untifiedData.notificationError = new NoticeException(NoticeException.Type.SERVER_ERROR, noticeErrorDto.getErrorCode()+" "+noticeErrorDto.getErrorMessage());
		}

		// A count from the server overwrites the stored one. Without it, the last valid stored
		// count is returned instead, and newCount is marked as failed only when that is missing
		// too.
		if (newCount != null) {
			
			NoticePreference.updateBoardNewCount(category, newCount);
			
			untifiedData.newCountResult = true;
			untifiedData.newCount = newCount;
			log.debug("BoardNewCount "+newCount);
		} else {
			
			BoardNewCount localNewCount = NoticePreference.getValidPrefNewCount(category, false);
			
			if (localNewCount != null) {
				untifiedData.newCountResult = true;
				untifiedData.newCount = localNewCount;
				
			} else {
				untifiedData.newCountResult = false;
				untifiedData.newCountError = new NoticeException(NoticeException.Type.NO_DATA);
			}
			
			log.debug("BoardNewCount local data "+localNewCount);
		}
		
		// Same rule as newCount: server app info overwrites the stored copy, otherwise the stored
		// copy is used if valid.
		if (appInfo != null) {
			
			NoticePreference.updateAppInfo(appInfo);
			
			untifiedData.appInfoResult = true;
			untifiedData.appInfo = appInfo;
			log.debug("AppInfo "+appInfo);

		} else {
			
			AppInfoData localAppInfo = NoticePreference.getValidPrefAppInfo(false);
			
			if (localAppInfo != null) {
				untifiedData.appInfoResult = true;
				untifiedData.appInfo = localAppInfo;
				
			} else {
				untifiedData.appInfoResult = false;
				untifiedData.appInfoError = new NoticeException(NoticeException.Type.NO_DATA);
			}
			
			log.debug("AppInfo local data "+localAppInfo);
		}
		
		return new NoticeCallbackResult<UnifiedNotices>(untifiedData);
	}
	
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	protected void onPostExecute(NoticeCallbackResult<UnifiedNotices> result) {
		// Every finished task, even a failed one, ends the startup state.
		NotificationConfig.setStartup(false);
		
		// 古いバナーは消す
		NotificationDataManager.checkBannerImage();
		
		// POLLING never calls back and GET never opens the notice screen; SHOW does both, callback
		// first.
		if (reqType == NOTI_REQ.SHOW || reqType == NOTI_REQ.GET) {
			
			if (callback != null) {
				try {
					// Exceptions from the app's callback are logged here, so they cannot skip the
					// display step below.
					callback.onResult(result.isSuccess(), result);
				} catch (Exception e) {
					log.error("NotificationTask callback exception", e);
				}
			} else
				log.debug("callback null");
		}
		
		if (reqType == NOTI_REQ.SHOW || reqType == NOTI_REQ.POLLING) {
			
			// A failed result skips both display and the listener.
			if (result.isSuccess()) {
				
				boolean isEmpty = false;
				/**
				 * 通知データがなければ通常起動へ
				 */
				
				UnifiedNotices untifiedData = result.getData();
				if (untifiedData != null && untifiedData.notifications != null) {
					List<NotificationData> noticeList = untifiedData.notifications.getNotifications();
					
					// Stored even when empty, replacing the list from which notifyReadNotification
					// removes read notices.
					NotificationDataManager.setLastNoticeList(noticeList);

					// Example: three notices with the app in the foreground give isEmpty false;
					// with zero notices, isEmpty is false only when a notice screen is already
					// marked running.
					if (noticeList != null && noticeList.size() > 0) {
						// お知らせを表示しようとしたが、実際には結果画面に遷移しなかった場合に表示可
						isEmpty = !startShowingActivity();
						
					} else
						isEmpty = !NotificationManager.isRunning();
					
				} else {
					isEmpty = true;
				}
				
				AbstractAldaVanListener listener = AldaVanConfig.getListener();
				// The listener hears only when no notice screen was started now and none is marked
				// running.
				if (isEmpty && listener != null) {
					listener.onFinishShowNotifications();
				}
			}
		}
		
		super.onPostExecute(result);
	}

}
