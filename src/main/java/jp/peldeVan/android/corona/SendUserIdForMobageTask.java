/*
 * Runnable queued by sendUserIdForMobage: on the UI thread it passes the stored user id to
 * sendUserIdForMobage on an AdManager built by createAdManager.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

final class SendUserIdForMobageTask implements Runnable {

	private final CoronaActivity activity;
	private final String userId;
	final CoronaAdManager$SendUserIdForMobage owner;

	SendUserIdForMobageTask(CoronaAdManager$SendUserIdForMobage owner, 
			CoronaActivity activity,
															String userId) {
		this.owner = owner;
		this.activity = activity;
		this.userId = userId;
	}

	public void run() {
		CoronaAdManager.createAdManager(this.activity).sendUserIdForMobage(this.userId);
	}
}
