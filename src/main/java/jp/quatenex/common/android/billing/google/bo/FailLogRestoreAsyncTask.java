/*
 * Retries, in the background, purchases that were saved to the local database before they
 * finished. Records at STEP_IAB_PURCHASE_COMPLETE are sent to the confirm API. A successful
 * confirm of a consumable item moves the record to STEP_NHN_CONFIRM_COMPLETE and consumes it with
 * Google at once, while records already at that later step are only consumed. A record is deleted
 * when its work completes, when its step is unknown, or when it fails and is older than
 * GoogleConfig.logDeleteTime; each failure is also reported through BillingManager.sendFailLog.
 * FailLogRestoreManager launches this task on a timer, and the task stops that timer once the
 * table is empty.
 */
package jp.quatenex.common.android.billing.google.bo;

import android.content.Context;
import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.quatenex.common.android.billing.api.request.ConfirmAPIImpl;
import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.control.BillingManager;
import jp.quatenex.common.android.billing.google.BillingManagerGooglePlugin;
import jp.quatenex.common.android.billing.google.GoogleConfig;
import jp.quatenex.common.android.billing.google.GoogleConsts;
import jp.quatenex.common.android.billing.google.db.BillingDBHelper;
import jp.quatenex.common.android.billing.google.iab3.IabResult;
import jp.quatenex.common.android.billing.google.model.ConfirmInfoGoogleV3;
import jp.quatenex.common.android.billing.google.model.PurchaseDbData;
import jp.quatenex.common.android.billing.log.PurchaseFailInfo;
import jp.quatenex.common.android.billing.model.ConfirmResult;

public class FailLogRestoreAsyncTask extends AsyncTask<Void, Void, Boolean> {
    private static BillingLog log = new BillingLog(GoogleConsts.TAG);

    private BillingDBHelper dbHelper = null;
    BillingManagerGooglePlugin plugin;
    
    /**
     * dbHelper stays null when the plugin has no context, and doInBackground then returns false
     * without touching anything.
     */
    public FailLogRestoreAsyncTask(BillingManagerGooglePlugin plugin) {
        this.plugin = plugin;
        Context context = plugin.getContext();
        if(context != null) {
            dbHelper = new BillingDBHelper(context);
        }
    }
    
    
    @Override
    protected Boolean doInBackground(Void... arg) {
        log.debug("FailRestoreAsyncTask start ");

        if(dbHelper == null) {
            log.debug("FailRestoreAsyncTask dbHelper is null ");
            return false;
        }
        
        ArrayList<PurchaseDbData> list = dbHelper.selectAll();
        if(list == null || list.size() == 0) {
            log.debug("FailedData size 0. stop FailLogRestoreManager");
            // An empty table ends the periodic schedule: stop cancels both the timer and this
            // task, so no further runs occur until FailLogRestoreManager.start is called again.
            FailLogRestoreManager.stop();
            return true;
        }
        log.debug("FailedData cnt " + list.size());
        
        for(PurchaseDbData data : list) {
            ConfirmInfoGoogleV3 ci = data.ci;
            log.debug("restore Failed Data " + ci.productId);
            // Cancellation is checked once per record, so a record whose confirm or consume has
            // already begun finishes first; confirm and consume each check again before their
            // network calls.
            if(isCancelled()) {
                log.debug("FailRestoreAsyncTask canceled");
                break;
            }
            switch(data.purchaseStep) {
            case GoogleConsts.STEP_IAB_PURCHASE_COMPLETE : 
                confirm(data);
                break;
            case GoogleConsts.STEP_NHN_CONFIRM_COMPLETE :
                consume(data);
                break;
            default : 
                // ここにきたら想定外のエラー
                // エラー処理ではなく、dbからデータを削除
                log.debug("unknown step. delete db data " + data);
                // A record with any other step is discarded by its nhnOrderId, and no fail log is
                // sent for it.
                dbHelper.deleteByOrderId(ci.nhnOrderId);
                break;
            }
        }
        log.debug("FailRestoreAsyncTask end");

        return true;
    }
    

    /**
     * Runs on the background thread, and the confirm API call returns its result synchronously
     * here.
     */
    private void confirm(PurchaseDbData confirmFailData) {
        ConfirmInfoGoogleV3 ci = confirmFailData.ci;
        if(isCancelled()) {
            log.debug("FailRestoreAsyncTask canceled");
            return;
        }
        ConfirmAPIImpl api = new ConfirmAPIImpl();
        ConfirmResult result = api.confirmPurchase(ci);
        log.debug("FailRestoreAsyncTask confirm " + result);
        if(result.isSucceed()) {
            if(ci.consumable) {
                // このとき一回confirm完了をDBに書き込む
                PurchaseDbData newData = new PurchaseDbData(ci, GoogleConsts.STEP_NHN_CONFIRM_COMPLETE, confirmFailData.time);
                dbHelper.insertOrUpdate(newData);
                // ここでconsumeする
                consume(confirmFailData);
            } else {
                // non consumableの場合は削除する
                dbHelper.deleteByOrderId(ci.nhnOrderId);
            }
        } else {
            // A failed confirm leaves the record at its current step so the next run confirms it
            // again, unless deleteIfOldData finds it past the retention window.
            PurchaseFailInfo failInfo = getBasicFailInfo(confirmFailData);
            // auth errorを想定
            failInfo.statusCode = "401";
            failInfo.statusMsg = "FailLogRestore_confirm_fail";
            failInfo.addExtraData(result.errorCode, result.message);
            BillingManager.getInstance().sendFailLog(failInfo);
            deleteIfOldData(confirmFailData);
        }
    }
    
    /**
     * Called both for records already at the confirmed step and straight after a successful
     * confirm; only ci is read from the record.
     */
    private void consume(PurchaseDbData confirmFailData) {
        ConfirmInfoGoogleV3 ci = confirmFailData.ci;
        if(isCancelled()) {
            log.debug("FailRestoreAsyncTask canceled");
            return;
        }
        if(ci.consumable) {
            IabResult result = plugin.consumePurchase(ci.productId, ci.purchaseToken);
            if(result.isSuccess()) {
                // Only a successful consume removes the record; a failed one stays in the table
                // for the next run.
                dbHelper.deleteByOrderId(ci.nhnOrderId);
                log.debug("FailRestoreAsyncTask consume success. delete db data " +  ci.productId);
            } else {
                log.error("FailRestoreAsyncTask consume fail");

                PurchaseFailInfo failInfo = getBasicFailInfo(confirmFailData);
                failInfo.statusCode = "523";
                failInfo.statusMsg = "FailLogRestore_consume_fail";
                failInfo.addExtraData("" + result.getResponse(), result.getMessage());
                BillingManager.getInstance().sendFailLog(failInfo);
                
                deleteIfOldData(confirmFailData);
            }
        } else {
            log.debug("FailRestoreAsyncTask confirmFailData non consumable");
            // ここにくる場合は想定外のdbHelper.add
            dbHelper.deleteByOrderId(ci.nhnOrderId);
        }
    }
    
    /**
     * With the default logDeleteTime of 86,400,000 ms, a record saved 25 hours ago is deleted
     * after this failure, while one saved 23 hours ago is kept for the next run.
     */
    private void deleteIfOldData(PurchaseDbData confirmFailData) {
        if(isOldData(confirmFailData.time)) {
            // これより前のデータは知らないことにする
            log.debug("old data delete " + timeToString(confirmFailData.time));
            ConfirmInfoGoogleV3 ci = confirmFailData.ci;
            dbHelper.deleteByOrderId(ci.nhnOrderId);
        }
    }
    
    
    private PurchaseFailInfo getBasicFailInfo(PurchaseDbData confirmFailData) {

        PurchaseFailInfo fInfo = new PurchaseFailInfo();
        fInfo.issueTime = System.currentTimeMillis(); // エラーを起こした日時が知りたい
        fInfo.userHash = confirmFailData.ci.userId;
        fInfo.orderId = confirmFailData.ci.nhnOrderId;
        fInfo.receipt = ""; // いまは空にする
        fInfo.productId = confirmFailData.ci.productId;
        fInfo.confirmUrl = confirmFailData.ci.url;
        fInfo.pgCode = confirmFailData.ci.pg.name();
        fInfo.iabVersion = confirmFailData.ci.iabVersion;
        return fInfo;
    }
    
    private boolean isOldData(long dataTime) {
        long now = System.currentTimeMillis();
        // The comparison is strictly greater, so under the default setting a record exactly
        // 86,400,000 ms old is still kept; one millisecond later it counts as old.
        return now > dataTime + GoogleConfig.logDeleteTime;
    }

    private String timeToString(long timeMillis){ 
        Date aDate; 
        SimpleDateFormat formatter; 
        // Uses dots rather than colons between hour, minute and second; the string only feeds a
        // debug log.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss"); 
        aDate = new Date(timeMillis);
        return formatter.format(aDate); 
    } 
    
    @Override
    protected void onPostExecute(Boolean result) {
        // Releases the helper after a normal finish; the task is single-use, since an AsyncTask
        // cannot be executed twice.
        dbHelper = null;
        super.onPostExecute(result);
    }
}
