package com.linecorp.ads.sdk.android;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * The offer wall's WebViewClient. It keeps the JavaScript interface and its name and prefix, with
 * which the old WebView's prompt-based bridge reached the interface; the interface itself is joined
 * by OfferwallFixed.fixWebViewJSInterface, and page loading is WebViewClient's.
 */
public class GingerbreadWebViewClient extends WebViewClient {
	protected final Context context;
	protected final Object jsInterface;
	protected final String jsInterfaceName;
	protected final String jsSignature;

	public GingerbreadWebViewClient(Context context, Object jsInterface, String jsInterfaceName, String jsSignature) {
		this.context = context;
		this.jsInterface = jsInterface;
		this.jsInterfaceName = jsInterfaceName;
		this.jsSignature = jsSignature;
	}
}
