/*
 * Static entry point for notices: it starts or stops the polling thread, launches NotificationTask
 * runs for user requests and for polling, records how a shown notice was answered, and returns
 * filtered banners. It also holds the single notice Activity and a running flag, which
 * NotificationTask checks and sets so the notice screen is started only once while the flag stays
 * set.
 */
package jp.quatenex.common.android.notice.notification;

import android.app.Activity;

import java.util.List;

import jp.quatenex.common.android.notice.AldaVanCallback;
import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.handler.NoticeJsonHandler;
import jp.quatenex.common.android.notice.handler.NotificationDataParser;
import jp.quatenex.common.android.notice.model.NoticeOption;
import jp.quatenex.common.android.notice.model.NotificationReadResult;
import jp.quatenex.common.android.notice.notification.control.NotificationDataManager;
import jp.quatenex.common.android.notice.notification.db.NotificationPrefDBHelper;
import jp.quatenex.common.android.notice.notification.db.NotificationPrefDBHelper.NoticePrefData;
import jp.quatenex.common.android.notice.notification.model.NotificationData;
import jp.quatenex.common.android.notice.notification.model.UnifiedNotices;
import jp.quatenex.common.android.notice.notification.util.NotificationUtil;
import jp.quatenex.common.android.notice.notification.util.NotificationUtil.BannerOptionFilter;
import jp.quatenex.common.android.notice.notification.util.NotificationUtil.ValidDateOption;

import org.json.JSONException;

public final class NotificationManager {
		
	//NotificationActivity 고유하게 유지한다. 
	static public Activity getNotificationInstance(){
		return sInstance;
	}

	static public void setNotificationInstance(Activity instance){
		sInstance = instance;
	}
	
	static protected boolean isRunning(){
		return sIsRunning;
	}
	
	static protected void setRunning(boolean running){
		sIsRunning = running;
	}
	
	private static Activity sInstance = null;
	/**
	 * Set true by NotificationTask.startShowingActivity when it launches the notice screen.
	 */
	private static boolean sIsRunning = false;
	
// ==================================Public method==================================
	/**
	 * Notice Polling Loop를 돈다.
	 */
	public static void checkPolling(){
		// A Thread object can be started only once, so isAlive guards start. The flag is set
		// before start so the loop in run sees true on its first check, and also when the thread
		// is still alive, so a loop that was told to stop keeps polling.
		NotificationCheckLoopThread instance =NotificationCheckLoopThread.getInstance();
		if(NotificationConfig.isPolling()){
			NotificationCheckLoopThread.getAtomicIsRunningObject().set(true);
			if(!instance.isAlive()){
				instance.init();
				instance.start();
			}
		}else{
			// Clearing the flag does not interrupt the wait: the thread still posts one more poll
			// after its current wait ends, then leaves its loop.
			NotificationCheckLoopThread.getAtomicIsRunningObject().set(false);
		}
	}
	
	/**
	 * 사용자가 직접 실행할 수 있는 공지 팝업 및 공지사항 리스트를 받아오는 Method.
	 * @param option
	 * @param callback
	 */
	
	public static void executeNotices(boolean showNotification, boolean forceGetFromNetwork, NoticeOption option, AldaVanCallback<UnifiedNotices> callback){
		// SHOW delivers the result to the callback and also tries to open the notice screen; GET
		// only delivers it to the callback.
		NOTI_REQ type = showNotification ? NOTI_REQ.SHOW : NOTI_REQ.GET;
		NotificationTask noticeTask = new NotificationTask(type, forceGetFromNetwork, option, callback);
		noticeTask.executeParallel();
	}
	/**
	 * LOOP를 돌며 공지 팝업 创建을 요청할 Method.
	 * 내부적으로 AsyncTask를 상속 구현한 Task를 만들어낸다
	 */
	public static void executePolling(){
		// Always goes to the network and passes no callback, so onPostExecute only takes the
		// display branch for POLLING.
		new NotificationTask(NOTI_REQ.POLLING, true , new NoticeOption(), null).executeParallel();
	}
	
	public enum NOTI_REQ {
		SHOW, GET, POLLING;
	}
	
	public static void syncNoticeWithServer(){
		new NotificationTask(NOTI_REQ.POLLING, true , new NoticeOption(), null).executeParallel();
	}
	
	/**
	 * 읽은 공지의 반복 표시 여부를 기록한다.
	 * @param nid
	 * @param checkRule
	 */	
	
	public static void notifyReadNotification(long nid, NotificationReadResult checkRule) {
		NotificationPrefDBHelper helper = new NotificationPrefDBHelper(AldaVanConfig.getContext());
		// When no stored record exists for nid, nothing is recorded and the last list is left
		// unchanged.
		NoticePrefData noticePrefData = helper.select(nid);
		
		if(noticePrefData != null){
			NoticeJsonHandler<NotificationData> datajson = new NoticeJsonHandler<NotificationData>(new NotificationDataParser());
			try {
				NotificationData noti = datajson.fromJson(noticePrefData.notiJsonData);
	
				boolean isRepeat = false;
				// LATER forces the notice to repeat and DONT_SHOW_AGAIN forces it not to; any
				// other result falls back to the repeat setting in the notice's stored JSON.
				if(checkRule == NotificationReadResult.LATER){
					isRepeat = true;
				}else if(checkRule == NotificationReadResult.DONT_SHOW_AGAIN){
					isRepeat = false;
				}else{
					isRepeat = noti.isRepeat();
				}
				
				NotificationUtil.notifytReadNotification(nid, isRepeat);
				// List.remove matches by equals, so this removes an entry only if the freshly
				// parsed copy compares equal to the one held in the last list.
				NotificationDataManager.getLastNoticeList().remove(noti);
			} catch (JSONException e) {}
		}
	}
	
	/**
	 * 공지사항 배너 정보를 취득한다
	 * @param progressType
	 */
	public static List<NotificationData> getBanners(String progressType){
		// Images are requested for the whole stored list before BannerOptionFilter narrows it for
		// progressType.
		List<NotificationData> datas = NotificationDataManager.getBannerNotificationListInDB(true);
		
		NotificationDataManager.downloadBannerImage(datas);
		
		datas = NotificationUtil.filterNoticeList(  datas, new BannerOptionFilter(progressType));
		return datas;
	}
	
	public static boolean isValidNotificationDate(NotificationData n){
		return NotificationUtil.isValidDate(n.getOpen(),n.getClose(),ValidDateOption.BETWEEN_OPEN_CLOSE);
	}

}
