/*
 * Runnable queued by sendConversionForMobageWithStartPageUrl: on the UI thread it passes the
 * stored id and start page URL to sendConversionForMobage on an AdManager from createAdManager.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

final class SendConversionForMobageWithStartPageUrlTask implements Runnable {

	private final CoronaActivity activity;
	private final String value;
	private final String startPageUrl;
	final CoronaAdManager$SendConversionForMobageWithStartPageUrl owner;

	SendConversionForMobageWithStartPageUrlTask(CoronaAdManager$SendConversionForMobageWithStartPageUrl owner, CoronaActivity activity,
			String value, String startPageUrl) {
		this.owner = owner;
		this.activity = activity;
		this.value = value;
		this.startPageUrl = startPageUrl;
	}

	@Override
	public void run() {
		// Either string may be empty, since the Lua function queues this task without checking
		// them.
		CoronaAdManager.createAdManager(this.activity).sendConversionForMobage(this.value,
				this.startPageUrl);
	}
}
