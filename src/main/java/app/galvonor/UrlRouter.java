/*
 * Routes URLs that a board page hands to the app. handleLanUrl splits a custom-scheme URL into a
 * target and a query with parseLanUrl. It then opens a browser, opens a board document through
 * DocumentCache, or passes the target to the app-link listener from AldaVanConfig. handleMarketUrl
 * and handleWebUrl hand market and http(s) URLs to outside activities. loadWhitelistedUrl sets a
 * user-info cookie and then loads an https URL in a WebView, but only when the URL's host appears
 * in BoardConfig's host list. Scheme and target checks ignore case.
 */
package app.galvonor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;

import app.board.BoardConfig;
import app.board.DocumentCache;
import common.Logger;
import jp.quatenex.common.android.notice.commons.StringUtils;
import aldavan.AldaVanConfig;
import model.LanSchemePair;

/**
 * lan://board?${timestamp<yyyy-mm-dd HH:mm:ss>} => 공지 목록 + 혹은 특정 공지 상세
 * lan://browser?${url}  => 웹브라우저로 전환
 */
public class UrlRouter {
    public static String LAN_SCHEME = "LAN";
    public static String MARKET_HOST = "market";

    public static String BROWSER_TARGET = "browser"; // LAN에서 LAN의 보드가 아닌 다른 웹페이지 이동
    public static String USERINFO_TARGET = "lanuserinfo";
    public static String CLOSE_TARGET = "close";

    /**
     * 공지 목록
     */
    public static String BOARD_TARGET = "board"; // lan://board

    private static Logger log = new Logger("LAN-LanLinkUtil");

    /**
     * 실패한 경우 false
     */
    public static boolean handleLanUrl(Context context, String urlStr){
        if(StringUtils.isEmpty(urlStr)){
            return false;
        }

        Uri uri = Uri.parse(urlStr);
        if(! isLanScheme(uri)){
            return false;
        }

        LanSchemePair pair = parseLanUrl(urlStr);
        if(pair == null){
            log.debug("LanSchmePair null url:"+ urlStr);
            return true;
        }

        if(isBrowserTarget(pair.target)){
            String url = pair.query;
            sendToBrowser(context, url);
        } else if(isBoardTarget(pair.target)){
            String query = pair.query;
            handleQueryParams(query);

        } else{
            String target= pair.target;
            notifyListener(target);
        }

        return true;
    }

    /**
     * All three conditions must hold: the configured app store equals "googleplay" ignoring case,
     * the URL's scheme equals MARKET_HOST ("market"), and the store package is installed.
     */
    public static boolean handleMarketUrl(Context context, String urlStr){
        if(StringUtils.isEmpty(urlStr)){
            return false;
        }

        String appStore = AldaVanConfig.getAppStore();
        if("googleplay".equalsIgnoreCase(appStore) == false){
            return false;
        }

        Uri marketUri = Uri.parse(urlStr);

        if(!hasScheme(MARKET_HOST, marketUri)){
            return false;
        }

        if(isPlayStoreInstalled(context)==false){
            return false;
        }

        // Unlike startBrowserIntent, exceptions thrown by startActivity inside openInPlayStore
        // propagate to the caller.
        openInPlayStore(context, marketUri);

        return true;
    }

    /**
     * http/https URL을 브라우저 인텐트로 연다.
     * URL이 비어 있거나 http/https가 아닌 경우 false
     */
    public static boolean handleWebUrl(Context context, String urlStr){
        if(StringUtils.isEmpty(urlStr)){
            return false;
        }
        Uri uri = Uri.parse(urlStr);
        if(!isHttpOrHttps(uri)){
            return false;
        }

        startBrowserIntent(context, uri);
        return true;
    }


    public static LanSchemePair parseLanUrl(String url) {
        log.debug("getLanSchemePair " + url);
        if (StringUtils.isEmpty(url)) {
            log.debug("url empty");
            return null;
        }

        String scheme = LAN_SCHEME + "://";
        int schemeLen = scheme.length();
        // A URL shorter than the prefix cannot match, and this check also stops substring from
        // throwing.
        if (url.length() < schemeLen) {
            log.debug("url len less than scheme");
            return null;
        }

        String urlScheme = url.substring(0, schemeLen);
        String urlAfterScheme = url.substring(schemeLen);
        if (!scheme.equalsIgnoreCase(urlScheme)) {
            log.debug("it's not lan scheme " + urlScheme);
            return  null;
        }

        LanSchemePair pair = new LanSchemePair();

        //query string이 있는 경우 파싱
        int idxOfQuestionMark = urlAfterScheme.indexOf("?");
        if (idxOfQuestionMark < 0) {
            pair.target = urlAfterScheme;
            return pair;
        }

        pair.target = urlAfterScheme.substring(0, idxOfQuestionMark);
        if (urlAfterScheme.length() > idxOfQuestionMark) {
            pair.query = urlAfterScheme.substring(idxOfQuestionMark + 1);
        }
        log.debug(pair.toString());

        return pair;
    }


    public static boolean isHttpScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        } else if (scheme.equalsIgnoreCase("http")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isHttpsScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        } else if (scheme.equalsIgnoreCase("https")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null context gives false. Otherwise the package counts as installed when PackageManager
     * returns application info for it, and NameNotFoundException means absent.
     */
    public static boolean isPlayStoreInstalled(Context context) {
        if (context == null) {
            return false;
        }

        PackageManager pm = context.getPackageManager();

        try {
            pm.getApplicationInfo("com.android.vending", PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isBoardTarget(String host) {
        if (BOARD_TARGET.equalsIgnoreCase(host)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isBrowserTarget(String host) {
        if (BROWSER_TARGET.equalsIgnoreCase(host)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isCloseTarget(String host) {
        if (CLOSE_TARGET.equalsIgnoreCase(host)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isUserInfoTarget(String host) {
        if (USERINFO_TARGET.equalsIgnoreCase(host)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLanScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        } else if (scheme.equalsIgnoreCase(LAN_SCHEME)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isMarketScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        } else if (scheme.equalsIgnoreCase("market")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks a case-sensitive suffix of the path only. "/doc.pdf?x=1" has path "/doc.pdf" and
     * matches, but "/doc.PDF" does not.
     */
    public static boolean isPdfUri(Uri uri) {
        if (uri == null) {
            return false;
        }

        String path = uri.getPath();
        if (path == null) {
            return false;
        }

        if (path.endsWith(".pdf")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hasScheme(String schemeString, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        } else if (scheme.equalsIgnoreCase(schemeString)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 리스너에게 target 통보
     */
    public static void notifyListener(String target) {
        // An empty target is dropped. The listener getter is called twice, once for the null test
        // and once for delivery.
        if (StringUtils.isEmpty(target)) {
            return;
        }

        if (AldaVanConfig.getOrCreateAppLinkListener() != null) {
            AldaVanConfig.getOrCreateAppLinkListener().onReceiveAppLink(target);
        } else {
            log.debug("AldaVanListener null");
        }
    }



    /**
     * A URL without a scheme, such as a relative path, gives false.
     */
    public static boolean isHttpOrHttps(Uri uri) {
        String scheme = uri.getScheme();
        if(scheme == null) {
            return false;
        }

        return scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https");
    }



    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context. Any exception,
     * such as no app handling the URI, is logged and swallowed.
     */
    public static void startBrowserIntent(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            log.error("sendToBrowser error", e);
        }
    }

	/**
	 * 기본 브라우저로 전환
	 */
	public static void sendToBrowser(Context context, String url) {
        // The URL is logged before the empty check. An empty URL stops here; anything else goes
        // through startBrowserIntent.
        log.debug("sendToBrowser url:"+url);

		if (StringUtils.isEmpty(url)) {
			return;
		}

        Uri uri = Uri.parse(url);
        startBrowserIntent(context, uri);

	}

    /**
     * Without FLAG_ACTIVITY_NEW_TASK the browser joins the caller's task, so this expects an
     * Activity context. Any exception thrown by startActivity is logged.
     */
    public static void sendToBrowserInCurrentTask(Context context, String url) {
        log.debug("sendToBrowserInCurrentTask url:"+url);
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            log.error("sendToBrowserInCurrentTask error", e);
        }
    }

	public static void openInPlayStore(Context context, Uri marketUrl) {
		Intent intent = new Intent(Intent.ACTION_VIEW, marketUrl);
		// setPackage limits resolution to the store package, so no other app can take the intent.
		intent.setPackage("com.android.vending");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

    /**
     * The URL is loaded only if it is https, has a non-empty host, and that host is in
     * BoardConfig.getHosts(). Any failed check logs and returns without loading.
     */
    public static void loadWhitelistedUrl(WebView webView, String urlStr) {
        Uri failSaveUri = Uri.parse(urlStr);

        String scheme = failSaveUri.getScheme();
        if (!"https".equalsIgnoreCase(scheme)) {
            log.debug("uri scheme is not https!!");
            return;
        }

        String host = failSaveUri.getHost();
        if (StringUtils.isEmpty(host)) {
            log.debug("uri host is empty!!");
            return;
        }
        boolean contains = false;
        // Hosts must match exactly, ignoring case, so subdomains are not accepted. For example,
        // a.example.com is rejected when the list holds only example.com.
        for (String failSafeHost : BoardConfig.getHosts()) {
            if (host.equalsIgnoreCase(failSafeHost)) {
                contains = true;
                break;
            }
        }

        if (!contains) {
            log.debug("whitelist not contain "+urlStr);
            return;
        }

        // The cookie domain is built from the scheme and host only, without port or path. It is
        // set before loadUrl so the request that follows can carry it.
        String domain = "https://" + failSaveUri.getHost();
        CookieHelper.setCookie(domain, "LANUSERINFO", LanUserInfo.getLanUserInfo());

        log.debug("setCookieNLoadUrl "+urlStr);
        webView.loadUrl(urlStr);
    }

    /**
     * Splits the query on '&'. One token opens by timestamp and two tokens open by document id.
     * Three or more tokens do nothing. Trailing empty tokens are dropped by split, so "a&" counts
     * as one token.
     */
    public static void handleQueryParams(String query){
        if(StringUtils.isEmpty(query)) {
            log.debug("query is null.");
            return ;
        }
        String[] params = query.split("&");

        if(params.length == 1){
            DocumentCache.openByTimestamp(params[0]);

        }else if(params.length == 2){
            String firstToken = params[0];
            String secondToken= params[1];
            DocumentCache.openByDocumentId(firstToken, secondToken);

        }
    }
}
