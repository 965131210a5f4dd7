/*
 * Wraps Volley success callbacks for the app's API, so every response closes the activity's
 * loading state and shows any bonuses before the subclass's handleResponse receives the JSON. The
 * constructor starts loading and onResponse finishes it. Both steps run only when an activity is
 * given and loadingEnabled is true.
 */
package jp.quatenex.linefortune.android.network;

import com.android.volley.Response;
import com.google.gson.Gson;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFApiResponse;

import org.json.JSONObject;

/**
 * 固有のAPIに対するレスポンスリスナー
 */
public abstract class LFApiListener implements Response.Listener {

	private BaseActivity activity;
	private boolean loadingEnabled;

	/**
	 * Private no-arg constructor forces callers to pass an activity argument, which may still be
	 * null.
	 */
	private LFApiListener() {
	}

	public LFApiListener(BaseActivity activity) {
		this(activity, true);
	}

	public LFApiListener(BaseActivity activity, boolean loadingEnabled) {
		this.activity = activity;
		this.loadingEnabled = loadingEnabled;

		if (this.activity != null && this.loadingEnabled) {
			this.activity.onStartLoading();
		}
	}

	@Override
	public final void onResponse(Object object) {
		// The cast assumes the request delivers a JSONObject, as LFApiRequest does.
		JSONObject jsonObject = (JSONObject) object;

		// レスポンスはActivityが存在し、破棄されていない場合のみ処理する
		if (activity == null || activity.isActivityDestroyed()) {
			return;
		}

		if (activity != null && loadingEnabled) {
			activity.onFinishLoading();
		}

		final Gson gson = new Gson();
		// The body is read twice: Gson maps it to LFApiResponse only to get its bonuses, then the
		// raw object goes to handleResponse.
		LFApiResponse response = gson.fromJson(jsonObject.toString(), LFApiResponse.class);
		if (activity != null) {
			activity.showBonusDialogs(response.bonuses);
		}

		this.handleResponse(jsonObject);
	}

	public abstract void handleResponse(JSONObject jsonObject);
}
