/*
 * Carries one push's title, URL and routed flag onto the main thread, where run wraps them in a
 * PushNotificationReceiveEvent and posts it through BusHolder.
 */
package jp.quatenex.linefortune.android.service.push;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.event.PushNotificationReceiveEvent;

final class PushEventRunnable implements Runnable {
	final String title;
	final String url;
	/**
	 * Holds the immidately argument of showNotification: true when the push was routed straight to
	 * its URL.
	 */
	final boolean routed;
	
	PushEventRunnable(final String title, final String url, final boolean routed) {
		this.title = title;
		this.url = url;
		this.routed = routed;
	}
	
	@Override
	public final void run() {
		// A new event is built on each run and gets the three fields unchanged.
		final PushNotificationReceiveEvent event = new PushNotificationReceiveEvent(title, url, routed);
		BusHolder.post(event);
	}
}
