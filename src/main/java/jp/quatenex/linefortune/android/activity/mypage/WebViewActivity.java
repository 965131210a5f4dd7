/*
 * Shows a web page passed by Intent extra in a WebView, with a themed title bar, an optional close
 * button and a progress bar driven by CustomWebViewClient. When a page matching
 * CS_FORM_REGULAR_EXPRESSION finishes loading, setUserInfo() asks LFApiClient for the member mid.
 * Its listener then calls setUserInfo(String), which injects a hidden field holding device and app
 * details into the page's inquiry form.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.network.LFApiClient;

public class WebViewActivity extends TitleBarActivity {
	/**
	 * Matches http or https URLs on the listed hosts with the path shown; String.matches requires
	 * the whole URL to match.
	 */
	private static final String CS_FORM_REGULAR_EXPRESSION = "https?://(?:contact\\.line\\.me|(?:line\\.naver\\.jp|line\\-web\\.naver\\.jp)/cs)/.*";
	private WebView mWebView;

	/**
	 * Read by CustomWebViewClient: when true, handing a link off to another app also finishes this
	 * activity.
	 */
	boolean mShowCloseButton = false;

	ProgressBar mProgressBar;

	/**
	 * A null URL gives false instead of throwing, since WebViewClient callbacks pass their URL
	 * straight in.
	 */
	public static boolean isLineCsFormUrl(String url) {
		if (url == null) {
			return false;
		}
		return url.matches(CS_FORM_REGULAR_EXPRESSION);
	}

	@Override
	public void reloadContent() {
		mWebView.reload();
	}

	/**
	 * Asynchronous: the result arrives later in WebViewActivity$2, or in WebViewActivity$3 on
	 * failure, so this returns before anything is injected.
	 */
	final void setUserInfo() {
		WebViewActivity$2 listener = new WebViewActivity$2(this, this);
		WebViewActivity$3 errorListener = new WebViewActivity$3(this, this);

		LFApiClient.getInstance().getMid(listener, errorListener);
	}

	final void setUserInfo(String mid) {
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String osInfo = Build.VERSION.RELEASE;
		String deviceInfo = Build.BRAND + " " + Build.MODEL;
		// If the package lookup failed, info stays null and the version field becomes empty rather
		// than throwing.
		String appVersionInfo = (info == null) ? "" : info.versionName;

		/*
		 * MID<tab>OSVersion<tab>DeviceInfo<tab>UsedAppVersion
		 */
		StringBuilder sb = new StringBuilder();
		// Tabs are stripped from the device string so the value keeps exactly four tab-separated
		// fields; for example, brand "X" and model "Y\tZ" give "X YZ".
		sb.append(mid).append("\t").append(osInfo).append("\t")
				.append(deviceInfo.replaceAll("\t", "")).append("\t")
				.append(appVersionInfo);

		// NO_WRAP keeps the Base64 output on one line, so it can sit inside the single-quoted
		// JavaScript string below.
		String encodedValue = Base64.encodeToString(sb.toString().getBytes(),
				Base64.NO_WRAP);

		String javaScript = "javascript:var i = document.createElement('input');i.type='hidden';i.name='lineInfo';i.value='"
				+ encodedValue
				+ "';var f = document.getElementsByName('inquiryForm')[0];f.appendChild(i);";
		mWebView.loadUrl(javaScript);
	}

	@Override
	public void onBackPressed() {
		// Back walks the WebView history first and leaves the activity only when there is no
		// history left.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903236);
		setTitleBarTheme(TitleBarActivity.ThemeType.CP);

		Intent i = this.getIntent();
		String loadUrl = i.getStringExtra("load_url");
		boolean showCloseButton = i.getBooleanExtra("show_close_button", false);
		if (showCloseButton) {
			mShowCloseButton = true;
			setTitleBarRightText(2131034256);
		}

		// Initialize WebView
		mWebView = findViewById(R.id.webview);
		mProgressBar = findViewById(R.id.loading_progress);
		mWebView.setWebViewClient(new WebViewActivity$CustomWebViewClient(this, (byte) 0));
		mWebView.setWebChromeClient(new WebChromeClient());
		if (loadUrl != null) {
			if (loadUrl.startsWith("http://")) {
				mWebView.getSettings().setJavaScriptEnabled(false);
			} else {
				mWebView.getSettings().setJavaScriptEnabled(true);
			}
			mWebView.loadUrl(loadUrl);
		}

		// For Webview context menu
		mWebView.setOnLongClickListener(new WebViewActivity$1(this));
	}

	@Override
	protected void onTitleBarRightButtonClick(View view) {
		GA.trackEvent(this, Category.CLOSE_BUTTON, Action.TAP);
		finish();
	}
}
