/*
 * Shows the authorization page passed in the twitter_authenticate extra inside a WebView with
 * JavaScript on and form saving off. A progress bar shows while each page loads and hides when it
 * finishes. When navigation starts toward the callback prefix, the screen returns 201 and
 * finishes, which TwitterOAuthActivity treats as the flow being closed. Leaving by the back key
 * returns the default result instead, which makes the PIN form appear there.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import jp.quatenex.linefortune.android.R;

public class TwitterOAuthWebViewActivity extends BaseActivity {
	
	ProgressBar mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.twitter_oauth_web_view);

		WebView webview = findViewById(R.id.web_view);
		mProgressBar = findViewById(R.id.progress_bar);
		WebSettings settings = webview.getSettings();
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mProgressBar.setVisibility(View.GONE);
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The check runs as a page starts, so the screen closes before the callback page
				// finishes loading; any other URL just shows the progress bar.
				if (url.startsWith("http://oauth-callback.example/about/")) {
					// 201: the web view was closed
					setResult(201);
					finish();
				} else {
					mProgressBar.setVisibility(View.VISIBLE);
				}
			}
		});

		Intent intent = getIntent();
		webview.loadUrl(intent.getStringExtra("twitter_authenticate"));
	}

	@Override
	public void reloadContent() {
	}

}
