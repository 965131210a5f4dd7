/*
 * Runnable queued by sendConversionForMobageAndCAReward: on the UI thread it builds an AdManager
 * via createAdManager, so any stored serverUrl applies, and calls
 * sendConversionForMobageWithCAReward with the stored id.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

final class SendConversionForMobageAndCARewardTask implements Runnable {

	private final CoronaActivity activity;
	private final String value;
	final CoronaAdManager$SendConversionForMobageAndCAReward owner;

	SendConversionForMobageAndCARewardTask(CoronaAdManager$SendConversionForMobageAndCAReward owner, CoronaActivity activity, String value) {
		this.owner = owner;
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void run() {
		CoronaAdManager.createAdManager(this.activity).sendConversionForMobageWithCAReward(this.value);
	}
}
