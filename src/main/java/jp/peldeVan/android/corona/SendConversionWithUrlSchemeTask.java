/*
 * Runnable queued by sendConversionWithUrlScheme: sends a conversion the same way
 * SendConversionWithStartPageUrlTask does, then passes the activity's current intent to
 * setUrlScheme.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

import jp.peldeVan.android.AdManager;

final class SendConversionWithUrlSchemeTask implements Runnable {

	private final CoronaActivity activity;
	private final String value;
	private final String startPageUrl;
	final CoronaAdManager$SendConversionWithUrlScheme owner;

	SendConversionWithUrlSchemeTask(CoronaAdManager$SendConversionWithUrlScheme owner, CoronaActivity activity, String value,
			String startPageUrl) {
		this.owner = owner;
		this.activity = activity;
		this.value = value;
		this.startPageUrl = startPageUrl;
	}

	@Override
	public void run() {
		AdManager manager = CoronaAdManager.createAdManager(this.activity);
		// A non-empty buid selects the two-argument overload. Otherwise only the URL is sent.
		if (this.value != null && !"".equals(this.value)) {
			manager.sendConversion(this.startPageUrl, this.value);
		} else {
			manager.sendConversion(this.startPageUrl);
		}
		// This runs after the conversion call, whichever branch was taken.
		manager.setUrlScheme(this.activity.getIntent());
	}
}
