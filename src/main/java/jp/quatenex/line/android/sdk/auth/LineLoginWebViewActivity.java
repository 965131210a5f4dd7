/*
 * Runs the web-based login. start parks a LoginWebViewListener in StaticObjectHolder and passes
 * its hash code, the channel id and a one-time login id by intent. onCreate recovers these and
 * finishes if any is missing. It then loads the login page in a JavaScript-enabled WebView, with
 * the escaped ids, language tag, country and mcc appended as a query string. CustomWebViewClient
 * watches each navigation: market links open a store app if one can handle them, lineconnect links
 * end the login with one listener call and finish, and the WebView loads any other URL itself.
 */
package jp.quatenex.line.android.sdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.Locale;

import jp.quatenex.line.android.sdk.LineSdkConst;
import jp.quatenex.line.android.sdk.auth.util.StaticObjectHolder;
import jp.quatenex.line.android.sdk.auth.util.UrlHelper;
import jp.quatenex.line.android.sdk.commons.EscapeUtils;
import jp.quatenex.line.android.sdk.commons.LanguageTagBuilder;
import jp.quatenex.line.android.sdk.commons.LogObject;
import jp.quatenex.line.android.sdk.commons.StringUtils;

public final class LineLoginWebViewActivity extends Activity {
    public static interface LoginWebViewListener {
        public abstract void onSuccess(String requestToken);
        public abstract void onFailure(AuthException exception, String errorCode);
        public abstract void onCancel();
    }

    static final LogObject log = LineSdkConst.LOG;
    LoginWebViewListener listener;
    private WebView webView;

    /**
     * Shared by the back button and by the 417 error code, so both report onCancel and close the
     * screen.
     */
    final void cancelLogin() {
        listener.onCancel();
        finish();
    }

    /**
     * The listener must be non-null; only its hash code travels in the intent.
     */
    public static void start(Activity activity, LoginWebViewListener loginWebViewListener, String channelId, String loginOtp) {
        StaticObjectHolder.put(loginWebViewListener);
        Intent intent = new Intent(activity, LineLoginWebViewActivity.class);
        intent.putExtra("listenerHashCode", loginWebViewListener.hashCode());
        intent.putExtra("channelId", channelId);
        intent.putExtra("loginOtp", loginOtp);
        activity.startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        cancelLogin();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        listener = (LoginWebViewListener) StaticObjectHolder.remove(intent.getIntExtra("listenerHashCode", 0));
        String channelId = intent.getStringExtra("channelId");
        String loginOtp = intent.getStringExtra("loginOtp");
        if (listener == null || StringUtils.isEmpty(channelId) || StringUtils.isEmpty(loginOtp))
        {
            log.error((new StringBuilder("[LineLoginWebViewActivity] parameters are illegal : listener=")).append(listener).append(", channelId=").append(channelId).append(", otpId=").append(loginOtp).toString());
            finish();
            return;
        }
        // -1 is MATCH_PARENT, so the WebView fills the screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        LinearLayout linearLayout = new LinearLayout(this);
        webView = new WebView(this);
        webView.setScrollBarStyle(0);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        linearLayout.addView(webView, layoutParams);
        setContentView(linearLayout, layoutParams);
        String url = UrlHelper.getLoginUrl();
        Locale locale = getResources().getConfiguration().locale;
        String languageTag = LanguageTagBuilder.buildLanguageTag(locale);
        String country = locale.getCountry();
        // Configuration.mcc is 0 when the mobile country code is unknown, and 0 is then sent as
        // is.
        int mcc = getResources().getConfiguration().mcc;
        // Only channelId and loginOtp are escaped; the language tag, country and mcc are appended
        // unchanged. For example, channelId 123, otp abc, country US and mcc 440 give
        // channelId=123&otpId=abc&lang=<tag>&country=US&mcc=440.
        String params = new StringBuilder(64).append("channelId=").append(EscapeUtils.escape(channelId)).append("&otpId=").append(EscapeUtils.escape(loginOtp)).append("&lang=").append(languageTag).append("&country=").append(country).append("&mcc=").append(mcc).toString();
        LogObject.logValue((new StringBuilder("[LineLoginWebViewActivity] onCreate() : url=")).append(url).toString());
        LogObject.logValue((new StringBuilder("[LineLoginWebViewActivity] onCreate() : params=")).append(params).toString());
        webView.loadUrl((new StringBuilder()).append(url).append("?").append(params).toString());
    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogObject.logValue((new StringBuilder("[LoginWebViewActivity] shouldOverrideUrlLoading() : ")).append(url).toString());
            if (url.startsWith("market://")) {
                Intent marketIntent = new Intent("android.intent.action.VIEW");
                marketIntent.setData(Uri.parse(url));
                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK and 0x10000 is MATCH_DEFAULT_ONLY. The
                // empty-list check keeps startActivity from failing when no app handles the link,
                // and the link is consumed either way.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!getPackageManager().queryIntentActivities(marketIntent, 0x10000).isEmpty()) {
                    startActivity(marketIntent);
                }
            } else if (url.startsWith("lineconnect://")) {
                Uri uri = Uri.parse(url);
                // Stays "-1" for a host other than success or fail, for success without a token,
                // and when parsing throws; a fail link with no errorCode parameter gives null.
                String errorCode = "-1";
                String requestToken;
                try {
                    String host = uri.getHost();
                    if (host.equalsIgnoreCase("success")) {
                        requestToken = uri.getQueryParameter("requestToken");
                    } else {
                        if (host.equalsIgnoreCase("fail")) {
                            errorCode = uri.getQueryParameter("errorCode");
                        }
                        requestToken = null;
                    }
                } catch (Exception exception) {
                    LogObject.logReport(exception);
                    requestToken = null;
                }
                // A token wins; otherwise 417 counts as a cancel and everything else is a failure.
                // Every lineconnect link ends with exactly one listener call and closes the
                // activity.
                if (requestToken != null) {
                    listener.onSuccess(requestToken);
                    finish();
                } else if (errorCode != null && errorCode.equals("417")) {
                    // error code 417 is treated as a cancellation
                    LineLoginWebViewActivity.this.cancelLogin();
                } else {
                    listener.onFailure(new AuthException(AuthException.Type.LINE_AUTH_FAIL),
                            errorCode);
                    finish();
                }
            } else {
                // False lets the WebView load ordinary pages itself.
                return false;
            }
            // True stops the WebView from loading the market or lineconnect URL it has just
            // handled.
            return true;
        }

        private CustomWebViewClient() {
            super();
        }

    }

}
