/*
 * Loads notices on a background thread and hands them to the caller and the notice screen.
 * doInBackground either rebuilds the list from stored data when not remote, or fetches a combined
 * notice, new-count and app-info response, saving the parts it receives and falling back to stored
 * values for missing counts and app info. onPostExecute then calls the callback for SHOW and GET,
 * and for SHOW and POLLING puts the filtered notices into NoticeManager and opens the notice
 * activity when there are any. Each NoticeTask runs once through AsyncTask.execute, started from
 * NoticeNotifier.
 */
package app.notice;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import model.ErrorInfo;
import model.NoticeResult;
import api.FilterSettings;
import model.NewDocumentCount;
import android.os.AsyncTask;
import common.Logger;
import api.ApiHelper;
import notice.NoticeListData;
import notice.NoticeManager;
import jp.quatenex.common.android.notice.appinfo.dto.AppInfoData;
import model.Notice;

import model.NoticeList;
import notice.UnifiedNoticesData;
import app.notice.NoticeNotifier.Mode;
import parser.JsonResponseParser;
import parser.ResponseParser;
import aldavan.AppLinkHandler;
import aldavan.ResultCallback;
import aldavan.AldaVanConfig;
import app.galvonor.AppStateUtil;
import app.galvonor.NoticePrefs;

public class NoticeTask extends AsyncTask<Void, Void, NoticeResult<app.notice.NoticeResult>> {

	/**
	 * Key used both for the stored new-document count and for the request's notice state.
	 */
	final String category = "notice";

	ResultCallback<app.notice.NoticeResult> callback;
	ArrayList<String> excludedKeys;
	Mode mode;
	boolean remoteCall;
	FilterSettings filterSettings;

	private static Logger LOG = new Logger("LAN-NotificationTask");

	public NoticeTask(Mode type, boolean remote, FilterSettings settings, ResultCallback<app.notice.NoticeResult> callback) {
		this.mode = type;
		this.remoteCall = remote;
		this.callback = callback;
		this.filterSettings = settings;
	}

	//===============================================================================================================

	private NoticeResult<app.notice.NoticeResult> buildResult(NoticeList list, NewDocumentCount newCount, AppInfoData appInfo) {
		// Each of the three parts gets either its data with its flag set or a NO_DATA error, so
		// the result itself always succeeds; for example a list whose getNotices() is null still
		// yields hasNotices false.
		app.notice.NoticeResult data = new app.notice.NoticeResult();

		if (list != null && list.getNotices() != null) {
			data.hasNotices = true;
			data.notices = list;
		} else {
			data.hasNotices = false;
			data.noticeError = new ErrorInfo(ErrorInfo.ErrorCode.NO_DATA, "notice empty");
		}

		if (newCount != null) {
			data.hasNewCount = true;
			data.newCount = newCount;
		} else {
			data.hasNewCount = false;
			data.newCountError = new ErrorInfo(ErrorInfo.ErrorCode.NO_DATA, "newCount empty");
		}

		if (appInfo != null) {
			data.hasAppInfo = true;
			data.appInfo = appInfo;
		} else {
			data.hasAppInfo = false;
			data.fallbackError = new ErrorInfo(ErrorInfo.ErrorCode.NO_DATA, "appInfo empty");
		}

		return new NoticeResult<app.notice.NoticeResult>(data);
	}

	// opens the notice activity when the app is in front; true if it is or already was showing
	private boolean launchNoticeIfNeeded() {
		// Both the app-on-top and foreground checks must pass before anything is launched.
		if (!AppStateUtil.isAppOnTop()) {
			return false;
		}

		if (!AppStateUtil.isAppInForeground()) {
			return false;
		}
		synchronized (this) {
			if (NoticeNotifier.isShowing()) {
				return true;
			}
			// The showing flag is set before startActivity, so a later task that finds it set
			// returns true instead of starting a second activity.
			NoticeNotifier.setShowing(true);
			Intent mainIntent = new Intent(AldaVanConfig.requireContext(), NoticeConfig.getActivityClass());
			// Required because the activity is started from a context that is not itself an
			// activity.
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AldaVanConfig.requireContext().startActivity(mainIntent);
			return true;
		}
	}

	//===============================================================================================================
	@Override
	protected NoticeResult<app.notice.NoticeResult> doInBackground(Void... params) {
		LOG.info("NotificationTask remoteCall:" + remoteCall + " type:" + mode.name());

		try {
			// requireContext throws when no context is set; that is turned into an
			// ILLEGAL_PARAMETER error result instead of propagating.
			AldaVanConfig.requireContext();
		} catch (Exception e) {
			LOG.error("NotificationTask context is null");
			ErrorInfo error = new ErrorInfo(ErrorInfo.ErrorCode.ILLEGAL_PARAMETER, "context is null");
			return new NoticeResult<app.notice.NoticeResult>(error);
		}

		if (!remoteCall) {
			// No network request here: the list comes from mergeNotices with an empty input and
			// revision 0, and counts, app info and list metadata come from NoticePrefs.
			List<Notice> mergedList = NoticeManager.mergeNotices(new ArrayList<Notice>(), 0L);
			LOG.info("mergedList count : " + mergedList.size());
			NewDocumentCount newCount = NoticePrefs.getNewDocumentCount(category, false);
			AppInfoData appInfo = NoticePrefs.getAppInfo(false);

			NoticePrefs.loadNewCounts(excludedKeys, newCount, false);
			boolean whiteList = NoticePrefs.getBoolean2("white_list", false);
			long serverTimestamp = NoticePrefs.getLong2("notice_server_timestamp", 0L);
			long revision = NoticePrefs.getLong2("notice_last_revision", 0L);

			List<Notice> filteredList = NoticeManager.filterNotices(mergedList, filterSettings, mode);
			LOG.info("filteredList count : " + filteredList.size());
			NoticeList noticeList = new NoticeList();
			noticeList.setWhiteList(whiteList);
			noticeList.setServerTimestamp(serverTimestamp);
			noticeList.setRevision(revision);
			// The count is the filtered size, not any stored count.
			noticeList.setCount(filteredList.size());
			noticeList.setNotices(filteredList);

			return buildResult(noticeList, newCount, appInfo);
		}

		app.notice.NoticeResult data = new app.notice.NoticeResult();
		NoticeListData<UnifiedNoticesData> request = new NoticeListData<UnifiedNoticesData>();
		request.setParser(new ResponseParser<UnifiedNoticesData>(new JsonResponseParser()));
		request.setNoticeState(category, excludedKeys);
		// Request URL is the LAN host followed by "/v1/", the configured base URL and "/android".
		NoticeResult<UnifiedNoticesData> result = request.requestData(ApiHelper.getLanHost() + String.format("/v1/%s/android", AldaVanConfig.getBaseUrl()));

		if (result.isSuccess()) {
			UnifiedNoticesData noticeData = result.getData();
			NoticeList noticeList = noticeData.list;
			NewDocumentCount newCount = noticeData.newCount;
			AppInfoData appInfo = noticeData.appInfo;

			// With a server list, timestamps and the white-list flag are stored, the list is
			// merged using the server's revision and filtered, and its notices and count are
			// replaced in place by the filtered result.
			if (noticeList != null) {
				LOG.info("server notificationList count : " + noticeList.getCount());
				NoticeManager.setServerTimestamp(noticeList.getServerTimestamp());
				NoticeManager.setLocalTimestamp(System.currentTimeMillis());
				NoticePrefs.putBoolean("white_list", noticeList.isWhiteList());
				List<Notice> mergedList = NoticeManager.mergeNotices(noticeList.getNotices(), noticeList.getRevision());
				LOG.info("mergedList count : " + mergedList.size());
				List<Notice> filteredList = NoticeManager.filterNotices(mergedList, filterSettings, mode);
				LOG.info("filteredList count : " + filteredList.size());

				noticeList.setNotices(filteredList);
				noticeList.setCount(filteredList.size());
				data.hasNotices = true;
				data.notices = noticeList;
			} else {
				ErrorInfo serverError = noticeData.error;
				data.hasNotices = false;

				// The server's error object is expected here when the list is missing; its code
				// and message are folded into a SERVER_ERROR.
				data.noticeError = new ErrorInfo(ErrorInfo.ErrorCode.SERVER_ERROR, serverError.getCode() + " " + serverError.getMessage());
			}

			// A received count is saved; otherwise the stored count is used, and NO_DATA is
			// reported only when neither exists.
			if (newCount != null) {
				NoticePrefs.saveNewDocumentCount(category, newCount);
				NoticePrefs.saveNewCountItems(newCount);

				data.hasNewCount = true;
				data.newCount = newCount;

				LOG.info("BoardNewCount " + newCount);
			} else {
				NewDocumentCount local = NoticePrefs.getNewDocumentCount(category, false);
				if (local != null) {
					NoticePrefs.loadNewCounts(excludedKeys, local, false);
					data.hasNewCount = true;
					data.newCount = local;
				} else {
					data.hasNewCount = false;

					data.newCountError = new ErrorInfo(ErrorInfo.ErrorCode.NO_DATA);
				}
				LOG.info("BoardNewCount local data " + local);
			}

			// Same fallback as the count: received app info is saved, otherwise the stored copy is
			// used.
			if (appInfo != null) {
				NoticePrefs.saveAppInfo(appInfo);
				data.hasAppInfo = true;
				data.appInfo = appInfo;

				LOG.info("AppInfoData " + appInfo);
			} else {
				AppInfoData local = NoticePrefs.getAppInfo(false);
				if (local != null) {
					data.hasAppInfo = true;
					data.appInfo = local;
				} else {
					data.hasAppInfo = false;

					data.fallbackError = new ErrorInfo(ErrorInfo.ErrorCode.NO_DATA);
				}
				LOG.info("AppInfoData local data " + local);
			}

			NoticeManager.checkBannerImages();
			return new NoticeResult<app.notice.NoticeResult>(data);
		} else {
			// A failed request returns its own error with no fallback to stored notices.
			return new NoticeResult<app.notice.NoticeResult>(result.getError());
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(NoticeResult<app.notice.NoticeResult> result) {
		// Runs after every task, whatever the mode or outcome.
		NoticeConfig.setEnabled(false);

		// POLLING never reaches the callback.
		if (mode == Mode.SHOW || mode == Mode.GET) {

			if (callback != null) {
				try {
					// Callback exceptions are caught so the launch step below still runs.
					callback.onResult(result.isSuccess(), result);
				} catch (Exception e) {
					LOG.error("NotificationTask callback exception", e);
				}
			} else {
				LOG.info("callback null");
			}
		}

		// A failed result neither replaces the notice queue nor launches anything.
		if ((mode == Mode.SHOW || mode == Mode.POLLING) && result.isSuccess()) {
			// Stays false when the data or its list is null, which leads to the app link handler's
			// onStart below.
			boolean launched = false;

			app.notice.NoticeResult data = result.getData();
			if (data != null) {
				NoticeList noticeList = data.notices;
				if (noticeList != null) {
					List<Notice> noticeData = noticeList.getNotices();
					// The queue is replaced even by an empty list; then launched only reflects
					// whether the notice activity is already showing.
					NoticeManager.setNotices(noticeData);
					if (noticeData != null && noticeData.size() > 0) {
						launched = launchNoticeIfNeeded();
					} else {
						launched = NoticeNotifier.isShowing();
					}
				}
			}

			// the host app is told to go on when no notice screen is showing
			AppLinkHandler listener = AldaVanConfig.getOrCreateAppLinkListener();
			if (!launched && listener != null) {
				listener.onStart();
			}
		}

		super.onPostExecute(result);
	}

}
