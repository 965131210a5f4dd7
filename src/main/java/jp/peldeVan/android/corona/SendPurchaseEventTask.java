/*
 * Runnable queued by sendPurchaseEvent: reports the purchase through AnalyticsManager on the UI
 * thread.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

import jp.peldeVan.android.AnalyticsManager;

/**
 * Captures the purchase's nine values when queued and passes them, in the same order, to
 * AnalyticsManager.sendPurchaseEvent when run. The network request is only queued there, so run
 * does not block.
 */
final class SendPurchaseEventTask implements Runnable {
	private final CoronaActivity activity;
	private final String orderId;
	private final String productId;
	private final String productName;
	private final String productCategory;
	private final String currency;
	private final String paymentMethod;
	/**
	 * Stays a double until AnalyticsManager turns it into text, e.g. 250 becomes "250.0".
	 */
	private final double price;
	private final int count;
	private final String releaseVersion;
	final CoronaAnalyticsManager$SendPurchaseEvent owner;

	SendPurchaseEventTask(CoronaAnalyticsManager$SendPurchaseEvent owner, CoronaActivity activity,
			String orderId, String productId, String productName, String productCategory, String currency,
			String paymentMethod, double price, int count, String releaseVersion) {
		this.owner = owner;
		this.activity = activity;
		this.orderId = orderId;
		this.productId = productId;
		this.productName = productName;
		this.productCategory = productCategory;
		this.currency = currency;
		this.paymentMethod = paymentMethod;
		this.price = price;
		this.count = count;
		this.releaseVersion = releaseVersion;
	}

	/**
	 * Null strings are allowed: the analytics request simply leaves those fields out.
	 */
	public void run() {
		AnalyticsManager.sendPurchaseEvent(this.activity, this.orderId, this.productId, this.productName,
				this.productCategory, this.currency, this.paymentMethod, this.price, this.count, this.releaseVersion);
	}
}
