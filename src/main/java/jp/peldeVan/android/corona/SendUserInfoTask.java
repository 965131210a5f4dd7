/*
 * Runnable queued by sendUserInfo: reports the user's data through AnalyticsManager on the UI
 * thread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

import jp.peldeVan.android.AnalyticsManager;

/**
 * Captures the user's six values when queued and forwards them unchanged to
 * AnalyticsManager.sendUserInfo when run, which queues a single request.
 */
final class SendUserInfoTask implements Runnable {
	private final CoronaActivity activity;
	private final String userId;
	private final String exnum1;
	private final String mailAddress;
	private final String extel;
	private final String exstr1;
	private final String birthday;
	final CoronaAnalyticsManager$SendUserInfo owner;

	SendUserInfoTask(CoronaAnalyticsManager$SendUserInfo owner, CoronaActivity activity, String userId,
			String exnum1, String mailAddress, String extel, String exstr1, String birthday) {
		this.owner = owner;
		this.activity = activity;
		this.userId = userId;
		this.exnum1 = exnum1;
		this.mailAddress = mailAddress;
		this.extel = extel;
		this.exstr1 = exstr1;
		this.birthday = birthday;
	}

	/**
	 * Any null value is dropped from the request by AdManager.withParams, so only the fields that
	 * were given are reported.
	 */
	public void run() {
		AnalyticsManager.sendUserInfo(this.activity, this.userId, this.exnum1, this.mailAddress, this.extel,
				this.exstr1, this.birthday);
	}
}
