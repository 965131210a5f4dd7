package com.linecorp.ads.sdk.android;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Base of the offer wall screen: joins the screen's JavaScript interface to its WebView under the
 * name the offer wall pages call. The prefix names the prompt-based bridge that GingerbreadWebViewClient
 * serves for the old WebView whose addJavascriptInterface was broken; later WebViews take the interface
 * directly.
 */
public class OfferwallFixed extends Activity {
	public void fixWebViewJSInterface(WebView webView, Object jsInterface, String jsInterfaceName, String jsSignature) {
		webView.addJavascriptInterface(jsInterface, jsInterfaceName);
	}
}
