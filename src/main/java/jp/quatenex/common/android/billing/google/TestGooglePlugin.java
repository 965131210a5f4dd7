/*
 * Static helpers for manual testing that reach the registered Google plugin through PG.GOOGLE and
 * drive it directly. They start a purchase, consume every item the user currently owns, or wipe
 * the local database of pending purchase records. Beyond debug logging, nothing here reports a
 * result back to the caller.
 */
package jp.quatenex.common.android.billing.google;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import jp.quatenex.common.android.billing.PG;
import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.google.db.BillingDBHelper;
import jp.quatenex.common.android.billing.google.iab3.GetPurchaseResult;
import jp.quatenex.common.android.billing.google.iab3.IabHelper;
import jp.quatenex.common.android.billing.google.iab3.Purchase;

public class TestGooglePlugin {
    
    private static BillingLog log = new BillingLog(GoogleConsts.TAG);
  
    /**
     * テスト用の関数を実装
     */
    
    public static void v3Purchase(Activity activity, String productId, int requestCode, IabHelper.OnIabPurchaseFinishedListener listener, String packageName) {
        BillingManagerGooglePlugin plugin = (BillingManagerGooglePlugin) PG.GOOGLE.getPlugin();
        plugin.v3Purchase(activity, productId, requestCode, listener, packageName);
    }
    
    public static void getPurchasesAndConsume() {
        log.debug("getPurchasesAndConsume start");
        BillingManagerGooglePlugin plugin = (BillingManagerGooglePlugin) PG.GOOGLE.getPlugin();
        GetPurchaseResult result = plugin.getPurchases();
        if(result != null && result.isSuccessed()) {
            ArrayList<Purchase> list = (ArrayList<Purchase>) result.getPurchaseList();
            if(list == null || list.size() == 0) {
                log.debug("getPurchasesAndConsume list 0");
                return;
            }
            // Consumes every returned purchase by its SKU and token and ignores each consume
            // result, so an item that fails to consume is only retried on a later call.
            for(Purchase purcahce : list) {
                plugin.consumePurchase(purcahce.getSku(), purcahce.getToken());
            }
            
        } else {
            log.debug("getPurchasesAndConsume result fail");
        }
    }
    
    public static void clearLogData(Context context) {
        // 全てのDBデータを削除する
        BillingDBHelper helper = new BillingDBHelper(context);
        // Drops the whole table rather than only old rows, so any record still waiting for confirm
        // or consume is no longer retried by FailLogRestoreAsyncTask.
        helper.deleteTable();
    }

}
