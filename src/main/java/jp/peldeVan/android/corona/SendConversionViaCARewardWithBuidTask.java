/*
 * Runnable queued by sendConversionViaCARewardWithBuid: on the UI thread it calls
 * sendConversionWithCAReward with the reward key first and the buid second, using an AdManager
 * from createAdManager.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

final class SendConversionViaCARewardWithBuidTask implements Runnable {

	private final CoronaActivity activity;
	private final String value;
	private final String buid;
	final CoronaAdManager$SendConversionViaCARewardWithBuid owner;

	SendConversionViaCARewardWithBuidTask(CoronaAdManager$SendConversionViaCARewardWithBuid owner, CoronaActivity activity, String value, String buid) {
		this.owner = owner;
		this.activity = activity;
		this.value = value;
		this.buid = buid;
	}

	@Override
	public void run() {
		CoronaAdManager.createAdManager(this.activity).sendConversionWithCAReward(this.value, this.buid);
	}
}
