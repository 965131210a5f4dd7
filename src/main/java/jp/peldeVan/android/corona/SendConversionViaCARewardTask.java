/*
 * Runnable queued by sendConversionViaCAReward: on the UI thread it passes the stored reward key
 * to sendConversionWithCAReward on an AdManager from createAdManager.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

final class SendConversionViaCARewardTask implements Runnable {

	private final CoronaActivity activity;
	private final String value;
	final CoronaAdManager$SendConversionViaCAReward owner;

	SendConversionViaCARewardTask(CoronaAdManager$SendConversionViaCAReward owner, CoronaActivity activity, String value) {
		this.owner = owner;
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void run() {
		CoronaAdManager.createAdManager(this.activity).sendConversionWithCAReward(this.value);
	}
}
