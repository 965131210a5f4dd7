/*
 * Shows a terms page in a WebView and returns RESULT_OK to the caller when the user accepts.
 * Cancel finishes without setting a result, so the caller receives the default RESULT_CANCELED. A
 * private WebViewClient connects page loading to the loading dialog in BaseActivity and sets the
 * title bar from the page title. On a load failure it hides the content and shows a network error
 * fragment. reloadContent, which BaseActivity declares abstract, undoes that by showing the
 * content again and reloading the page.
 */
package jp.quatenex.linefortune.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.mypage.WebViewActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.CommonErrorFragment;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;

public class AcceptTermsActivity extends TitleBarActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_terms);
        setTitleBarTheme(TitleBarActivity.ThemeType.CP);
        setTitleBarRightText(0);

        mWebView = findViewById(R.id.accept_term_web_view);
        Button buttonAccept = findViewById(R.id.accept_term_button_accept);
        Button buttonCancel = findViewById(R.id.accept_term_button_cancel);
        // The layout is shared with the current terms screen: this screen agrees through its own two buttons.
        findViewById(R.id.accept_term_buttons).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_agree).setVisibility(View.GONE);

        // 同意ボタン
        buttonAccept.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                GA.trackEvent(AcceptTermsActivity.this, Category.AGREEMENT, Action.TAP);
                // The result must be set before finish(), or the caller's onActivityResult would
                // not see the acceptance.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // キャンセルボタン
        buttonCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                GA.trackEvent(AcceptTermsActivity.this, Category.CANCEL, Action.TAP);
                finish();
            }
        });

        mWebView.setWebViewClient(new LFWebViewClient());

        // Page load events from this call reach LFWebViewClient, which must be installed first for
        // the loading dialog and title updates to fire.
        mWebView.loadUrl(AppConfig.helpUrl);

        // リンクを開かないようにする
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // on links never runs.
                return true;
            }
        });

    }

    @Override
    public void reloadContent() {
        // Undoes the hideContentView call made in onReceivedError before the page is fetched
        // again.
        showContentView();
        mWebView.reload();
    }

    private class LFWebViewClient extends WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Dismisses the loading dialog added in onPageStarted.
            onFinishLoading();

            String title = view.getTitle();

            // getTitle can be null or empty when the page declares no title, so the app name is
            // used instead.
            if (TextUtils.isEmpty(title)){
                title = getString(R.string.app_name);
            }

            setTitleBarText(title);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // BaseActivity ignores this while its mIsLoading flag is already set, so redirects
            // that start several pages add only one dialog.
            onStartLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
            // The content stays hidden until reloadContent shows it again, for example from the
            // error fragment's retry.
            hideContentView();
            if (AcceptTermsActivity.this != null && !isActivityDestroyed()) {
                LFApiErrorListener.showErrorFragment(getSupportFragmentManager(), ThemeType.CP,
                        CommonErrorFragment.ErrorType.NETWORK_ERROR);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean ret;
            // On devices before Honeycomb, URLs matched by isLineCsFormUrl open outside the app
            // through ACTION_VIEW, and returning true stops the WebView from loading them. Every
            // other URL takes the WebViewClient default, which returns false, so the WebView loads
            // it itself.
            if (WebViewActivity.isLineCsFormUrl(url) && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                Uri uri = Uri.parse(url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                ret = true;
            } else {
                ret = super.shouldOverrideUrlLoading(view, url);
            }
            return ret;
        }
    }

}
