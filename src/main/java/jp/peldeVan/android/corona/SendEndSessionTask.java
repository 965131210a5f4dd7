/*
 * Runnable queued by sendEndSession: on the UI thread it calls AnalyticsManager.sendEndSession
 * with the stored activity.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

import jp.peldeVan.android.AnalyticsManager;

final class SendEndSessionTask implements Runnable {

	private final CoronaActivity activity;
	final CoronaAnalyticsManager$SendEndSession owner;

	SendEndSessionTask(CoronaAnalyticsManager$SendEndSession owner,
			CoronaActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	public void run() {
		AnalyticsManager.sendEndSession(this.activity);
	}
}
