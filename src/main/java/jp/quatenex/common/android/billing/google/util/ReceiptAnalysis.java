/*
 * Reads a purchase-result JSON string. getNonce pulls its numeric "nonce", and getRestoreProducts
 * turns each entry of its "orders" array into a RestoreProduct with productId, purchaseState and
 * status 0. Both methods log parse errors and return defaults instead of throwing.
 */
package jp.quatenex.common.android.billing.google.util;

import java.util.ArrayList;

import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.restore.model.RestoreProduct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * google 영수증 분석
 *
 */
public class ReceiptAnalysis {

	private static BillingLog log = new BillingLog("billing_plugin_google");
	
	/**
	 * purchaseResult를 Json구조로 분석후 nonce를 반환한다.
	 * @param purchaseResult
	 * @return nonce
	 */
	public static long getNonce(String purchaseResult) {
		long nonce = 0;
		try {
			JSONObject jsonObject = new JSONObject(purchaseResult);
			// optLong gives 0 when the key is absent, and a parse failure also leaves 0, so
			// callers cannot tell a missing nonce from a zero one.
			nonce = jsonObject.optLong("nonce");
			
		} catch (JSONException e) {
			log.error("getNonce JSONException", e);
		}
		return nonce;
	}
	
	/**
	 * purchaseResult를 Json구조로 분석후 RestoreProduct 목록을 반환한다.
	 * @param purchaseResult
	 * @return RestoreProduct 목록
	 */
	public static ArrayList<RestoreProduct> getRestoreProducts(String purchaseResult) {
		log.debug("receiptToRestoreProducts");
		
		ArrayList<RestoreProduct> products = new ArrayList<RestoreProduct>();
		
		if (purchaseResult != null) {
			
			JSONArray orderList = null;
			int orderListLength = 0;
			try {
				JSONObject jsonObject = new JSONObject(purchaseResult);
				// A missing or non-array "orders" leaves the length at 0, so the method returns an
				// empty list.
				orderList = jsonObject.optJSONArray("orders");
				
				if (orderList != null) {
					orderListLength = orderList.length();
				}
			} catch (JSONException e) {
				log.error("verifyPurchase JSONException1", e);
				return products;
			}

			for (int i = 0; i < orderListLength; i++) {
				try {
					JSONObject order = orderList.getJSONObject(i);
					
					RestoreProduct product = new RestoreProduct();
					product.status = 0;
					product.purchaseState = order.getInt("purchaseState");
					product.productId = order.getString("productId");
					products.add(product);
				} catch (JSONException e) {
					log.error("JSON exception: ", e);
					// A bad entry stops the loop, but products parsed before it are still
					// returned; a failure at index 2 returns two products.
					return products;
				}
			}
		} else {
			log.error("signedData is null");
		}
		return products;
	}

}
