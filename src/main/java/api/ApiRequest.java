/*
 * Runs one HTTP call through HttpRequest and turns the outcome into a NoticeResult holding either
 * a parsed value of type T or an ErrorInfo. Callers set a ResponseParser with setParser and then
 * call requestData. requestData checks the configured locale and device values, builds fresh
 * parameters and a new HttpRequest on each attempt, and repeats only on IOExceptions that the
 * retry handler accepts. The protected add* helpers write board timestamps, new-term counts,
 * category timestamps, the debug flag and configured extras into a Params object. Of these,
 * requestData itself only uses the debug flag and extras, through addCommonParams.
 */
package api;

import android.util.Log;

import app.board.DocumentCache;
import app.galvonor.AppInfo;
import app.galvonor.NoticePrefs;

import common.HeaderSet;
import common.HttpRequest;
import common.Logger;
import common.Params;
import jp.quatenex.common.android.notice.commons.StringUtils;

import parser.ErrorResponseParser;
import parser.ResponseParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;

import model.ErrorInfo;
import model.ErrorResponse;
import model.NoticeResult;

import aldavan.AldaVanConfig;

import org.json.JSONException;

public class ApiRequest<T> {

	protected final Logger logger = new Logger("LAN-AldaVanGetter");
	private ResponseParser<T> parser;
	/**
	 * Counts retries the handler has accepted. It lives on the instance and requestData never
	 * resets it, so a reused instance starts later calls from the earlier count.
	 */
	private int retryCount = 0;
	/**
	 * Shared by all instances to read the body of non-2xx responses.
	 */
	private static ResponseParser<ErrorResponse> errorParser = new ResponseParser<ErrorResponse>(new ErrorResponseParser());

	/**
	 * Each pass sets breakWhile to true at the start, and only an accepted retry sets it to false,
	 * so every other outcome ends the loop after one pass. If no parser was set, the success
	 * branch throws and the result carries UNKNOWN_ERROR.
	 */
	public NoticeResult<T> requestData(String url) {
		logger.info("getData url : " + url);
		NoticeResult<T> requset = new NoticeResult<T>();

		boolean breakWhile = false;

		// A failed check returns before any network work, with ILLEGAL_PARAMETER and no result.
		if (!isValidParams()) {
			return new NoticeResult<T>(new ErrorInfo(
					ErrorInfo.ErrorCode.ILLEGAL_PARAMETER));
		}

		do {
			long time = System.currentTimeMillis();

			breakWhile = true;
			logger.info("getData while start breakWhile: " + breakWhile);
			logger.info("getData while start retryCount: " + retryCount);
			// A new HttpRequest, header set and Params are built on every pass, so a retry
			// recomputes the User-Agent and the parameters over a fresh request object.
			HttpRequest getter = new HttpRequest(ApiHelper.getUserAgent());
			getter.setHeaders(new HeaderSet());

			Params params = new Params(10);
			addCommonParams(params);

			try {
				InputStream response = getter.execute(url,
						params);
				int returnCode = getter.getResponseCode();
				logger.info("getData return code:" + returnCode);

				// Accepts 200 through 299 only; any code below 200, or 300 and above, takes the
				// error-body branch.
				if ((HttpURLConnection.HTTP_OK <= returnCode)
						&& (returnCode < HttpURLConnection.HTTP_MULT_CHOICE)) {
					T responseData = parser.parse(response);
					if (responseData != null) {
						requset.setResult(responseData);
						breakWhile = true;
					} else {
						requset.setError(new ErrorInfo(ErrorInfo.ErrorCode.SERVER_ERROR, "api responseData null"));
						breakWhile = true;
					}
				} else {
					// The body is read with the shared errorParser, and its message is wrapped as
					// SERVER_ERROR.
					ErrorResponse errorResponse = errorParser.parse(response);
					requset.setError(new ErrorInfo(ErrorInfo.ErrorCode.SERVER_ERROR, errorResponse.getMessage()));
					breakWhile = true;
				}
			} catch (IOException e) {
				logger.error("IOException", e);
				// A retry happens only when tracking is enabled, a retry handler exists, and the
				// handler approves this exception at the current retryCount. If any of these
				// fails, the result is NETWORK_ERROR.
				if (!AldaVanConfig.isTrackingEnabled()
						|| getter.getRetryHandler() == null || !getter.getRetryHandler()
						.shouldRetry(e, retryCount)) {
					requset.setError(new ErrorInfo(ErrorInfo.ErrorCode.NETWORK_ERROR, e));
					breakWhile = true;
				} else {
					breakWhile = false;
					retryCount = retryCount + 1;
				}
			} catch (JSONException e) {
				logger.error("JSONException", e);
				requset.setError(new ErrorInfo(ErrorInfo.ErrorCode.SERVER_ERROR, e));
				breakWhile = true;
			} catch (Exception e) {
				logger.error("Exception", e);
				requset.setError(new ErrorInfo(ErrorInfo.ErrorCode.UNKNOWN_ERROR, e));
				breakWhile = true;
			} finally {
				// Close runs after every pass, including retried ones; a failure here is only
				// logged and leaves the result as it was.
				try {
					getter.close();
				} catch (Exception e) {
					Log.e("error", "getData e:" + e);
				}
			}

			logger.info("getData while end breakWhile: " + breakWhile);
			logger.info("getData while end time: "
					+ (System.currentTimeMillis() - time));
		} while (!breakWhile);

		return requset;
	}

	/**
	 * Checks run in this order and stop at the first empty value: language, country, app version,
	 * platform version, device, app store.
	 */
	protected boolean isValidParams() {
		if (StringUtils.isEmpty(AldaVanConfig.getLanguage())) {
			logger.info("isValidParams language");
			return false;
		}

		if (StringUtils.isEmpty(AldaVanConfig.getCountry())) {
			logger.info("isValidParams country");
			return false;
		}

		if (StringUtils.isEmpty(AppInfo.getAppVersion())) {
			logger.info("isValidParams appVer");
			return false;
		}

		if (StringUtils.isEmpty(AppInfo.getPlatformVersion())) {
			logger.info("isValidParams platformVer");
			return false;
		}

		if (StringUtils.isEmpty(AppInfo.getDevice())) {
			logger.info("isValidParams device");
			return false;
		}

		if (StringUtils.isEmpty(AldaVanConfig.getAppStore())) {
			logger.info("isValidParams marketCode");
			return false;
		}

		return true;
	}

	/**
	 * Adds the debug flag first and then the configured extras.
	 */
	protected void addCommonParams(Params params) {
		addNewlyParam(params);
		addExtraParams(params);
	}

	/**
	 * 指定された掲示板タイプの最終APIリクエスト時刻を追加する
	 * 
	 * @param params
	 *            each query parameter
	 * @param boardId
	 *            掲示板のタイプ
	 */
	protected void addBoardTimestamp(Params params, String boardId) {
		// Passing a null displayName makes the key default to "timestamp".
		addTimestampParam(params, boardId, null);
	}

	/**
	 * 指定された掲示板の更新されている文章の件数を追加する
	 * 
	 * @param params
	 *            each query parameter
	 * @param boardId
	 *            掲示板のタイプ
	 * @param displayName
	 *            表示名(nullの場合は newTerm )
	 */
	protected void addNewTermParam(Params params, String boardId,
			String displayName) {
		// The cached newTermCount is sent only when positive: for example, 3 becomes newTerm=3 and
		// 0 adds nothing. A non-null displayName replaces the key.
		int terms = DocumentCache.getDocument(boardId).newTermCount;
		if (terms > 0) {
			params.put((displayName == null) ? "newTerm" : displayName, ""
					+ terms);
		}
	}

	/**
	 * 指定された掲示板の更新されている文章の件数を追加する
	 * 
	 * @param params
	 *            each query parameter
	 * @param boardId
	 *            掲示板のタイプ
	 */
	protected void addNewTerm(Params params, String boardId) {
		addNewTermParam(params, boardId, null);
	}

	protected void addTimestampParam(Params params, String boardId,
			String displayName) {
		// Reads the time stored under board_request_timestamp_<boardId>. The default 0 means
		// nothing stored, and in that case no parameter is added.
		long timestamp = NoticePrefs.getLong2("board_request_timestamp_" 
				+ boardId, 0L);
		if (timestamp != 0) {
			params.put((displayName == null) ? "timestamp" : displayName, ""
					+ timestamp);
		}
	}

	protected void addNewlyParam(Params params) {
		if (AldaVanConfig.isDebug()) {
			params.put("isNewly", "true");
		}
	}

	protected void addExtraParams(Params params) {
		// Every entry of the configured extras map is copied into params; a null map adds nothing.
		Map<String, String> extraParams = AldaVanConfig.getExtras();
		if (extraParams != null) {
			for (String key : extraParams.keySet()) {
				params.put(key, extraParams.get(key));
			}
		}
	}

	public void setParser(ResponseParser<T> parser) {
		this.parser = parser;
	}

	protected void addLgCategoryParams(Params params,ArrayList<String> lgCategorys) {
		// Builds one entry per non-empty category as name_timestamp|, leaving out _timestamp when
		// the stored value is negative. For example, categories a (timestamp 100), "" and b
		// (timestamp -1) give "a_100|b|", trailing bar included. Nothing is put when every entry
		// is empty.
		if ((lgCategorys != null) && (lgCategorys.size() > 0)) {
			StringBuilder lgCatArr = new StringBuilder();
			int size = lgCategorys.size();
			boolean isAdd = false;
			for (int i = 0; i < size; i++){
				String lgCategory = lgCategorys.get(i);
				if(!StringUtils.isEmpty(lgCategory)){
					lgCatArr.append(lgCategory);
					long boardRequestTimestamp = NoticePrefs.getBoardRequestTimestamp(lgCategory);
					if (boardRequestTimestamp >= 0) {
						lgCatArr.append("_");
						lgCatArr.append(boardRequestTimestamp);
					}
					lgCatArr.append("|");
					isAdd = true;
				}
			}

			if(isAdd){
				params.put("lgNoticeCategoryAndTimestamp",
						lgCatArr.toString());
				// The built string is logged only when the config reports itself configured.
				if(AldaVanConfig.isConfigured()){
					logger.info("setLgCategoryParameters "+lgCatArr.toString());
				}
			}
		} else {
			logger.info("lgCategorys not exits");
		}
	}
}
