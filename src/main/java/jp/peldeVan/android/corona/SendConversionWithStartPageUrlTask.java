/*
 * Runnable queued by sendConversionWithStartPageUrl: picks one of two sendConversion overloads
 * depending on whether the buid held in value is present.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

import jp.peldeVan.android.AdManager;

final class SendConversionWithStartPageUrlTask implements Runnable {

	private final CoronaActivity activity;
	private final String value;
	private final String startPageUrl;
	final CoronaAdManager$SendConversionWithStartPageUrl owner;

	SendConversionWithStartPageUrlTask(CoronaAdManager$SendConversionWithStartPageUrl owner, CoronaActivity activity, String value,
			String startPageUrl) {
		this.owner = owner;
		this.activity = activity;
		this.value = value;
		this.startPageUrl = startPageUrl;
	}

	@Override
	public void run() {
		
		AdManager manager = CoronaAdManager.createAdManager(this.activity);
		// With buid "u1" it calls sendConversion(url, "u1"). With an empty or null buid it calls
		// sendConversion(url) alone.
		if (this.value != null && !"".equals(this.value)) {
			manager.sendConversion(this.startPageUrl, this.value);
		} else {
			manager.sendConversion(this.startPageUrl);
		}
	}
}
