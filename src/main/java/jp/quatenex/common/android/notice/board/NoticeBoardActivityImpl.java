/*
 * Drives an Android activity that shows a notice board, or a single notice document, inside a
 * WebView; the hosting activity forwards its lifecycle calls to this object. onCreate reads the
 * open type, category, document id and timestamp from the launching intent's extras and resolves
 * board settings through BoardManager. It then builds a header bar above a frame holding the
 * WebView and an error view, and loads an ApiHelper base URL followed by a query string. The host
 * must call setWebViewClient before onCreate and route that client's callbacks to the webViewOn
 * methods. Cookie sync follows resume, pause and stop, and file chooser results return through
 * onActivityResult.
 */
package jp.quatenex.common.android.notice.board;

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
import android.text.TextUtils;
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

import java.util.Map;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.api.ApiHelper;
import jp.quatenex.common.android.notice.board.model.BoardInfo;
import jp.quatenex.common.android.notice.commons.LogObject;
import jp.quatenex.common.android.notice.model.LanSchmePair;
import jp.quatenex.common.android.notice.notification.view.WebViewErrorView;
import jp.quatenex.common.android.notice.res.NoticeImages;
import jp.quatenex.common.android.notice.util.DeviceUtil;
import jp.quatenex.common.android.notice.util.LanLinkUtil;
import jp.quatenex.common.android.notice.util.NoticeCookieManager;
import jp.quatenex.common.android.notice.util.UiUtils;
import jp.quatenex.common.android.notice.util.VersionUtil;

/**
 * 공지사항 Activity 핸들링은 기본적으로 이 클래스에서 구현되어 있다.
 * 
 * @see jp.quatenex.common.android.notice.board.BoardConfig
 *
 */
public class NoticeBoardActivityImpl {

    /**
     * Intent extra key for the open type; onCreate falls back to OPEN_TYPE_BOARD when the extra is
     * absent.
     */
    public static final String EXTRA_OPEN_TYPE = "openType";

    public static final int OPEN_TYPE_BOARD = 0;

    /**
     * Opens one document: onCreate then appends contentId for the help category and documentId for
     * every other category.
     */
    public static final int OPEN_TYPE_CONTENT = 1;

    public static final String EXTRA_CATEGORY = "category";

    // used for OPEN_TYPE_CONTENT
    public static final String EXTRA_DOCUMENT_ID = "documentId";

    // used for OPEN_TYPE_BOARD
    public static final String EXTRA_TIMESTAMP = "timestamp";
    
    /**
     * Ties the chooser started by openFileChooser to the branch in onActivityResult that answers
     * it.
     */
    private static final int FILECHOOSER_REQUEST_CODE = 1;

    protected WebView webView;
    private LogObject log = new LogObject("LAN-Board");
    /**
     * Set by initBoardInfo or lazily in onCreate, and read by addHeader and setBoardQueryString,
     * so it must be non-null before initView builds the views.
     */
    protected BoardInfo boardInfo;
    /**
     * Copied into the WebView only once, in setWebview, so a client assigned after onCreate is
     * never installed.
     */
    protected WebViewClient webViewClient;
    protected Activity activity;
    protected LinearLayout rootView;
    protected WebViewErrorView errorLayout;
    /**
     * Upload callback handed over by the page; it is kept until onActivityResult answers it and is
     * then cleared, so each callback is answered at most once.
     */
    ValueCallback<Uri> mUploadMessage;

    public NoticeBoardActivityImpl(Activity activity_) {
        activity = activity_;
    }

    /**
     * 컨텐츠 뷰를 추가해준다
     * @param rootLayout
     */
    private void addContentview(LinearLayout rootLayout) {
        // Both children share one FrameLayout; the error view is added second, so it is drawn over
        // the WebView and hides it whenever it is made visible.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        
        FrameLayout layout = new FrameLayout(activity);
        
        addWebView(layout);
        addErrorView(layout);
        rootLayout.addView(layout, layoutParams);
    }

    private void addErrorView(FrameLayout layout) {
        errorLayout = new WebViewErrorView(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        layout.addView(errorLayout, layoutParams);

        // The reload button reloads the current page and hides this overlay again.
        errorLayout.setReloadOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });

        // Starts hidden; only webViewOnReceivedError shows it.
        errorLayout.setVisibility(View.GONE);
    }

    private void addWebView(FrameLayout layout) {
        webView = new WebView(activity);

        // setWebview reads the webViewClient field at this moment, which is why the client has to
        // be set before initView runs.
        setWebview();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        layout.addView(webView, layoutParams);
    }



    /**
     * Builds "?lang=..&country=..&platformVer=..&appVer=..&device=..&userHash=..", adding
     * "&isNewly=true" only when AldaVanConfig.isNewly() holds; every later part begins with "&"
     * so it can be appended directly.
     */
    private StringBuilder getCommonQueryString() {
        StringBuilder sb = new StringBuilder("?");
        sb.append(getParamString("lang", AldaVanConfig.getLanguage())).append("&");
        sb.append(getParamString("country", AldaVanConfig.getCountry())).append("&");
        sb.append(getParamString("platformVer", VersionUtil.getNormalizedVersion(DeviceUtil.getPlatformVer(), 2)))
                .append("&");
        sb.append(getParamString("appVer", VersionUtil.getNormalizedVersion(DeviceUtil.getAppVer(), 3))).append("&");
        sb.append(getParamString("device", DeviceUtil.getDevice())).append("&");
        sb.append(getParamString("userHash", ApiHelper.makeUserHash()));

        if (AldaVanConfig.isNewly()) {
            sb.append("&").append(getParamString("isNewly", "true"));
        }
        return sb;
    }

    /**
     * Joins key and the URL-encoded value with "=".
     */
    private String getParamString(String key, String value) {
        return key + "=" + Uri.encode(value);
    }

    /**
     * 루트 뷰를 구성하고 화면에 설정한다
     */
    private void initView() {

        // The view tree is built once and then reused; later calls only set the same rootView as
        // content again. Because onDestroy nulls rootView, the next call after it builds a fresh
        // tree.
        if (rootView == null) {
            makeRootView();
            addHeader(rootView);
            addContentview(rootView);
        }
        activity.setContentView(rootView);
    }

    /**
     * 새로고침 버튼
     */
    final void onReload() {
        // Reloading first and then hiding the overlay lets a new load error show it again through
        // webViewOnReceivedError.
        webView.reload();
        errorLayout.setVisibility(View.GONE);
    }


    private void setBoardContentQueryString(StringBuilder sb, String documentId) {
        sb.append("&").append(getParamString("documentId", documentId));
    }



    /**
     * Always adds size and newTerm from boardInfo; a timestamp of 0 means none was given and is
     * left out. With listSize 20, newMarkTerm 7 and timestamp 0 this yields "&size=20&newTerm=7".
     */
    private void setBoardQueryString(StringBuilder sb, long timestamp) {

        sb.append("&").append(getParamString("size", "" + boardInfo.listSize)).append("&")
                .append(getParamString("newTerm", "" + boardInfo.newMarkTerm));

        if (timestamp != 0) {
            sb.append("&").append(getParamString("timestamp", String.valueOf(timestamp)));
        }
    }

    /**
     * Appends every pair from AldaVanConfig.getExtras in the map's iteration order; a null map
     * adds nothing. onCreate calls this last, so extras always follow the type-specific
     * parameters.
     */
    private void setExtraQueryString(StringBuilder sb) {
        Map<String, String> extras = AldaVanConfig.getExtras();

        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append("&").append(getParamString(key, extras.get(key)));
            }
        }
    }



	private void setHelpContentQueryString(StringBuilder sb, String helpId) {
		sb.append("&").append(getParamString("contentId", helpId));
	}   


    /**
     * config class에 적용할 orientation 정보가 있으면 화면 회전방향을 설정
     */
    private void setOrientation() {
        // Only landscape or portrait is applied; any other value leaves the activity's orientation
        // as it is.
        int orientation = BoardConfig.getOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(orientation);
        }
    }



    /**
     * 웹뷰 초기 셋팅
     */
    private void setWebview() {
        // JavaScript is turned on for the board pages, and script alerts are routed to
        // AlertWebChromeClient.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new AlertWebChromeClient());
    	//WebViewClient를 리스너로 등록해준다.
        webView.setWebViewClient(webViewClient);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    /**
     * open with OPEN_TYPE_BOARD
     * 
     * @param context
     * @param category
     * @param timestamp
     */
    public static void startActivityWithBoard(Context context, String category, long timestamp) {
        // The intent is built on AldaVanConfig.getContext() but started from the given context;
        // FLAG_ACTIVITY_NEW_TASK allows a context that is not an activity to start it. Passing 0
        // as timestamp means no timestamp is sent.
        Intent intent = new Intent(AldaVanConfig.getContext(), BoardConfig.getBoardActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_OPEN_TYPE, OPEN_TYPE_BOARD);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_TIMESTAMP, timestamp);
        context.startActivity(intent);
    }

    /**
     * open with OPEN_TYPE_CONTENT
     * 
     * @param context
     * @param category
     * @param documentId
     */
    public static void startActivityWithContent(Context context, String category, String documentId) {
        // Same launch as startActivityWithBoard, but it carries a document id instead of a
        // timestamp, so onCreate takes the content branch.
        Intent intent = new Intent(AldaVanConfig.getContext(), BoardConfig.getBoardActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_OPEN_TYPE, OPEN_TYPE_CONTENT);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_DOCUMENT_ID, documentId);
        context.startActivity(intent);
    }

    public void addHeader(LinearLayout rootLayout) {
        // A header resource id of 0, or one that cannot be found, falls back to the bundled
        // top-bar image.
        String titleText = boardInfo.headerTitle;
        int resourceId = boardInfo.headerResId;

        Drawable background = null;
        if (resourceId != 0) {
            try {
                background = activity.getResources().getDrawable(resourceId);
            } catch (Resources.NotFoundException e) {

            }
        }
        if (background == null) {
            background = NoticeImages.getDrawable(activity, "images/img_topbar_bg.9.png");
        }

        // The header height is 42.67 dp converted to pixels by UiUtils.dp2Px; the title is
        // centered in it.
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, UiUtils.dp2Px(activity, 42.67));
        RelativeLayout mainHeaderLayout = new RelativeLayout(activity);
        mainHeaderLayout.setBackgroundDrawable(background);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setTextSize(18.67f);
        title.setTextColor(Color.parseColor("#ffffff"));
        title.setTypeface(null, Typeface.BOLD);
        title.setShadowLayer(1f, 0, 1f, Color.parseColor("#181E2A"));

        mainHeaderLayout.addView(title, titleParams);
        rootLayout.addView(mainHeaderLayout, headerParams);
    }

    public BoardInfo initBoardInfo() {
        // Requires the launching intent to carry extras, because getString is called directly on
        // them.
        boardInfo = BoardManager.getBoardInfo(activity.getIntent().getExtras().getString(EXTRA_CATEGORY));
        return boardInfo;
    }

    public void makeContentView() {
        // Requires makeRootView to have run first; each call adds another content frame and
        // replaces the webView and errorLayout fields with the new views.
        addContentview(rootView);
    }

    public LinearLayout makeRootView() {
        rootView = new LinearLayout(activity);
        //init root layout
        rootView.setOrientation(LinearLayout.VERTICAL);
        return rootView;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes are ignored. A missing intent or a result other than RESULT_OK
        // passes null to the page's callback.
        if (requestCode == FILECHOOSER_REQUEST_CODE) {
            if (null == mUploadMessage)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    public boolean onBackPressed() {
        // Returns true when the WebView had history and went back; false tells the host to run its
        // default back handling. The error view is hidden because an earlier page is shown again.
        boolean handled = true;
        if (webView.canGoBack()) {
            errorLayout.setVisibility(View.GONE);
            webView.goBack();
        } else {
            handled = false;
        }
        return handled;
    }

    public void onCreate(Bundle savedInstanceState) {
        setOrientation();
        int openType = activity.getIntent().getExtras().getInt(EXTRA_OPEN_TYPE, OPEN_TYPE_BOARD);
        String category = activity.getIntent().getExtras().getString(EXTRA_CATEGORY);
        String documentId = activity.getIntent().getExtras().getString(EXTRA_DOCUMENT_ID);
        long timestamp = activity.getIntent().getExtras().getLong(EXTRA_TIMESTAMP, 0);

        // A board info already set by initBoardInfo is kept; otherwise it is looked up here from
        // the category extra.
        if (boardInfo == null) {
            boardInfo = BoardManager.getBoardInfo(category);
        }

        // Sets up cookie syncing before the views and before onResume calls startCookieSync.
        NoticeCookieManager.createCookieSyncManager(activity);
        
        initView();

        // Chooses the base URL by category: "help" uses boardInfo.pcView, "terms" uses the
        // document id, and any other value uses the category itself. category must be non-null
        // because equals is called on it.
        String url = category.equals("help") ? ApiHelper.getBoardWebHelpUrl(boardInfo.pcView) :
       			 	 category.equals("terms") ? ApiHelper.getBoardWebTermsUrl(documentId) :
        			 ApiHelper.getBoardWebUrl(category);
      		
        //append query string
        StringBuilder sb = getCommonQueryString();

        // For example, opening the board for category "notice" with timestamp 0 loads the board
        // URL plus "?lang=..&userHash=..&size=..&newTerm=.." and then any extras.
        if (openType == OPEN_TYPE_BOARD) {
            setBoardQueryString(sb, timestamp);
        } else {
        	if(category.equals("help")){
        		setHelpContentQueryString(sb,documentId);
        	} else {
        		setBoardContentQueryString(sb, documentId);
        	}
        }
        setExtraQueryString(sb);
        
        String loadUrl = url + sb.toString();
              
        webView.loadUrl(loadUrl);
    }

    public void onDestroy() {
        // Detaches and destroys the WebView, then drops the view references; webView and the tree
        // are rebuilt only by another initView.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        webView = null;
        rootView = null;
        log.debug("onDestroy");
    }

    public void onPause() {
        // Pauses cookie syncing while the activity is in the background; onResume restarts it.
        NoticeCookieManager.stopCookieSync();
    }


    public void onResume() {
        NoticeCookieManager.startCookieSync();
        // Restarts the WebView's JavaScript timers, which are shared by all WebViews in the
        // process.
        webView.resumeTimers();
    }


    public void onStop() {
        // Clears the notice cookie every time the activity stops.
        NoticeCookieManager.clearNoticeCookie();
    }

    public void setWebViewClient(WebViewClient wvc) {
		this.webViewClient = wvc;
	}
    
    public void webViewOnPageFinished(WebView view, String url) {
        log.debug("onPageFinished : " + url);

    }

    public void webViewOnPageStarted(WebView view, String url, Bitmap favicon) {
        log.debug("onPageStarted : " + url);
    }

    public void webViewOnReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        log.debug("onReceivedError : " + errorCode + " " + description + " url:" + failingUrl);
        // Shows the overlay above the WebView; its reload button hides it again.
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returning true means the WebView does not load the URL itself. Only https links stay in this
     * WebView; http opens the browser, market links open in the current task, lan links dispatch
     * on their host, and anything else goes to the app.
     */
    public boolean webViewShouldOverrideUrlLoading(WebView view, String url) {
        log.debug("shouldOverrideUrlLoading : " + url);
        boolean result = true;

        if (LanLinkUtil.isHttpsWebLink(Uri.parse(url))) {
            result = false; // load in this WebView
        } else if (LanLinkUtil.isHttpWebLink(Uri.parse(url))) {
            LanLinkUtil.sendToBrowser(view.getContext(), url);
        } else if (LanLinkUtil.isMarketLink(Uri.parse(url))) {
            LanLinkUtil.sendToBrowserInCurrentTask(view.getContext(), url);
        } else if (LanLinkUtil.isLanLink(Uri.parse(url))) {
            LanSchmePair lanSchmePair = LanLinkUtil.getLanSchemePair(url);
            // An unparsable lan link is only logged and still returns true, so nothing loads.
            if (lanSchmePair == null) {
                log.debug("LanSchmePair null url:" + url);
            } else if (LanLinkUtil.isLanHostBrowser(lanSchmePair.host)) {
                LanLinkUtil.sendToBrowser(view.getContext(), lanSchmePair.query);
            } else if (LanLinkUtil.isLanHostLanUserInfo(lanSchmePair.host)) {
                // Sets a cookie and loads the query URL in this WebView itself.
                LanLinkUtil.setCookieNLoadUrl(view, lanSchmePair.query);
            } else if (LanLinkUtil.isLanHostClose(lanSchmePair.host)) {
                activity.finish();
            } else {
                // Unrecognised lan hosts are passed on as the full scheme string.
                LanLinkUtil.sendLinkToApp(lanSchmePair.getFullScheme());
            }
        } else {
            LanLinkUtil.sendLinkToApp(url);
        }

        return result;
    }

    /**
     * Shows script alerts in a dialog owned by the activity's parent, so a dialog appears only
     * when the activity is embedded in a parent; in every other case false is returned and the
     * WebView handles the alert.
     */
    public class AlertWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Activity parent = activity.getParent();
            boolean handled = true;
            if (parent != null && !parent.isFinishing() && !parent.isRestricted()) {
                try {
                    new AlertDialog.Builder(parent)
                            .setMessage(message)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming releases the page's script, which waits on the
                                    // alert.
                                    result.confirm();
                                }
                            })
                            .setCancelable(true)
                            .create()
                            .show();
                } catch (Exception ex) {
                }
            } else {
                handled = false;
            }
            return handled;
        }

        /**
         * The shorter forms pass nulls, so all paths share the three-argument body.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, null, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent it = new Intent(Intent.ACTION_GET_CONTENT);
            it.addCategory(Intent.CATEGORY_OPENABLE);
            if (TextUtils.isEmpty(acceptType)) {
                it.setType("*/*");
            } else {
                it.setType(acceptType);
            }
            if (activity != null) {
                activity.startActivityForResult(Intent.createChooser(it, null),
                    FILECHOOSER_REQUEST_CODE);
            }
        }

    }

}
