/*
 * Restores a user's Google Play purchases. It asks the Google plugin for the items the user owns
 * and hands their receipts to the inherited confirmRestore flow. Each branch ends in exactly one
 * call to onFail, onSuccess or confirmRestore, and then returns.
 */
package jp.quatenex.common.android.billing.google;

import java.util.ArrayList;

import jp.quatenex.common.android.billing.PG;
import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.google.iab3.GetPurchaseResult;
import jp.quatenex.common.android.billing.google.iab3.Purchase;
import jp.quatenex.common.android.billing.restore.RestoreAction;
import jp.quatenex.common.android.billing.restore.model.RestoreReceipt;

public class RestoreActionGoogleV3 extends RestoreAction {
      
    private static BillingLog log = new BillingLog(GoogleConsts.TAG);
    
	@Override
	protected void onStartRestore() {
        BillingManagerGooglePlugin plugin = (BillingManagerGooglePlugin) PG.GOOGLE.getPlugin();
        if(plugin == null) {
            // 失敗コールバックを返す
            onFail(1, 1, "plugin_is_null");
            return;
        }
        // Any nonzero value from isV3BillingSupported counts as unsupported, so the restore stops
        // before getPurchases is tried.
        int supportedResult = plugin.isV3BillingSupported();
        if(supportedResult != 0) {
            // 失敗コールバックを返す
            onFail(1, 1, "billing_supported_fail");
            return;
        }

		GetPurchaseResult result = plugin.getPurchases();
		if(result != null && result.isSuccessed()) {
			ArrayList<Purchase> list = (ArrayList<Purchase>) result.getPurchaseList();
			// Owning nothing counts as a success, not a failure: the caller gets an empty list
			// together with its returnParam.
			if(list == null || list.size() == 0) {
				log.debug("onStartRestore list 0");
	            onSuccess(new ArrayList<>(), restoreRequest.returnParam);
				return;
			}
	        RestoreReceipt restoreReceipt = new RestoreReceipt("3");
	        // Each owned purchase adds its raw JSON and its signature as a pair, so the receipt
	        // holds one entry per purchase, in list order.
	        for(Purchase purcahce : list) {
	            restoreReceipt.addReceiptInfo(purcahce.getOriginalJson(), purcahce.getSignature());
	        }
	        confirmRestore(restoreReceipt);
			
		} else {
			log.debug("onStartRestore getPurchases result fail");
			// 失敗コールバックを返す
			onFail(3, 1, "getPurchases_fail");
		}
	}
	

	@Override
	protected void onPostRestore() {
	}
	
}
