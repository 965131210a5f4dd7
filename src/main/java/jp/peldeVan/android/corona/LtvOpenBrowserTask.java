/*
 * Runnable queued by ltvOpenBrowser: opens the URL in the browser through LtvManager, with the
 * install's id and the parameters that addLtvParam collected.
 */
package jp.peldeVan.android.corona;

import com.ansca.corona.CoronaActivity;

import java.util.Map;

import jp.peldeVan.android.LtvManager;

final class LtvOpenBrowserTask implements Runnable {
	private final CoronaActivity activity;
	private final String url;
	final CoronaLtvManager$LtvOpenBrowser owner;

	LtvOpenBrowserTask(CoronaLtvManager$LtvOpenBrowser owner, CoronaActivity activity, String url) {
		this.owner = owner;
		this.activity = activity;
		this.url = url;
	}

	public void run() {
		LtvManager ltvManager = new LtvManager(CoronaAdManager.createAdManager(this.activity));
		if (CoronaLtvManager.ltvParams != null) {
			for (Object entry : CoronaLtvManager.ltvParams.entrySet()) {
				Map.Entry<?, ?> param = (Map.Entry<?, ?>) entry;
				ltvManager.addParam(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
			}
		}
		ltvManager.ltvOpenBrowser(this.url);
	}
}
