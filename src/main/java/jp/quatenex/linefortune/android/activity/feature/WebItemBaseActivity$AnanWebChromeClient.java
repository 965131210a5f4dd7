/*
 * Chrome client that sends JavaScript alert and confirm prompts to the activity's own dialog and
 * swaps fullscreen custom views in and out of the activity's layout. Both prompt handlers return
 * true, so the WebView shows no dialog of its own. The JsResult waits in the activity until a
 * dialog button, a cancel or onPause resolves it.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebItemBaseActivity$AnanWebChromeClient extends WebChromeClient {

	@Override
	public void onHideCustomView() {
		activity.hideCustomView();
	}

	@Override
	public boolean onJsAlert(WebView webview, String url, String message, JsResult jsresult) {
		super.onJsAlert(webview, url, message, jsresult);
		activity.showJsAlertDialog(message, false, jsresult);
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView webview, String url, String message, JsResult jsresult) {
		super.onJsConfirm(webview, url, message, jsresult);
		activity.showJsAlertDialog(message, true, jsresult);
		return true;
	}

	@Override
	public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback customviewcallback) {
		// Only one custom view is shown at a time; a second request is refused at once by telling
		// its callback that the view is hidden.
		if (activity.mCustomView != null) {
			customviewcallback.onCustomViewHidden();
			return;
		} else {
			activity.mCustomViewContainer.addView(view, WebItemBaseActivity.COVER_SCREEN_GRAVITY_CENTER);
			activity.mCustomView = view;
			activity.mCustomViewCallback = customviewcallback;
			activity.mContentView.setVisibility(View.GONE);
			activity.mCustomViewContainer.setVisibility(View.VISIBLE);
			activity.mCustomViewContainer.bringToFront();
			return;
		}
	}

	private WebItemBaseActivity$AnanWebChromeClient(WebItemBaseActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is never read; it only gives the activity a non-private way to reach the
	 * private constructor.
	 */
	WebItemBaseActivity$AnanWebChromeClient(WebItemBaseActivity activity, byte ignored) {
		this(activity);
	}

	final WebItemBaseActivity activity;
}
