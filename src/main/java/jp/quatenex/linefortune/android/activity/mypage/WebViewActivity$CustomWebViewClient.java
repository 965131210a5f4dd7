/*
 * Drives page-load feedback and link routing for WebViewActivity. It shows the progress bar when a
 * page starts; when it finishes, it hides the bar, sets the title and starts user-info injection
 * on CS form pages.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.quatenex.linefortune.android.util.FortuneUtils;

class WebViewActivity$CustomWebViewClient extends WebViewClient {
	final WebViewActivity activity;

	private WebViewActivity$CustomWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates.
	 */
	WebViewActivity$CustomWebViewClient(WebViewActivity activity, byte varArg) {
		this(activity);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.mProgressBar.setVisibility(View.GONE);
		activity.setTitleBarText(view.getTitle());

		// CSフォームへの組み込み
		if (WebViewActivity.isLineCsFormUrl(url)) {
			// Runs on every finished load of a matching URL, so a reload requests the mid and
			// injects the field again.
			activity.setUserInfo();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.mProgressBar.setVisibility(View.VISIBLE);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean shouldOverride;
		// True only for CS form URLs on API levels below 11.
		boolean isOldCsForm = WebViewActivity.isLineCsFormUrl(url)
				&& android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB;
		if (FortuneUtils.isWhitelistedUrl(url) || !(url.startsWith("http://") || isOldCsForm
				|| (url.startsWith("https://") && !WebViewActivity.isLineCsFormUrl(url)))) {
			shouldOverride = super.shouldOverrideUrlLoading(view, url);
		} else {
			Uri uri = Uri.parse(url);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(i);
			// With the close button shown, the activity closes after the hand-off.
			if (activity.mShowCloseButton) {
				activity.finish();
			}
			// Returning true tells the WebView not to load the URL itself.
			shouldOverride = true;
		}
		return shouldOverride;
	}
}
