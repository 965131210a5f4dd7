/*
 * Runnable queued by sendLtvConversion: sends the LTV conversion point with the parameters that
 * addLtvParam collected, then clears them; a non-empty buid is sent with it.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

import java.util.Map;

import jp.peldeVan.android.LtvManager;

final class SendLtvConversionTask implements Runnable {
	private final CoronaActivity activity;
	private final String buid;
	private final int cvPoint;
	final CoronaLtvManager owner;

	SendLtvConversionTask(CoronaLtvManager owner, CoronaActivity activity, String buid, int cvPoint) {
		this.owner = owner;
		this.activity = activity;
		this.buid = buid;
		this.cvPoint = cvPoint;
	}

	public void run() {
		LtvManager ltvManager = new LtvManager(CoronaAdManager.createAdManager(this.activity));
		if (CoronaLtvManager.ltvParams != null) {
			for (Object entry : CoronaLtvManager.ltvParams.entrySet()) {
				Map.Entry<?, ?> param = (Map.Entry<?, ?>) entry;
				ltvManager.addParam(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
			}
			CoronaLtvManager.ltvParams = null;
		}
		ltvManager.sendLtvConversion(this.cvPoint, this.buid);
	}
}
