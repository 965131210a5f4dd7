/*
 * Builds the developer payload string sent with a Google purchase and parses it back. makePayload
 * writes the user id, order id, confirm url, IAB version and consume flag into one JSON object,
 * and separatePayload reads that JSON into a DeveloperPayload. Both methods depend on the key
 * constants below, so renaming a key breaks payloads that were already written.
 */
package jp.quatenex.common.android.billing.google.util;

import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.google.GoogleConfig;
import jp.quatenex.common.android.billing.google.model.DeveloperPayload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payload 생성, 분리
 *
 */
public class PayloadUtil {

	private static final String PAYLOAD_URL = "url";
	private static final String PAYLOAD_ORDERID = "orderId";
	private static final String PAYLOAD_USERID = "userId";
	private static final String PAYLOAD_IAB_VERSION = "iabVer";
	private static final String PAYLOAD_CONSUME = "consume";
	private static final String PAYLOAD_API_VERSION = "ver";
	/**
	 * makePayload writes this under "ver", but separatePayload never reads it back.
	 */
	private static final int PAYLOAD_VERSION = 2;

	private static BillingLog log = new BillingLog("billing_plugin_google");

	/**
	 * developerPayload 생성
	 */
	public static String makePayload(String mappingUserid, String orderId, String url, String iabVersion, boolean consume) {
		// A null argument removes its key instead of storing JSON null, so separatePayload later
		// fails on a missing userId, orderId or url.
		JSONObject json = new JSONObject();
		try {
			json.put(PAYLOAD_API_VERSION, PAYLOAD_VERSION);
			json.put(PAYLOAD_USERID, mappingUserid);
			json.put(PAYLOAD_ORDERID, orderId);
			json.put(PAYLOAD_URL, url);
			json.put(PAYLOAD_IAB_VERSION, iabVersion);
			json.put(PAYLOAD_CONSUME, consume);

		} catch (JSONException e) {
			log.error("makePayload JSONException");
		}
		// For ("u1", "o1", "u", "3", true) this returns an object with ver 2, userId "u1", orderId
		// "o1", url "u", iabVer "3" and consume true.
		return json.toString();
	}

	/**
	 * developerPayload 분리
	 * @param payload jsonStr 
	 */
	public static DeveloperPayload separatePayload(String payload) {
		DeveloperPayload developerPayload = new DeveloperPayload();
		try {
			// If a required key is missing, getString throws and the catch logs it; the caller
			// still gets the object with any fields set before the failure.
			JSONObject jsonObject = new JSONObject(payload);
			developerPayload.userId = jsonObject.getString(PAYLOAD_USERID);
			developerPayload.nhnOrderId = jsonObject.getString(PAYLOAD_ORDERID);
			developerPayload.confirmUrl = jsonObject.getString(PAYLOAD_URL);
			developerPayload.confirmUrl = jsonObject.getString(PAYLOAD_URL);
			//옵셔널
			developerPayload.iabVersion = jsonObject.optString(PAYLOAD_IAB_VERSION, "2");
			// Payloads without these keys get iabVersion "2" and the configured default consume
			// flag.
			developerPayload.consumable = jsonObject.optBoolean(PAYLOAD_CONSUME, GoogleConfig.defaultConsumeByGetPurchases);

			return developerPayload;
		} catch (JSONException e) {
			log.debug("payload : " + payload);
			log.error("separatePayload JSONException");
		}
		return developerPayload;
	}
	
}
