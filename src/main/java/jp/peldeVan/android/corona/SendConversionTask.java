/*
 * Runnable queued by sendConversion: on the UI thread it gets an AdManager from createAdManager
 * and calls sendConversion with no arguments.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

final class SendConversionTask
  implements Runnable
{
  private final CoronaActivity activity;
  final CoronaAdManager manager;
  
	SendConversionTask(CoronaAdManager manager, CoronaActivity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	public final void run() {
		CoronaAdManager.createAdManager(this.activity).sendConversion();
	}
}
