/*
 * Runnable queued by sendEvent: reports the event through AnalyticsManager on the UI thread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

import jp.peldeVan.android.AnalyticsManager;

/**
 * Holds the five event values taken at construction and hands them unchanged to
 * AnalyticsManager.sendEvent when run. The request itself goes out later on AdManager's sender
 * thread, so run returns without waiting for the network.
 */
final class SendEventTask implements Runnable {
	private final CoronaActivity activity;
	private final String category;
	private final String action;
	private final String label;
	private final int value;
	final CoronaAnalyticsManager$SendEvent owner;

	SendEventTask(CoronaAnalyticsManager$SendEvent owner, CoronaActivity activity, String category,
			String action, String label, int value) {
		this.owner = owner;
		this.activity = activity;
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
	}

	public void run() {
		AnalyticsManager.sendEvent(this.activity, this.category, this.action, this.label, this.value);
	}
}
