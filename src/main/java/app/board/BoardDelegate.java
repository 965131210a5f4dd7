/*
 * Does the real work behind the board activity. It builds a vertical layout with a title bar above
 * a frame that holds a WebView and an error overlay, builds the page URL from the launch intent
 * and the cached document, and routes page callbacks. URLs the page tries to open are sorted by
 * scheme into those kept in the WebView, those sent to a browser, in-app commands and those handed
 * to a listener. Views, the document and the file-chooser callbacks live in fields shared across
 * calls, so the activity's order matters: loadDocument, setWebViewClient, createRootLayout,
 * addTopBar, rebuildContent, then loadPage.
 */
package app.board;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.ApiHelper;
import app.galvonor.CookieHelper;
import app.galvonor.DensityUtil;
import app.galvonor.InquiryFormHelper;
import app.galvonor.UrlRouter;
import app.popup.ErrorPageView;
import model.Board;
import common.Logger;
import model.UserInfo;
import model.LanSchemePair;
import aldavan.AldaVanConfig;
import jp.quatenex.common.android.notice.res.NoticeImages;

import java.util.Map;

public class BoardDelegate {

    private Logger log = new Logger("LAN-Board");
    protected Activity activity;
    protected WebView webView;
    protected WebViewClient webViewClient;
    protected LinearLayout rootLayout;
    /**
     * Overlay stacked above the web view in the same frame; shown on load errors and hidden on
     * reload or back.
     */
    protected ErrorPageView errorView;
    /**
     * Set by loadDocument, or by loadPage if still null; addTopBar and appendSizeParams read it.
     */
    protected Board document;

    /**
     * Pending callback for the multi-file chooser started with request code 100; answered in
     * handleActivityResult.
     */
    private ValueCallback<Uri[]> filePathsCallback;
    /**
     * Callback that handleActivityResult answers for request code 1.
     */
    private ValueCallback<Uri> filePathCallback;

    public BoardDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows JavaScript alerts as native dialogs and starts the system file picker for file inputs.
     */
    public class BoardChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            // The dialog is built on the parent activity; when there is no usable parent, false
            // leaves the alert to the WebView's default handling.
            Activity a = activity.getParent();

            if (a == null || a.isFinishing() || a.isRestricted()) {
                return false;
            }

            try {
                // Both exits of the dialog resolve the JsResult, since the page's script waits
                // until it is confirmed or cancelled.
                AlertDialog d = new AlertDialog.Builder(a).setMessage(message)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                result.cancel();
                            }
                        })
                        .setCancelable(true).create();
                d.show();
            } catch (Exception e) {
                // Ignore.
            }
            // True tells the WebView this client owns the alert, even when building or showing the
            // dialog threw.
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            log.debug("onShowFileChooser ");
            // Kept so that the chooser's answer, which comes back through onActivityResult with
            // request code 100, can reach the page.
            filePathsCallback = filePathCallback;

            Activity a = activity;
            if (a != null) {
                a.startActivityForResult(fileChooserParams.createIntent(), 100);
            }
            return true;
        }
    }

    /**
     * Only portrait and landscape are forced; any other configured value leaves the activity's
     * orientation unchanged.
     */
    private void applyOrientation() {
        int oriRequest = BoardConfig.getOrientation();
        if (oriRequest == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                oriRequest == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(oriRequest);
        }
    }

    /**
     * Must run after setWebViewClient, because the client stored there is attached here.
     */
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new BoardChromeClient());
        webView.setWebViewClient(webViewClient);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
    }

    public void handlePageFinished(WebView view, String url) {

        log.debug("onPageFinished : " + url);

        // Each finished page is checked for an inquiry form to fill.
        applyCsForm(view, url);
    }

    public void handlePageStarted(WebView view, String url, Bitmap favicon) {
        log.debug("onPageStarted : " + url);
    }

    public void handleReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        log.debug("onReceivedError : " + errorCode + " " + description + " url:" + failingUrl);
        // The overlay covers the web view in the shared frame until reloadPage or
        // handleBackPressed hides it.
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false only for https URLs that are not PDFs, letting the WebView load them; every
     * other URL is handled here and true stops the WebView. For example, an https PDF link and any
     * http link go to the browser, and a market link is opened in the current task.
     */
    public boolean shouldOverrideUrl(WebView view, String url) {

        log.debug("shouldOverrideUrlLoading : " + url);

        if (UrlRouter.isHttpsScheme(Uri.parse(url))) {
            if (UrlRouter.isPdfUri(Uri.parse(url))) {
                UrlRouter.sendToBrowser(view.getContext(), url);
                return true;
            }
            return false; // webview allows https.
        }

        if (UrlRouter.isHttpScheme(Uri.parse(url))) {
            UrlRouter.sendToBrowser(view.getContext(), url);
            return true; // webview doesn't allow http
        }

        if (UrlRouter.isMarketScheme(Uri.parse(url))) {
            UrlRouter.sendToBrowserInCurrentTask(view.getContext(), url);
            return true; // webview doesn't allow market
        }

        // A lan URL splits into a target and a query; the target picks the action, and for the
        // browser and in-app cases the query is the URL to open.
        if (UrlRouter.isLanScheme(Uri.parse(url))) {

            LanSchemePair pair = UrlRouter.parseLanUrl(url);
            if (pair == null) {
                //invalid scheme
                log.debug("LanSchmePair null url:" + url);
                // An unparsable lan URL is swallowed: true keeps the WebView from loading it and
                // nothing else happens.
                return true;
            }

            if (UrlRouter.isBrowserTarget(pair.target)) {
                UrlRouter.sendToBrowser(view.getContext(), pair.query);
            } else if (UrlRouter.isUserInfoTarget(pair.target)) {

                //webview allows user open form in webview.
                UrlRouter.loadWhitelistedUrl(view, pair.query);
            } else if (UrlRouter.isCloseTarget(pair.target)) {
                // The close target ends the activity itself.
                activity.finish();
            } else {
                // Targets not known here reach the listener by target name only.
                UrlRouter.notifyListener(pair.target);
            }
            return true; // don't open lan scheme in webview
        }

        // Any other scheme is passed whole to the listener.
        UrlRouter.notifyListener(url);
        return true; // everything else, ask customer app do routing.
    }

    /**
     * Fills a page only when the config is initialized and the URL counts as an inquiry URL;
     * missing user info is replaced by a UserInfo of empty strings so the form is still injected.
     */
    private void applyCsForm(WebView view, String url) {
        log.debug("try to applyCS20Form " + url);

        if (AldaVanConfig.isInitialized() && InquiryFormHelper.isInquiryUrl(url)) {

            UserInfo d = AldaVanConfig.getUserInfo();
            if (d == null) {
                d = new UserInfo("", "", "", "", "");
            }

            log.debug("applyCS20Form csFormData " + d);

            InquiryFormHelper.injectInquiryForm(view, d.userId, d.country, d.language, d.appVersion, d.osVersion);
        }
    }

    /**
     * Starts the configured activity with openType 0, which makes loadPage send the size and
     * new-term counts plus the timestamp. NEW_TASK lets a non-activity context, such as the one
     * DocumentCache passes, start the activity.
     */
    public static void openDocumentByTimestamp(Context context, String category, long t) {

        Intent intent = new Intent(AldaVanConfig.requireContext(), BoardConfig.getActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("openType", 0);
        intent.putExtra("category", category);
        intent.putExtra("timestamp", t);
        context.startActivity(intent);
    }

    /**
     * openType 1 makes loadPage send identifying parameters instead of size counts.
     */
    public static void openDocumentById(Context context, String category, String documentId) {

        Intent intent = new Intent(AldaVanConfig.requireContext(), BoardConfig.getActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("openType", 1);
        intent.putExtra("category", category);
        intent.putExtra("documentId", documentId);
        context.startActivity(intent);
    }

    /**
     * Joins key and value with '=' as given, with no encoding; buildParam("size", "3") gives
     * "size=3".
     */
    private String buildParam(String key, String val) {
        return key + "=" + val;
    }

    /**
     * Hides the overlay at once; if the reload fails again, handleReceivedError shows it again.
     */
    private void reloadPage() {
        webView.reload();
        errorView.setVisibility(View.GONE);
    }

    /**
     * Added after the web view, so it draws above it in the frame; it starts hidden.
     */
    private void addErrorView(FrameLayout rootLayout) {

        errorView = new ErrorPageView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(errorView, params);

        errorView.setReloadOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reloadPage();
            }
        });
        errorView.setVisibility(View.GONE);
    }

    /**
     * The WebView is configured by setupWebView before it is added to the frame.
     */
    private void addWebView(FrameLayout rootLayout) {

        webView = new WebView(activity);
        setupWebView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(webView, params);
    }

    /**
     * Wraps the web view and the overlay in one frame so the overlay can cover the page; the frame
     * sits below the top bar in the vertical root.
     */
    private void buildContent(LinearLayout rootLayout) {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout layout = new FrameLayout(activity);
        addWebView(layout);
        addErrorView(layout);

        rootLayout.addView(layout, params);
    }

    /**
     * A timestamp of 0 means none and is left out. contentId "c1" with timestamp 5 appends
     * "&contentId=c1&timestamp=5".
     */
    private void appendContentParams(StringBuilder params, String contentId, long timestamp) {

        params.append("&");
        params.append(buildParam("contentId", contentId));

        if (timestamp != 0) {
            params.append("&");
            params.append(buildParam("timestamp", "" + timestamp));
        }
    }

    private void appendDocumentParam(StringBuilder params, String documentId) {

        params.append("&");
        params.append(buildParam("documentId", "" + documentId));
    }

    /**
     * Reads the document's counts, so document must be set; size 10, newTermCount 2 and timestamp
     * 0 append "&size=10&newTerm=2".
     */
    private void appendSizeParams(StringBuilder params, long timestamp) {


        params.append("&");
        params.append(buildParam("size", "" + document.size));

        params.append("&");
        params.append(buildParam("newTerm", "" + document.newTermCount));

        if (timestamp != 0) {
            params.append("&");
            params.append(buildParam("timestamp", "" + timestamp));
        }
    }

    /**
     * Appends each extra pair from the config in the map's iteration order; a null map adds
     * nothing.
     */
    private void appendExtraParams(StringBuilder params) {
        Map<String, String> extras = AldaVanConfig.getExtras();

        if (extras != null) {
            for (String key : extras.keySet()) {
                params.append("&");
                params.append(buildParam(key, extras.get(key)));
            }
        }
    }

    private void appendContentIdParam(StringBuilder params, String contentId) {
        params.append("&");
        params.append(buildParam("contentId", "" + contentId));
    }

    /**
     * In the activity's flow rootLayout already holds the top bar and content, so this only sets
     * it as the content view.
     */
    private void initLayout() {
        if (rootLayout == null) {
            createRootLayout();
            addTopBar(rootLayout);
            buildContent(rootLayout);
        }

        activity.setContentView(rootLayout);
    }

    /**
     * Requires the launch intent to carry extras; the category extra selects the cached or a new
     * document.
     */
    public Board loadDocument() {
        Bundle extras = activity.getIntent().getExtras();
        String category = extras.getString("category");
        document = DocumentCache.getDocument(category);
        return document;
    }

    /**
     * Adds the web content below what createRootLayout and addTopBar put in rootLayout, so it must
     * follow them.
     */
    public void rebuildContent() {
        buildContent(rootLayout);
    }

    /**
     * Stores the layout as well as returning it; rebuildContent and initLayout rely on that field.
     */
    public LinearLayout createRootLayout() {
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        return rootLayout;
    }

    /**
     * Needs document set; the bar uses the document's background resource when it resolves and a
     * bundled image otherwise.
     */
    public void addTopBar(LinearLayout rootLayout) {

        String title = document.title;

        Drawable bgDrawable = null;
        int bgRecourceId = document.backgroundResId;

        // 0 means no resource; a lookup that throws also falls back to the bundled image.
        if (bgRecourceId != 0) {
            try {
                bgDrawable = activity.getResources().getDrawable(bgRecourceId);
            } catch (Resources.NotFoundException nfe) {
                // no resource found.
            }
        }

        if (bgDrawable == null) {
            bgDrawable = NoticeImages.getDrawable(activity, "images/img_topbar_bg.9.png");
        }

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(activity, 42.67));

        RelativeLayout topBarLayout = new RelativeLayout(activity);
        topBarLayout.setBackgroundDrawable(bgDrawable);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);

        TextView titleTextView = new TextView(activity);
        titleTextView.setText(title);
        titleTextView.setTextSize(18.67f);
        titleTextView.setTextColor(Color.parseColor("#ffffff"));
        titleTextView.setTypeface(null, Typeface.BOLD);
        titleTextView.setShadowLayer(1f, 0.0f, 1.0f, Color.parseColor("#181E2A"));
        topBarLayout.addView(titleTextView, layoutParams2);

        rootLayout.addView(topBarLayout, layoutParams1);
    }

    /**
     * Going back loads an earlier page, so the error overlay is hidden; false lets the activity
     * close.
     */
    public boolean handleBackPressed() {

        if (webView.canGoBack()) {
            errorView.setVisibility(View.GONE);
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the URL from the launch extras: the category picks the base URL, openType picks the
     * parameters, and config extras come last. For example, openType 0 for category "news" with
     * size 10, newTermCount 2 and timestamp 5 loads the document URL plus
     * "&size=10&newTerm=2&timestamp=5". The category extra must be present, since equals is called
     * on it.
     */
    public void loadPage(Bundle savedInstanceState) {
        applyOrientation();

        int openType = activity.getIntent().getExtras().getInt("openType", 0);
        String category = activity.getIntent().getExtras().getString("category");
        String documentId = activity.getIntent().getExtras().getString("documentId");
        long timestamp = activity.getIntent().getExtras().getLong("timestamp", 0);
        String contentId = activity.getIntent().getExtras().getString("contentId");

        // Covers a call made without loadDocument before it.
        if (document == null) {
            document = DocumentCache.getDocument(category);
        }

        CookieHelper.createCookieSyncManager(activity);
        // The layout must exist before loading, since the web view lives in it.
        initLayout();

        String url;

        if (category.equals("help")) {
            url = ApiHelper.buildServiceUrl(document.helpId);
        } else if (category.equals("terms")) {
            url = ApiHelper.buildSpUrl(documentId);
        } else {
            url = ApiHelper.buildDocumentUrl(category);
        }

        StringBuilder params = new StringBuilder();

        if (openType == 0) {
            appendSizeParams(params, timestamp);
        } else {
            // The checks run in order, so help sends documentId as contentId, and a terms request
            // with a non-empty contentId still gets content parameters.
            if (category.equals("help")) {
                appendContentIdParam(params, documentId);
            } else if (contentId != null && contentId.length() > 0) {
                appendContentParams(params, contentId, timestamp);
            } else if (category.equals("terms")) {
                // nothing to params
            } else {
                appendDocumentParam(params, documentId);
            }
        }

        appendExtraParams(params);

        // Every parameter begins with '&' and is joined directly onto the base URL.
        url = url + params.toString();

        webView.loadUrl(url);
    }

    /**
     * Code 1 passes the returned data URI, or null when cancelled or empty, then clears the
     * callback; code 100 parses the chooser result into URIs for the multi-file callback.
     */
    protected void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (filePathCallback == null) {
                return;
            }

            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        } else if (requestCode == 100) {
            if (filePathsCallback == null) {
                return;
            }

            Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            filePathsCallback.onReceiveValue(result);
        }
    }

    /**
     * Called after the activity has destroyed the web views.
     */
    public void releaseView() {
        webView = null;
        rootLayout = null;
        log.debug("onDestroy");
    }

    /**
     * Cookie syncing stops on pause and starts again on resume.
     */
    public void pauseSession() {
        CookieHelper.stopSync();
    }

    public void resumeSession() {
        CookieHelper.startSync();
        // WebView timers are shared by all WebViews in the process, so this resumes them globally.
        webView.resumeTimers();
    }

    /**
     * The cookie manager is reset each time the activity stops.
     */
    public void stopSession() {
        CookieHelper.resetCookieManager();
    }
}
