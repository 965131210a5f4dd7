/*
 * Runnable queued by sendConversionForMobageAndCARewardWithStartPageUrl: keeps the activity, id
 * and start page URL. On the UI thread it calls the two-argument
 * sendConversionForMobageWithCAReward on an AdManager from createAdManager.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

final class SendConversionForMobageAndCARewardWithStartPageUrlTask implements
		Runnable {

	private final CoronaActivity activity;
	private final String value;
	private final String startPageUrl;
	final CoronaAdManager$SendConversionForMobageAndCARewardWithStartPageUrl owner;

	SendConversionForMobageAndCARewardWithStartPageUrlTask(
			CoronaAdManager$SendConversionForMobageAndCARewardWithStartPageUrl owner, CoronaActivity activity,
			String value, String startPageUrl) {
		this.owner = owner;
		this.activity = activity;
		this.value = value;
		this.startPageUrl = startPageUrl;
	}

	@Override
	public void run() {
		// The id comes first and the URL second, matching the order of the Lua arguments.
		CoronaAdManager.createAdManager(this.activity).sendConversionForMobageWithCAReward(
				this.value, this.startPageUrl);
	}
}
