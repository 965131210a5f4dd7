/*
 * Runs one restore-purchase request. execute posts work that looks up the plugin's RestoreAction,
 * optionally shows a localized progress indicator, and starts the restore with an inner listener.
 * Every path ends in onFinish, which stops progress, replaces a null result with an error result,
 * reports to the caller's RestoreListener and disposes the handler.
 */
package jp.quatenex.common.android.billing.handler;

import android.content.Context;

import jp.quatenex.common.android.billing.BillingError;
import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.commons.LocaleFlag;
import jp.quatenex.common.android.billing.language.Messages;
import jp.quatenex.common.android.billing.language.MessagesFactory;
import jp.quatenex.common.android.billing.restore.RestoreAction;
import jp.quatenex.common.android.billing.restore.model.RestoreListener;
import jp.quatenex.common.android.billing.restore.model.RestoreRequest;
import jp.quatenex.common.android.billing.restore.model.RestoreResult;

/**
 * restorePurchase 내부 처리 핸들러
 *
 */
public class RestoreHandler extends BillingHandler {
	
	public static BillingLog log = new BillingLog("billing");
	
	
	// 인자 
	RestoreRequest restoreRequest;
	
	// 콜백
	RestoreListener listener;

	public RestoreHandler(Context context, RestoreListener listener, RestoreRequest restoreRequest) {
		super(context);
		this.listener = listener;
		this.restoreRequest = restoreRequest;
	}
	
	/**
	 * This is also reached when no RestoreAction exists, so stopProgress runs even if progress
	 * never started; the listener always receives a non-null result.
	 */
	final void onFinish(RestoreResult result) {
		log.debug("RestoreHandler onFinishRestore ");
		
		// progress cancel
		stopProgress();
		
		// 결과 오류
		if (result == null) {
			BillingError billingError = new BillingError(5, 99, 
					"RestoreResult_null");
			result = new RestoreResult(billingError);
		}
		// 콜백	
		listener.onRestoreResult(result);
		
		dispose();
	}
	
	@Override
	public void execute() {
		
		post(new Runnable() {
			
			@Override
			public void run() {
				// restoreRequest.pg and its plugin must be non-null, otherwise this throws inside
				// the posted task before onFinish can run.
				RestoreAction restoreAction = restoreRequest.pg.getPlugin().getRestoreAction();
				
				if (restoreAction == null) {
					BillingError billingError = new BillingError(1, 1, 
							restoreRequest.pg + " restoreAction error");
					log.debug("restoreAction null");
					onFinish(new RestoreResult(billingError));
					return;
				}
				
				// restore progress
				if (restoreRequest.progress) {
					// The progress text follows the request's locale, resolved through LocaleFlag
					// and MessagesFactory.
					Messages messages = MessagesFactory.getMessages(LocaleFlag.getInstance(restoreRequest.locale));
					startProgress(context, messages.getRestoreProgress());
				} else {
					log.debug("progress not use");
				}
				
				// 마켓 restore복원 api 사용
				restoreAction.restorePurchase(context, new BillingRestoreListener(), restoreRequest);
			}
		});
	}

	/**
	 * Passes the store's completion callback back into this handler's onFinish.
	 */
	public class BillingRestoreListener implements RestoreAction.RestoreActionListener {

		@Override
		public void onFinishRestore(RestoreResult result) {
			onFinish(result);
		}
	}
}
