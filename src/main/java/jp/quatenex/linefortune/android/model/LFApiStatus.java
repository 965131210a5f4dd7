/*
 * Holds the status block that comes with API responses, plus constants to compare it with. The
 * STATUS_ values are standard HTTP status codes and are compared against code. The ERROR_ values
 * are the finer-grained codes compared against error_code. message, error_title and error_message
 * carry the text that goes with the status.
 */
package jp.quatenex.linefortune.android.model;

public class LFApiStatus {
	
	public static final int STATUS_OK = 200;
	public static final int STATUS_PARAM_ERROR = 400;
	public static final int STATUS_AUTH_ERROR = 401;
	public static final int STATUS_FORBIDDEN = 403;
	public static final int STATUS_NOT_FOUND = 404;
	public static final int STATUS_COMMON_ERROR = 409;
	public static final int STATUS_MAINTENANCE = 503;
	public static final int STATUS_SERVER_ERROR = 500;
	
	// error_codes
	public static final int ERROR_NOT_FOUND = 10001;
	
	/**
	 * Error codes are grouped by leading digits: service errors start at 30000, item errors at
	 * 40000 and forum errors at 45100, with a few other areas below.
	 */
	public static final int ERROR_SERVICE_NOT_FOUND = 30000;
	public static final int ERROR_SERVICE_EXPIRED = 30001;
	public static final int ERROR_SERVICE_ARCHIVED = 30002;
	public static final int ERROR_SERVICE_FAVORITE_DUPLICATE = 30004;
	
	public static final int ERROR_ITEM_NOT_FOUND = 40000;
	public static final int ERROR_ITEM_EXPIRED = 40001;
	public static final int ERROR_ITEM_ARCHIVED = 40002;
	public static final int ERROR_ITEM_UNMATCH_PRICE = 40007;
	
	public static final int ERROR_FORUM_SERVICE_INACTIVE = 45100;
	public static final int ERROR_FORUM_SERVICE_RECEIVE_STATUS_OFFLINE = 45101;
	public static final int ERROR_FORUM_SERVICE_RECEIVE_STATUS_BUSY = 45102;
	public static final int ERROR_FORUM_SERVICE_CAPACITY_OVER = 45103;
	public static final int ERROR_FORUM_SERVICE_UNMATCH_PRICE = 45104;
	public static final int ERROR_FORUM_ENTRY_CANNOT_ENTRY = 45201;
	public static final int ERROR_FORUM_ENTRY_DELETED = 45300;
	public static final int ERROR_FORUM_ENTRY_CONTEXT_OVER_THRESHOLD = 45400;
	public static final int ERROR_FORUM_ENTRY_CONTEXT_OUTSIDE_TERM = 45401;
	public static final int ERROR_FORUM_ENTRY_CONTEXT_UNTARGET = 45402;
	
	public static final int ERROR_RECOMMENDATION_LIST_EXPIRED = 90000;
	public static final int ERROR_GROUP_NOT_APPROVED = 92000;
	public static final int ERROR_VALIDATION = 80000;
	
	
	// fields
	public int code;
	
	public String message;
	
	public String error_title;
	
	public String error_message;
	
	/**
	 * Compare this against the ERROR_ constants; the STATUS_ constants belong to code instead.
	 */
	public int error_code;

}
