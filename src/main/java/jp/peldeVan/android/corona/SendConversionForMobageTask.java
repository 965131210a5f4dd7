/*
 * Runnable queued by sendConversionForMobage: holds the activity and id, then on the UI thread
 * passes the id to sendConversionForMobage on an AdManager from createAdManager.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

final class SendConversionForMobageTask implements Runnable {

	private final CoronaActivity activity;
	private final String value;
	final CoronaAdManager$SendConversionForMobage owner;

	SendConversionForMobageTask(CoronaAdManager$SendConversionForMobage owner, CoronaActivity activity, String value) {
		this.owner = owner;
		this.activity = activity;
		this.value = value;
	}

	public void run() {
		CoronaAdManager.createAdManager(this.activity).sendConversionForMobage(value);
	}
}
