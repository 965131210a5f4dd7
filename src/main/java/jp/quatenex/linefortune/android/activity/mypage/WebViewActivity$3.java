/*
 * Error listener for the mid request; on failure it only shows an error toast through the
 * inherited showErrorToast, so no hidden field is added to the form.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;

/* package private */class WebViewActivity$3 extends LFApiErrorListener {
	final WebViewActivity activity;

	WebViewActivity$3(WebViewActivity activity, BaseActivity ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	public final void handleError(VolleyError error) {
		showErrorToast(error);
	}
}
