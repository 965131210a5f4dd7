/*
 * Static entry points that start a NoticeTask, plus state shared between the task and
 * NoticeController: the showing flag lets the task avoid starting a second notice activity, and
 * the stored activity is what dialog listeners use to open URLs.
 */
package app.notice;

import android.app.Activity;

import api.FilterSettings;

import aldavan.ResultCallback;

/**
 * Starts notice tasks and keeps the state of the notice activity.
 */
public final class NoticeNotifier {

	private static boolean showing;
	private static Activity activity;

	public enum Mode {
		SHOW,
		GET,
		POLLING
	}

	public static void request(boolean started, boolean isRemote, FilterSettings settings, ResultCallback<app.notice.NoticeResult> callback) {
		// started selects SHOW, which may open the notice screen, otherwise GET, which only
		// reports through the callback.
		Mode type = started ? Mode.SHOW : Mode.GET;
		new NoticeTask(type, isRemote, settings, callback).execute();
	}

	public static void poll() {
		// Polling is always remote, uses default filter settings and has no callback.
		new NoticeTask(Mode.POLLING, true, new FilterSettings(), null).execute();
	}

	protected static boolean isShowing() {
		return showing;
	}

	protected static void setShowing(boolean showing) {
		NoticeNotifier.showing = showing;
	}

	public static void setActivity(Activity activity) {
		NoticeNotifier.activity = activity;
	}

	public static Activity getActivity() {
		return NoticeNotifier.activity;
	}

}
