/*
 * Abstract activity that hosts a WebView page, keeps its own stack of loaded URLs for Back, and
 * bridges page events to native dialogs and fragments. A subclass must call setContentView with a
 * layout that holds the web, progress, fullscreen_custom_content and main_content views before
 * loadUrl, Back or the lifecycle callbacks run, because those views and the history stack are
 * created only there. The two client classes call back into the package-visible fields and methods
 * here. A pending JsResult is kept until a dialog button, a cancel or onPause resolves it.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment;
import jp.quatenex.linefortune.android.fragment.SelectTargetFragment;

public abstract class WebItemBaseActivity extends TitleBarActivity
implements AlertDialogFragment.AlertDialogCancelListener, AlertDialogFragment.AlertDialogClickListener {

    private static final String ALERT_DIALOG_TAG = "js_alert_dialog";
    /**
     * One shared layout instance that makes a fullscreen custom view fill its container.
     */
    static final FrameLayout.LayoutParams COVER_SCREEN_GRAVITY_CENTER = new FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
            Gravity.CENTER);

    FrameLayout mContentView;
    WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Non-null exactly while a fullscreen custom view is shown; both the show and the hide step
     * check it.
     */
    View mCustomView = null;

    FrameLayout mCustomViewContainer;
    /**
     * URLs passed to loadUrl, newest on top; only URLs that go through loadUrl are recorded.
     */
    private Stack<String> mHistoryStack;
    /**
     * Result of the JS prompt now on screen; each handler that resolves it sets it back to null,
     * so it is confirmed or cancelled only once.
     */
    private JsResult mJsResult;

    ProgressBar mProgressBar;
    private WebView mWebView;

    private boolean isMatchWhiteHostList(String url) {
        final String base = AppConfig.cookieDomain;
        if (url == null || base == null || !url.startsWith(base)) {
            return false;
        }
        if (url.length() == base.length() || base.endsWith("/")) {
            return true;
        }
        final char next = url.charAt(base.length());
        return next == '/' || next == '?' || next == '#';
    }

    final void showJsAlertDialog(String message, boolean isConfirmType, JsResult result) {
        mJsResult = result;
        // The cancel label is null for an alert, so only a confirm gets a second label.
        AlertDialogFragment fragment = AlertDialogFragment
        .newInstance(null, message, getString(R.string.alert_ok),
                isConfirmType ? getString(R.string.alert_cancel) : null);
        // The fragment is added by tag with no container; its buttons and its cancel come back
        // through the listener methods below.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, ALERT_DIALOG_TAG);
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        transaction.commit();
    }

    final void showProfileConfirmFragment(String[] members, String[] targetMembers) {
        // With no own members, whether null or empty, only targets are chosen; otherwise the
        // own-profile confirm screen gets both lists.
        if (members == null || members.length == 0) {
            final SelectTargetFragment fragment = SelectTargetFragment.newInstance(targetMembers);
            getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, android.R.anim.fade_out)
            .add(android.R.id.content, fragment, "jp.quatenex.linefortune.android.fragment.SelectTargetFragment")
            .addToBackStack(null)
            .commit();
        } else {
            final ProfileMyselfConfirmFragment fragment = ProfileMyselfConfirmFragment.newInstance(members, targetMembers);
            getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, android.R.anim.fade_out)
            .add(android.R.id.content, fragment, "jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment")
            .addToBackStack(null)
            .commit();
        }
    }

    final void showShareDialog(String itemCode, String webUrl, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The item list with a web URL is used only when the page gave one, and the listener
        // receives content as its fill-in text.
        builder.setItems(webUrl != null ? R.array.share_options_with_web_url : R
                .array.share_options, new WebItemBaseActivity$4(this, content, webUrl, itemCode));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Undoes the chrome client's show step; with no custom view shown it does nothing, so a second
     * call has no effect.
     */
    public void hideCustomView() {
        if (mCustomView != null) {
            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            mCustomViewCallback.onCustomViewHidden();
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setTitleBarTheme(TitleBarActivity.ThemeType.CP);
        mHistoryStack = new Stack<String>();
        mWebView = findViewById(R.id.web);
        mProgressBar = findViewById(R.id.progress);
        mCustomViewContainer = findViewById(R.id.fullscreen_custom_content);
        mContentView = findViewById(R.id.main_content);
        // JavaScript and plugins are turned on so page scripts and embedded content run, and the
        // two clients send links, prompts and fullscreen views back here.
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.setWebViewClient(new WebItemBaseActivity$AnanWebViewClient(this, (byte) 0));
        mWebView.setWebChromeClient(new WebItemBaseActivity$AnanWebChromeClient(this, (byte) 0));
        mWebView.setLongClickable(false);
        mWebView.setOnLongClickListener(new WebItemBaseActivity$1(this));
    }

    protected void loadUrl(String url) {
        // Only the invite code page lets the WebView handle long presses itself; every other page
        // consumes them.
        if (url.startsWith(AppConfig.cookieDomain + "/invite_code")) {
            mWebView.setLongClickable(true);
            mWebView.setOnLongClickListener(new WebItemBaseActivity$2(this));
        } else {
            mWebView.setLongClickable(false);
            mWebView.setOnLongClickListener(new WebItemBaseActivity$3(this));
        }

        // 히스토리 스택 유지
        mHistoryStack.push(url);

        // loadUrl() 수행 시 token을 추가한 HttpHeader를 첨부 (화이트 목록으로 등록 된 호스트에 한함)
        if (isMatchWhiteHostList(url)) {
            // Headers given to WebView.loadUrl go only with this request, not with later loads
            // that the page starts itself.
            final Map<String, String> headers = new HashMap<String, String>();
            headers.put("X-Line-Fortune-Token",
                    LFApplication.getInstance().getUserToken());
            mWebView.loadUrl(url, headers);
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: with [A, B, C], C is removed and B popped, then loadUrl(B) pushes it back,
        // leaving [A, B]; with one entry or none, normal Back runs.
        final int len = mHistoryStack.size();
        if (len > 1) {
            mHistoryStack.remove(len - 1);
            String url = mHistoryStack.pop();
            loadUrl(url);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCancelAlertDialog(DialogInterface dialog) {
        // Cancel and the negative button both cancel the pending prompt, so a page confirm returns
        // false.
        if (mJsResult != null) {
            mJsResult.cancel();
            mJsResult = null;
        }
    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {
        if (mJsResult != null) {
            mJsResult.cancel();
            mJsResult = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // WebView pause and resume are called only on API 11 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onPause();
        }
        if (mCustomView != null) {
            hideCustomView();
        }
        // A prompt still open at pause is dismissed with state loss allowed, since state may
        // already be saved, and its result is cancelled so the page is not left waiting.
        AlertDialogFragment fragment = (AlertDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(ALERT_DIALOG_TAG);
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
            if (mJsResult != null) {
                mJsResult.cancel();
                mJsResult = null;
            }
        }
    }

    @Override
    public void onPositiveButtonClick(DialogInterface dialog) {
        // OK confirms the pending prompt, so a page confirm returns true.
        if (mJsResult != null) {
            mJsResult.confirm();
            mJsResult = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onResume();
        }
    }
}
