/*
 * Runs a purchase through Google in-app billing version 3 as a plugin of the billing manager.
 * onPurchaseStart stores the activity and reservation, checks billing support and any leftover
 * purchase record, and starts a reservation; onCompleteReserve then launches the purchase flow, or
 * a virtual confirm in test mode. A finished purchase is saved in the local database at step 3 and
 * sent for server confirmation; onCompleteConfirm saves consumables at step 4 and consumes them,
 * and the record is deleted once consumption succeeds. RestoreThread sends still-owned inventory
 * purchases down the same confirm path, and all paths share the lazily created iabHelper and
 * dbHelper.
 */
package jp.quatenex.common.android.billing.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

import jp.quatenex.common.android.billing.BillingError;
import jp.quatenex.common.android.billing.PG;
import jp.quatenex.common.android.billing.PurchaseInfo;
import jp.quatenex.common.android.billing.ReservationResult;
import jp.quatenex.common.android.billing.api.task.ConfirmAsyncTask;
import jp.quatenex.common.android.billing.api.task.ReserveAsynTask;
import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.commons.StringUtils;
import jp.quatenex.common.android.billing.control.BillingManager;
import jp.quatenex.common.android.billing.control.BillingManagerPlugin;
import jp.quatenex.common.android.billing.google.db.BillingDBHelper;
import jp.quatenex.common.android.billing.google.iab3.GetPurchaseResult;
import jp.quatenex.common.android.billing.google.iab3.IabException;
import jp.quatenex.common.android.billing.google.iab3.IabHelper;
import jp.quatenex.common.android.billing.google.iab3.IabHelper.OnConsumeFinishedListener;
import jp.quatenex.common.android.billing.google.iab3.IabHelper.OnIabPurchaseFinishedListener;
import jp.quatenex.common.android.billing.google.iab3.IabHelper.OnIabSetupFinishedListener;
import jp.quatenex.common.android.billing.google.iab3.IabHelper.QueryInventoryFinishedListener;
import jp.quatenex.common.android.billing.google.iab3.IabResult;
import jp.quatenex.common.android.billing.google.iab3.Purchase;
import jp.quatenex.common.android.billing.google.iab3.SimplePurchase;
import jp.quatenex.common.android.billing.google.iab3.SkuDetailResult;
import jp.quatenex.common.android.billing.google.model.ConfirmInfoGoogleV3;
import jp.quatenex.common.android.billing.google.model.DeveloperPayload;
import jp.quatenex.common.android.billing.google.model.PurchaseDbData;
import jp.quatenex.common.android.billing.google.util.PayloadUtil;
import jp.quatenex.common.android.billing.model.ConfirmInfo;
import jp.quatenex.common.android.billing.model.ConfirmResult;
import jp.quatenex.common.android.billing.model.Reservation;
import jp.quatenex.common.android.billing.restore.RestoreAction;
import jp.quatenex.common.android.billing.test.BillingTestConfig;

/**
 * Single instance per process, reachable only through create(), which stores it on PG.GOOGLE.
 */
public final class BillingManagerGooglePlugin extends BillingManagerPlugin {
	public static final PG NAME = PG.GOOGLE;

	/**
	 * Shared by the static nested classes, which log through it directly.
	 */
	static BillingLog log = new BillingLog("billing_plugin_google");
	
	/**
	 * Both helpers stay null until setupIAB gets a non-null context; every user checks for null
	 * first.
	 */
	private IabHelper iabHelper = null;
	private BillingDBHelper dbHelper = null;

	/**
	 * Set together by onPurchaseStart and read later in the same flow, so only the most recent
	 * purchase is held.
	 */
	private Activity purchaseActivity;
	private Reservation reservation = null;
		
	private BillingManagerGooglePlugin() {}
	
	/**
	 * True only when the helper exists and its setup is done. If setup is pending it starts setup
	 * again with no listener and still returns false, so the current call fails and a later call
	 * may succeed.
	 */
	private boolean checkSetupHelper() {
		boolean rc = false;
		if (iabHelper == null) {
			log.debug("checkSetupHelper false. iab helper null");
			rc = false;
		} 
		else if (!iabHelper.isSetupDone()) {
			log.debug("checkSetupHelper false. start setup");
			iabHelper.startSetup(null);
			rc = false;
		} 
		else {
			rc = true;
		}
		return rc;
	}	
	
	/**
	 * Posts to the main looper so the ConfirmAsyncTask is built and executed on the UI thread, as
	 * AsyncTask requires, even when called from RestoreThread.
	 */
	final synchronized void confirmServerV3(final ConfirmInfo info)  {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				ConfirmAsyncTask task = new ConfirmAsyncTask(info);
				task.execute();
			}
		});
	}
	
	/**
	 * Synchronized so two threads cannot both see no plugin and register two instances; later
	 * calls do nothing.
	 */
	public final static synchronized void create() {
		if (NAME.getPlugin() == null) {
			NAME.setPlugin(new BillingManagerGooglePlugin());
		}
	}

	/**
	 * Does nothing when dbHelper is null, as before setupIAB or after disposeIab.
	 */
	final void dbDeleteByOrderId(String nhnOrderId) {
		if (dbHelper == null) {
			log.debug("dbDeleteByOrderId dbHelper null");
			return;
		}
		dbHelper.deleteByOrderId(nhnOrderId);
	}

	final void dbInsertOrUpdate(PurchaseDbData dbData) {
		if (dbHelper == null) {
			log.debug("dbInsertOrUpdate dbHelper null");
			return;
		}
		dbHelper.insertOrUpdate(dbData);
	}
	
	/**
	 * Linear scan of every stored record, returning the first whose product id equals the
	 * requested one, or null when nothing matches or the database is absent.
	 */
	private PurchaseDbData getFailedDbData(PurchaseInfo purchaseInfo) {
		PurchaseDbData dbData = null;
		if (dbHelper != null) {
			Iterator<PurchaseDbData> i = dbHelper.selectAll().iterator();
			while (i.hasNext()) {
				PurchaseDbData data = i.next();
				if (purchaseInfo.productId.equals(data.ci.productId)) {
					dbData = data;
					break;
				}
			}
		}
		return dbData;
	}
	
	/**
	 * Order matters: billing support is checked first, then any leftover record for the same
	 * product is recovered, and only then is a reservation started.
	 */
	private void purchaseStartIab3() {
		int rc = isV3BillingSupported();
		// Any code other than OK ends the purchase, with the device model and OS release attached
		// to the error.
		if (rc != IabHelper.BILLING_RESPONSE_RESULT_OK) {
			BillingError error = new BillingError(1, 21, "BillingSupported_fail_" + rc);
			error.addReason("model", android.os.Build.MODEL);
			error.addReason("os", android.os.Build.VERSION.RELEASE);
			mManager.sendFailResult(error);
			return;
		}
		
		PurchaseDbData failData = getFailedDbData(reservation.purchaseInfo);
		// A record left by an earlier purchase of this product decides the recovery by its
		// purchaseStep.
		if (failData != null) {
			String errorReson = "";
			ConfirmInfoGoogleV3 ci = failData.ci;
			switch (failData.purchaseStep) {
			// purchased at Google, server confirm not finished
			case 3:
				errorReson = "checkFailedData_confirmFailData_exist";
				// The confirm is resent, but errorReson is also set, so this purchase attempt is
				// still reported as failed and no reservation is made.
				confirmServerV3(ci);
				break;
			// server confirm done, consume not finished
			case 4:
				// Consumes with the stored token if either the record or the current purchase is
				// marked consumable; on success the record is deleted and the purchase goes on to
				// reserve.
				if (ci.consumable || reservation.purchaseInfo.consumable) {
					IabResult consumeResult = consumePurchase(ci.productId, ci.purchaseToken);
					if (consumeResult.isSuccess()) {
						log.debug("consume Failed Data. delete db data " + ci.productId);
						dbDeleteByOrderId(ci.nhnOrderId);
					} 
					else {
						log.error("consume Failed Data. consume fail");
						errorReson = "checkFailedData_consumeFailData_exist:";
					}
				} 
				else {
					// A non-consumable step 4 record is kept and the purchase continues.
					log.debug("confirmFailData non consumable");
				}
				break;
			// Records at any other step are dropped and the purchase continues.
			default:
				log.debug("delete db data " + failData);
				dbDeleteByOrderId(ci.nhnOrderId);
				break;
			}
			
			// A non-empty reason means recovery is still pending, so the purchase stops before
			// reserving.
			if (errorReson.length() > 0) {
				BillingError error = new BillingError(1, 22, errorReson);
				error.addReason("nhnOrderId", ci.nhnOrderId);
				mManager.sendFailResult(error);
				return;
			}
		}
		
		// Reached with no leftover record or after successful recovery.
		ReserveAsynTask reserveTask = new ReserveAsynTask(reservation);
        reserveTask.execute();
	}
	
	/**
	 * The parameter hides the field; this uses the reservation handed to onCompleteReserve.
	 */
	private void requestPurchaseMarket(Reservation reservation){
		if(reservation == null){
			BillingError error = new BillingError(3, 99);
        	error.addReason("reservation", "reservation is null");
        	mManager.sendFailResult(error);
        	return;
		}
        	
        
        // Packs user hash, order id, confirm URL, API version "3" and the consumable flag;
        // PayloadUtil.separatePayload unpacks it in the purchase listener and RestoreThread, so
        // both sides must agree.
        String payload = PayloadUtil.makePayload(reservation.purchaseInfo.userHash, reservation.getOrderId(), reservation.getConfirmUrl(), "3", reservation.purchaseInfo.consumable);
        log.debug("developerPayload length : " + payload.length());
        // Payloads of 255 characters or more are rejected before any purchase flow is launched.
        if(payload.length() >= 255){
        	BillingError error = new BillingError(3, 99);
        	error.addReason("developerPayload", "payload length over");
        	mManager.sendFailResult(error);
        	return;
        }
        // Uses the activity saved by onPurchaseStart.
        v3Purchase(purchaseActivity, reservation.purchaseInfo, payload);
	}
	
	/**
	 * Runs on a separate thread because the restore uses the blocking getPurchases; true limits it
	 * to consumable purchases.
	 */
	final void restoreAllItem(boolean onlyConsumable) {
		RestoreThread t = new RestoreThread(this);
		t.onlyConsumable = onlyConsumable;
		t.start();
	}

	/**
	 * Limits the restore to one product, and then confirms and consumes it.
	 */
	final void restoreAndConsume(String productId) {
		RestoreThread t = new RestoreThread(this);
		t.productId = productId;
		t.start();
	}
	
	/**
	 * Skips the market: the payload is built and split again so the confirm fields match a real
	 * purchase, while receipt, signature and token are fixed literals.
	 */
	private void virtualConfirm(Reservation reservation){
		log.debug("virtualConfirm");
		PurchaseInfo purchaseInfo = reservation.purchaseInfo;

        String payload = PayloadUtil.makePayload(reservation.purchaseInfo.userHash, reservation.getOrderId(), reservation.getConfirmUrl(), "3", reservation.purchaseInfo.consumable);
        DeveloperPayload developerPayload = PayloadUtil.separatePayload(payload);

		ConfirmInfoGoogleV3 confirmInfo = new ConfirmInfoGoogleV3(developerPayload.confirmUrl, developerPayload.nhnOrderId, developerPayload.userId, 
				"receipt",
				"signature", PG.GOOGLE, "3",
				purchaseInfo.productId, 
				"testToken",
				developerPayload.consumable);
		// A virtual confirm makes onCompleteConfirm return before any database write or consume.
		confirmInfo.virtualConfirm = BillingTestConfig.virtualPurchase;
		this.confirmServerV3(confirmInfo);
	}

	/* IabHelper Method Start */
	
	public final IabResult consumePurchase(String productId, String purchaseToken) {
		log.debug("consumePurchase " + productId);
		
		// Test setting that swaps in a literal token to drive the consume failure path.
		if (BillingTestConfig.consumeFail) {
			purchaseToken = "testFailToken";
			log.debug("consume with testToken");
		}

		// Starts as a failure so every early exit reports -1.
		IabResult result = new IabResult(-1);
		if (!checkSetupHelper() ) {
			log.debug("iab3 is not setup");
			result.setResponse(-1, "setup_fail");
			return result;
		}
		
		try {
			SimplePurchase purchase = new SimplePurchase(productId, purchaseToken);
			int response = iabHelper.consume(purchase);
			// ITEM_NOT_OWNED counts as success because nothing is left to consume, so callers
			// delete the record.
			if (response == IabHelper.BILLING_RESPONSE_RESULT_OK ||
				response == IabHelper.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED) {
				result.setResponse(IabHelper.BILLING_RESPONSE_RESULT_OK);
			}
			else {
				result.setResponse(response);
			}
		}
		catch (IabException e) {
			log.error("consumePurchase", e);
			// Helper exceptions become response -1 carrying the exception message.
			result.setResponse(-1, e.getMessage());
		}
		
		return result;
		
	}
	
	/**
	 * Non-blocking form of consumePurchase: when setup is not done the listener is called at once
	 * with -1 "setup_fail", otherwise the helper reports the result.
	 */
	public final void consumePurchaseAsync(String productId, String purchaseToken, IabHelper.OnConsumeFinishedListener listener) {
		log.debug("consumePurchaseAsync " + productId);
		
		if (BillingTestConfig.consumeFail) {
			purchaseToken = "testFailToken";
			log.debug("consume with testToken");
		}

		if (!checkSetupHelper()) {
			log.debug("iab3 is not setup");
			if (listener != null) {
				SimplePurchase purchase = new SimplePurchase(productId, purchaseToken);
				IabResult result = new IabResult(-1, "setup_fail");
				listener.onConsumeFinished(purchase, result);
			}
			return;
		}
		
		SimplePurchase purchase = new SimplePurchase(productId, purchaseToken);
		iabHelper.consumeAsync(purchase, listener);
	}
	
	/**
	 * The helper reference is kept, but dbHelper is dropped, so database writes do nothing until
	 * setupIAB builds a new one.
	 */
	public final void disposeIab() {
		log.debug("disposeIab");
		if (iabHelper != null) {
			iabHelper.dispose();
		}
		dbHelper = null;
	}	
	
	public final IabHelper getIab3Helper() {
		return iabHelper;
	}
	
	/**
	 * Blocking inventory query. Setup failure and IabException both return a result with response
	 * code -1 rather than null.
	 */
	public final GetPurchaseResult getPurchases() {
		log.debug("getPurchases");

		GetPurchaseResult result = null;
		if (!checkSetupHelper()) {
			log.debug("getPurchases false. Setup IAB3");
			result = new GetPurchaseResult();
			result.setResponseCode(-1);
			return result;
		}
		
		try {
			result = iabHelper.queryInventory();
			log.debug("getPurchaseList result " + result.isSuccessed());
		} catch (IabException e) {
			log.debug("getPurchaseList exception", e);
			result = new GetPurchaseResult();
			result.setResponseCode(-1);
		}
		
		return result;
	}	
	
	/**
	 * With setup not done, the listener gets -1 at once; otherwise the helper answers later.
	 */
	public final void getPurchasesAsync(QueryInventoryFinishedListener listener) {
		log.debug("getPurchasesAsync");
		if (!checkSetupHelper()) {
			log.debug("getPurchasesAsync false. Setup IAB3");
			if (listener != null) {
				IabResult result = new IabResult(-1, "setup_fail");
				GetPurchaseResult purchaseResult = new GetPurchaseResult(-1);
				listener.onQueryInventoryFinished(result, purchaseResult);
			}
			return;
		}

		iabHelper.queryInventoryAsync(listener);
	}	

	@Override
	public final RestoreAction getRestoreAction() {
		return new RestoreActionGoogleV3();
	}
	
	/**
	 * Wraps one id in a list so both overloads share the same checks.
	 */
	public final SkuDetailResult getSkuDetails(String productId) {
		ArrayList<String> productList = new ArrayList<String>();
		productList.add(productId);
		return getSkuDetails(productList);
	}	
	
	/**
	 * Checks run in order: setup, empty or null list, more than 20 ids. A list of 21 ids returns
	 * -1 "sku count over" without querying.
	 */
	public final SkuDetailResult getSkuDetails(ArrayList<String> productList) {
		SkuDetailResult result = null;
		
		if (!checkSetupHelper()) {
			log.debug("getSkuDetails false. Setup IAB3");
			result = new SkuDetailResult(-1, "init fail");
			return result;
		}
		
		if (productList == null || productList.size() == 0) {
			log.debug("getSkuDetails zero");
			result = new SkuDetailResult(-1, "sku count zero");
			return result;
		}
		if (productList.size() > 20) {
			log.debug("getSkuDetails size over " + productList.size());
			result = new SkuDetailResult(-1, "sku count over. maximum count is 20");
			return result;
		}

		result = iabHelper.querySkuDetails(productList);
		
		return result;
	}	
	
	/**
	 * Only results with the request code used by v3Purchase reach the helper; other activity
	 * results are ignored.
	 */
	public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (!checkSetupHelper()) {
			log.debug("handleActivityResult checkSetupHelper false");
			return;
		}

		if (GoogleConfig.requestCodePurchase == requestCode) {
			iabHelper.handleActivityResult(requestCode, resultCode, data);			
		}
	}

	/* IabHelper Method End */
	
	@Override
	public final boolean init(BillingManager manager, Context context) {
		// Setup runs asynchronously, so the return value reflects only the base init.
		boolean result = super.init(manager, context);

		setupIAB(context, new OnIabSetupFinishedListener() {
			
			@Override
			public void onIabSetupFinished(IabResult result) {
				// Restores consumables automatically only when setup succeeded, version 3 is
				// supported and the config flag is on.
				if (result.isSuccess() &&
					isV3BillingSupported() == IabHelper.BILLING_RESPONSE_RESULT_OK &&
					GoogleConfig.restoreAtsetup) 
				{
					log.debug("onIabSetupFinished restore start");
					restoreAllItem(true);
				}
			}
		});
		
		return result;
	}
	
	/**
	 * Returns -2002 when the helper is not ready, -1001 when the service call throws
	 * RemoteException, and otherwise the helper's response code.
	 */
	public final int isV3BillingSupported() {
		// helper not set up yet
		int rc = -2002;
		
		if (!checkSetupHelper()) {
			return rc;
		}
		
		try {
			rc = iabHelper.isBillingSupported(3);
		} catch (RemoteException e) {
			rc = -1001;
			log.error("isBillingSupported", e);
		}
		log.debug("isV3BillingSupported support " + rc );
		return rc;
	}
	
	/**
	 * Only a successful confirm is handled; after a failure the step 3 record stays, so the next
	 * purchase of that product resends the confirm.
	 */
	@Override
	public final void onCompleteConfirm(ConfirmInfo ci, ConfirmResult result) {
		
		if (result.isSucceed()) {
			ConfirmInfoGoogleV3 info = (ConfirmInfoGoogleV3)ci;
			
			if (info.virtualConfirm) {
				log.debug("virtualConfirm. do not consume.");
				return;
			}

			// Step 4 is written before consuming so that, if consume fails, purchaseStartIab3 can
			// retry it from the stored token.
			if (info.consumable) {
				dbInsertOrUpdate(new PurchaseDbData(info, 4, System.currentTimeMillis()));
				consumePurchaseAsync(info.productId, info.purchaseToken, new OnConsumeFinishedListenerImpl(this, info));
			} else {
				// A non-consumable purchase is finished once confirmed, so its record is deleted.
				log.debug("delete purchase log");
				dbDeleteByOrderId(info.nhnOrderId);
			}
		}
	}

	/**
	 * The test flag chooses a virtual confirm instead of the market purchase.
	 */
	@Override
	public final void onCompleteReserve(Reservation reservation, ReservationResult result) {
		
		if(BillingTestConfig.virtualPurchase){
			virtualConfirm(reservation);
		}
		else {
			requestPurchaseMarket(reservation);
		}
	}

	@Override
	public final void onDestroyContext() {
		
	}

	@Override
	public final void onFailResult(BillingError error) {
		
	}

	/**
	 * Overwrites any earlier reservation and activity before starting.
	 */
	@Override
	public final void onPurchaseStart(Activity activity, Reservation reservation) {
		this.reservation = reservation;
		this.purchaseActivity=activity;
		
		purchaseStartIab3();
	}

	@Override
	public final void onSuccessResult(String orderId, String pluginPayload) {
		
	}
	
	/**
	 * A null context reports -2001 to the listener and creates nothing. Existing helpers are
	 * reused, and a finished setup reports OK at once instead of starting again.
	 */
	public final void setupIAB(Context context, IabHelper.OnIabSetupFinishedListener listener) {
		log.debug("setupIAB");
		if (context == null) {
			if (listener != null) {
				listener.onIabSetupFinished(new IabResult(-2001, "context is null"));
			}
			return;
		}
		
		if (iabHelper == null) {
			iabHelper = new IabHelper(context);
		}
		
		if (dbHelper == null) {
			dbHelper = new BillingDBHelper(context);
		}
		
		if (iabHelper.isSetupDone()) {
			if (listener != null) {
				listener.onIabSetupFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "Setup already done."));
			}
		}
		else {
			// Wraps the caller's listener so the setup result is logged before it is passed on.
			OnIabsetupFinishedListenerImpl impl = new OnIabsetupFinishedListenerImpl(this, listener);
			iabHelper.startSetup(impl);
		}
	}
	
	protected final void v3Purchase(Activity activity, String productId, int requestCode,
			OnIabPurchaseFinishedListener listener, String payload) {
		log.debug("v3PurchaseStart");
		if (!checkSetupHelper()) {
			BillingError error = new BillingError(3, 99);
			error.addReason("v3Purchase", "checkSetupHelper false");
			mManager.sendFailResult(error);
			return;
		}
		
		iabHelper.launchPurchaseFlow(activity, productId, requestCode, listener, payload);
	}
	
	/**
	 * The listener keeps the payload and product id, because the purchase result is decoded from
	 * this payload and not from fields.
	 */
	protected final void v3Purchase(Activity activity, PurchaseInfo purchaseInfo, String payload){
		v3Purchase(activity, purchaseInfo.productId, GoogleConfig.requestCodePurchase, new OnIabPurchaseFinishedListenerImpl(this, payload,purchaseInfo.productId), payload);
	}
	
	/**
	 * Set onlyConsumable or productId before start(); an empty productId means every product.
	 */
	static class RestoreThread extends Thread {
		final BillingManagerGooglePlugin plugin;
		public boolean onlyConsumable = false;
		public String productId = "";
		
		RestoreThread(BillingManagerGooglePlugin plugin) {
			this.plugin = plugin;
		}
		
		public void confirmPurchase(Purchase purchase) {
			// Version and order details come from the developer payload stored with each owned
			// purchase.
			DeveloperPayload developerPayload = PayloadUtil.separatePayload(purchase.getDeveloperPayload());
			log.debug(developerPayload.toString());

			// purchases made with the v2 API are skipped
			if (developerPayload.iabVersion.equals("2")) {
				return;
			}
			
			if (onlyConsumable && !developerPayload.consumable) {
				return;
			}
			
			// A non-empty productId filter skips every other SKU.
			if (StringUtils.isNotEmpty(this.productId) && 
				!this.productId.equals(purchase.getSku())) {
				return;
			}

			log.debug("restoreConsumableItem " + purchase.getSku());

			ConfirmInfoGoogleV3 confirmInfo = new ConfirmInfoGoogleV3(
					developerPayload.confirmUrl, 
					developerPayload.nhnOrderId, 
					developerPayload.userId, 
					purchase.getOriginalJson(), 
					purchase.getSignature(),
					PG.GOOGLE, "3",
					purchase.getSku(), 
					purchase.getToken(),
					developerPayload.consumable);
			// Written at step 3 before the confirm, the same as a fresh purchase, so a failed
			// confirm can be retried later.
			plugin.dbInsertOrUpdate(new PurchaseDbData(confirmInfo, 3, System.currentTimeMillis()));
			plugin.confirmServerV3(confirmInfo);
		}
		
		@Override
		public void run() {
			log.debug("RestoreThread start");

			GetPurchaseResult result = plugin.getPurchases();
			if (result == null || !result.isSuccessed()) {
				log.debug("restoreConsumableItem result fail");
				return;
			}
			// Each owned purchase passes through the filters in confirmPurchase on its own.
			ArrayList<Purchase> purchaseList = (ArrayList<Purchase>) result.getPurchaseList();
			if (purchaseList == null || purchaseList.size() == 0) {
				log.debug("restoreConsumableItem list 0");
				return;
			}
			
			for (Purchase purchase : purchaseList) {
				confirmPurchase(purchase);
			}
		}
	}	
	
	/**
	 * Any other consume failure keeps the step 4 record so a later purchase of the product retries
	 * consumption.
	 */
	static class OnConsumeFinishedListenerImpl implements OnConsumeFinishedListener {

		final BillingManagerGooglePlugin plugin;
		
		ConfirmInfoGoogleV3 ci;

		public OnConsumeFinishedListenerImpl(BillingManagerGooglePlugin billingManagerGooglePlugin, ConfirmInfoGoogleV3 info) {
			this.plugin = billingManagerGooglePlugin;
			this.ci = info;
		}
		
		@Override
		public void onConsumeFinished(SimplePurchase purchase, IabResult result) {
			log.debug("onConsumeFinished " + purchase.mSku + " result:" + result);
			if (result.isSuccess()) {
				log.debug("delete purchase log");
				plugin.dbDeleteByOrderId(ci.nhnOrderId);
			} 
			else if(result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED){
				log.debug("BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED. delete purchase log");
				plugin.dbDeleteByOrderId(ci.nhnOrderId);
			}
		}
	}
	
	/**
	 * Decodes the payload this plugin built, held from launch time, instead of reading it from the
	 * purchase.
	 */
	static class OnIabPurchaseFinishedListenerImpl implements OnIabPurchaseFinishedListener {
		final BillingManagerGooglePlugin plugin;
		
		String developerPayload = "";
		String productId;
		
		public OnIabPurchaseFinishedListenerImpl(BillingManagerGooglePlugin plugin, String developerPayload,String productId) {
			this.plugin = plugin;
			this.developerPayload = developerPayload;
			this.productId = productId;
		}
		
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// Decoded before the failure check so failure reports can name the order id.
			DeveloperPayload developerPayload = PayloadUtil.separatePayload(this.developerPayload);
			log.debug("onIabPurchaseFinished result:" + result + " Purchase:" + purchase);
			if (result.isFailure()) {
				onPurchaseFailed(result,developerPayload);
				return;
			}
			
			if (purchase == null) {
				plugin.mManager.sendFailInCurrentJob(developerPayload.nhnOrderId
						, new BillingError(3, 1, "purchase info null"));
				return;
			}

			ConfirmInfoGoogleV3 confirmInfo = new ConfirmInfoGoogleV3(developerPayload.confirmUrl,
					developerPayload.nhnOrderId,
					developerPayload.userId, purchase.getOriginalJson(), purchase.getSignature()
					, PG.GOOGLE, "3", 
					purchase.getSku(), purchase.getToken()
					,developerPayload.consumable);
			// Step 3 is recorded before confirming; the task starts directly on the callback's
			// thread, without confirmServerV3's main-looper post.
			plugin.dbInsertOrUpdate(new PurchaseDbData(confirmInfo, 3, System.currentTimeMillis()));
			ConfirmAsyncTask compgleConfirmV3 = new ConfirmAsyncTask(confirmInfo);
			compgleConfirmV3.execute();
		}
		
		/**
		 * The current job is always reported failed first, with error type 2 for a user cancel and
		 * 1 for anything else.
		 */
		void onPurchaseFailed(IabResult result,DeveloperPayload developerPayload){
			int response = result.getResponse();
			String message = result.getMessage();
			// 2 when the user canceled, 1 for any other failure
			int errorType = (response == IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED) ? 2 : 1;
			plugin.mManager.sendFailInCurrentJob(developerPayload.nhnOrderId, new BillingError(3
			        , errorType, message));
				
			// An already-owned consumable is restored and consumed for this product so a later
			// attempt can buy it again.
			if (response == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED && developerPayload.consumable) {
				plugin.restoreAndConsume(productId);
			}
			return;
		}
	}
	
	/**
	 * Forwards the setup result to the wrapped listener, if any, after logging it.
	 */
	static class OnIabsetupFinishedListenerImpl implements OnIabSetupFinishedListener {
		final BillingManagerGooglePlugin plugin;
		OnIabSetupFinishedListener listener = null;
		
		public OnIabsetupFinishedListenerImpl(BillingManagerGooglePlugin plugin,
				OnIabSetupFinishedListener listener) { 
			this.plugin = plugin;
			this.listener = listener; 
		}
		
		@Override
		public void onIabSetupFinished(IabResult result) {
			log.debug("setupIab3 result " + result);
			
			if (listener != null) {
				listener.onIabSetupFinished(result);
			}
		}

	}
}
