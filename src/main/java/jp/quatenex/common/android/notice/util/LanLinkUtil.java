/*
 * Sorts links opened from notice content and dispatches them. LAN-scheme links are parsed into a
 * host and a query. The host decides whether the query opens in the browser, opens a notice board,
 * or goes to the app's registered listener. Other helpers open market links in the Play Store,
 * open http/https links in an external browser, and load https pages into a WebView only for
 * whitelisted hosts. Before that load, a user-info cookie is set for the page's host. Scheme and
 * host checks all ignore case, and a null scheme never matches.
 */
package jp.quatenex.common.android.notice.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;

import java.util.Iterator;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.board.BoardConfig;
import jp.quatenex.common.android.notice.board.BoardManager;
import jp.quatenex.common.android.notice.commons.LogObject;
import jp.quatenex.common.android.notice.commons.StringUtils;
import jp.quatenex.common.android.notice.model.LanSchmePair;

/**
 * Stateless; every member is static, and the public String fields are non-final, so other code can
 * reassign them.
 */
public class LanLinkUtil {
    
    private static LogObject log = new LogObject("LAN-LanLinkUtil");
    
    // Lan Scheme
    public static String SCHEME_LAN = "LAN";
    
    // Google Play Store
    public static String SCHEME_PLAYSTORE = "market";
    
    // Lan Host
    public static String LAN_HOST_BROWSER = "browser";
    /**
     * Host names are compared with equalsIgnoreCase, so "Board" and "BOARD" both match
     * LAN_HOST_BOARD.
     */
    public static String LAN_HOST_LANUSERINFO = "lanuserinfo";
    public static String LAN_HOST_CLOSE = "close";
    public static String LAN_HOST_BOARD = "board";
    
    /**
     * 링크가 LAN 링크인지 확인 후 실행
     * 
     * LAN 링크일 경우 listener 를 통해 LAN 링크 정보를 전달
     * LanLinkUtil 에서 처리하는 링크의 경우 전달하지 않음
     * 
     * @param context
     * @param url if not null
     * @return return true if url is LAN link (execute). return false if url is not LAN link (not execute)
     */
    public static boolean checkAndExecuteLanLink(Context context, String url) {
        // The result reports only that the scheme was LAN: it stays true even if parsing then
        // fails and nothing is opened.
        boolean executed = false;
        if (!StringUtils.isEmpty(url) && isLanLink(Uri.parse(url))) {
            executed = true;
            LanSchmePair lanSchmePair = getLanSchemePair(url);
            if (lanSchmePair == null) {
                log.debug("LanSchmePair null url:" + url);
            } else {
                // Browser and board hosts are handled locally and never reach the listener; any
                // other host, including close and lanuserinfo, is forwarded as the full scheme
                // string.
                if (isLanHostBrowser(lanSchmePair.host)) {
                    // LAN 링크가 브라우저 링크 일경우 웹링크 실행
                    sendToBrowser(context, lanSchmePair.query);
                    
                } else if (isLanHostBoard(lanSchmePair.host)) {
                    // LAN 링크가 공지 게시판 링크일 경우
                    showBoard(lanSchmePair.query);
                    
                } else {
                    // 나머지 모든 앱 링크 전달
                    sendLinkToApp(lanSchmePair.getFullScheme());
                }
            }
        }
        
        return executed;
    }
    
    /**
     * 링크가 Google Play Store 인지 확인 후 실행
     * 
     * @param context
     * @param url if not null
     * @return true if the Play Store was opened for url, otherwise false
     */
    public static boolean checkAndExecutePlayStore(Context context, String url) {
        boolean executed = false;
        if (!StringUtils.isEmpty(url)) {
            // The Play Store is tried only when the configured market code is "googleplay" (any
            // case). With another market code, a market link returns false and the caller can fall
            // back to other handling.
            if("googleplay".equalsIgnoreCase(AldaVanConfig.getMarketCode())) {
                Uri uri = Uri.parse(url);
                if (isValidScheme(SCHEME_PLAYSTORE, uri)) {  // google Play Store Scheme 일 경우
                    // The install check runs first because sendToPlayStore does not catch a failed
                    // start.
                    if(isInstalledGooglePlayStore(context)) {               
                        sendToPlayStore(context, uri);
                        executed = true;
                    }
                }
            }
        }
        return executed;
    }
    
    /**
     * Only http and https schemes qualify; the browser launch catches its own errors, so true
     * means a launch was attempted, not that it succeeded.
     */
    public static boolean checkAndExecuteWebLink(Context context, String url) {
        boolean executed = false;
        if (!StringUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (isWebLink(uri)) {
                sendToBrowser(context, uri);
                executed = true;
            }
        }
        return executed;
    }
    
    public static LanSchmePair getLanSchemePair(String url) {
        log.debug("getLanSchemePair " + url);
        LanSchmePair lanSchmePair = null;
        if (StringUtils.isEmpty(url)) {
            log.debug("url empty");
            return lanSchmePair;
        }
        
        String scheme = SCHEME_LAN + "://";
        int schemeLen = scheme.length();
        
        if (url.length() < schemeLen) {
            log.debug("url len less than scheme");
            return lanSchmePair;
        }
        
        String headScheme = url.substring(0, schemeLen);
        String tailScheme = url.substring(schemeLen);
        
        if (!scheme.equalsIgnoreCase(headScheme)) {
            log.debug("it's not lan scheme " + headScheme);
            return lanSchmePair;
        } else {
            lanSchmePair = new LanSchmePair();
        }
        
        int index = tailScheme.indexOf("?");
        if (index < 0) {
            lanSchmePair.host = tailScheme;
        } else {
            // for host
            lanSchmePair.host = tailScheme.substring(0, index);
            // for query
            if (tailScheme.length() > index) {
                lanSchmePair.query = tailScheme.substring(index + 1);
            }
            
            log.debug(lanSchmePair.toString());
        }
        
        return lanSchmePair;
    }
    
    /**
     * 인자로 받는 Url 이  http 형식의 링크인지 판단한다.
     * 
     * @param uri
     * @return
     */
    public static boolean isHttpWebLink(Uri uri) {
        String scheme = uri.getScheme();
        return (scheme != null && scheme.equalsIgnoreCase("http"));
    }
    
    /**
     * 인자로 받는 Url 이  https 형식의 링크인지 판단한다.
     * 
     * @param uri
     * @return
     */
    public static boolean isHttpsWebLink(Uri uri) {
        String scheme = uri.getScheme();
        return (scheme != null && scheme.equalsIgnoreCase("https"));
    }
    
    /**
     * Google Play Store 설치 여부 체크
     * 
     * @param context
     * @return
     */
    public static boolean isInstalledGooglePlayStore(Context context) {
        // A null context is reported as not installed rather than throwing.
        if (context != null) {
            final PackageManager pm = context.getPackageManager();
            try {
                // NameNotFoundException means the package is absent; any other outcome is treated
                // as installed.
                pm.getApplicationInfo("com.android.vending", PackageManager.GET_META_DATA);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        
        // Google Play Store 설치되어 있지 않음
        return false;
    }
    
     
     /**
      * equalsIgnoreCase on the constant tolerates a null host and returns false.
      */
     public static boolean isLanHostBoard(String host) {
         return LAN_HOST_BOARD.equalsIgnoreCase(host);
     }
     
     public static boolean isLanHostBrowser(String host) {
         return LAN_HOST_BROWSER.equalsIgnoreCase(host);
     }
     
     public static boolean isLanHostClose(String host) {
         return LAN_HOST_CLOSE.equalsIgnoreCase(host);
     }
     
     public static boolean isLanHostLanUserInfo(String host) {
         return LAN_HOST_LANUSERINFO.equalsIgnoreCase(host);
     }
    
    /**
     * 링크가 LAN 링크인지 확인
     * 
     * @param uri
     * @return if the uri's scheme is LAN, return true
     */
    public static boolean isLanLink(Uri uri) {
        String scheme = uri.getScheme();
        return (scheme != null && scheme.equalsIgnoreCase(SCHEME_LAN));
    }
    
    /**
     * Marketlink 체크
     * @param uri
     * @return
     */
    public static boolean isMarketLink(Uri uri) {
        // Matches the same case-insensitive "market" scheme that checkAndExecutePlayStore tests
        // through isValidScheme.
        String scheme = uri.getScheme();
        return (scheme != null && scheme.equalsIgnoreCase("market"));
    }
    
    /**
     * 입력된 url의 scheme 이 inputScheme 과 같은지 판단한다.
     * 
     * @param inputScheme
     * @param uri
     * @return boolean
     */
    public static boolean isValidScheme(String inputScheme, Uri uri) {
        String scheme = uri.getScheme();
        return (scheme != null && scheme.equalsIgnoreCase(inputScheme));
    }
    
    /**
     * 인자로 받는 Url 이  http 혹은 https 형식의 웹링크인지 판단한다.
     * 
     * @param uri
     * @return
     */
    public static boolean isWebLink(Uri uri) {
        String scheme = uri.getScheme();
        return (scheme != null && 
                (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")));
    }
    
    /**
     * 앱 링크 전달
     * 
     * @param appUrl
     */
    public static void sendLinkToApp(String appUrl) {
        // Empty links are dropped, and with no listener registered the link is lost apart from a
        // debug log.
        if (!StringUtils.isEmpty(appUrl)) {
            if (AldaVanConfig.getListener() != null) {
                AldaVanConfig.getListener().onReceiveAppLink(appUrl);
            } else {
                log.debug("AldaVanListener null");
            }
        }
    }
    
    /**
     * 인자로 받는 uri 를 새 태스크의 외부 브라우저로 실행한다.
     * 
     * @param context
     * @param uri
     */
    public static void sendToBrowser(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            log.error("sendToBrowser error", e);
        }
    }

    /**
     * sendToBrowser(Context, Uri) 호출
     * 
     * @param context
     * @param url
     */
    public static void sendToBrowser(Context context, String url) {
        log.debug("sendToBrowser url:" + url);
        if(!StringUtils.isEmpty(url)) {
            sendToBrowser(context, Uri.parse(url));
        }
    }
    
   /**
    * 새 태스크 플래그 없이 현재 태스크에서 브라우저를 실행한다.
    * 
    * @param context
    * @param url
    */
   public static void sendToBrowserInCurrentTask(Context context, String url) {
       log.debug("sendToBrowserInCurrentTask url:" + url);

       // Without NEW_TASK the context must be able to start activities in its own task, normally
       // an Activity; any failure is caught and logged.
       try {
           Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
           context.startActivity(intent);
       } catch (Exception e) {
           log.error("sendToBrowserInCurrentTask error", e);
       }
   }
    
    /**
     * Google 마켓으로 바로 이동
     * 
     * @param context
     * @param uri
     */
    public static void sendToPlayStore(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package sends the intent to the Play Store app instead of showing an app
        // chooser.
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        // Unlike sendToBrowser, this call is not wrapped, so an ActivityNotFoundException reaches
        // the caller.
        context.startActivity(intent);
    }
    
    public static void setCookieNLoadUrl(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        // Non-https urls are never loaded here, so the secure cookie is only attached to https
        // pages.
        if("https".equalsIgnoreCase(uri.getScheme())) {
            
            boolean isValidHost = false;
            String targetHost = uri.getHost();
            
            Iterator<String> iterator = BoardConfig.getValidUserHosts().iterator();
            // A null host skips the loop and leaves isValidHost false; the loop keeps running
            // after a match, which does not change the result.
            while (targetHost != null && iterator.hasNext()) {
                String host = iterator.next();
                if(host != null && host.equalsIgnoreCase(targetHost)) isValidHost = true;
            }
            
            if(!isValidHost) {
                log.debug("whitelist not contain " + url);
                return;
            }
            
            // The cookie is stored for the page's host before loadUrl, so the first request
            // already carries it.
            NoticeCookieManager.setCookie(uri.getHost(), NoticeCookieUtil.COOKIE_KEY_LANUSERINFO, NoticeCookieUtil.getLanUserInfo());
            log.debug("setCookieNLoadUrl " + url);
            webView.loadUrl(url);
        } else {
            log.debug("uri scheme is not https!!");
        }
    }
    
    public static void showBoard(String query) {
        if(StringUtils.isEmpty(query)) {
            log.debug("query is null.");
        } else {
            // One '&' part opens the board list by id, two parts open a single content item, and
            // three or more are ignored without a log.
            String[] paramArr = query.split("&");
            if(paramArr.length == 1) {
                BoardManager.showBoard(paramArr[0]);
            } else if(paramArr.length == 2){
                BoardManager.showBoardContent(paramArr[0], paramArr[1]);
            }
        }
    }
}
