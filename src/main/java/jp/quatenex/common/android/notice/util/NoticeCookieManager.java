/*
 * Wraps the WebView CookieManager and CookieSyncManager used to give notice pages their cookies.
 * getCookieManager lazily caches a CookieManager with cookies enabled, and clearNoticeCookie
 * releases it. Sync calls go through getCookieSyncManager, which creates the sync singleton on
 * demand if it was never created. Before API 16, creation is skipped when the WebView cache
 * database cannot be opened. Each write through setCookie ends with a sync, so cookies are flushed
 * right after they are set.
 */
package jp.quatenex.common.android.notice.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.AldaVanConsts;

@SuppressWarnings("deprecation")
public class NoticeCookieManager {

    /**
     * Appended to every cookie so WebView sends it only over secure connections.
     */
    private static final String COOKIE_ATTRIBUTE_SECURE = "secure";
    
    /** 
     * 생성된 쿠키 매니저 
     */
    private static CookieManager cookieManager;
    
    /**
     * 만료된 쿠키를 제거하고 쿠키 매니저를 해제한다.
     */
    public static void clearNoticeCookie() {
        if (cookieManager != null) {
            // Expired cookies are purged before the reference is dropped; the next
            // getCookieManager call fetches the instance again.
            cookieManager.removeExpiredCookie();
        }
        
        cookieManager = null;
    }
    
    /**
     * CookieSyncManager 를 생성한다.
     * WebView 가 손상된 것으로 보이면 생성하지 않는다.
     * 
     * @param context WebView 생성을 위한 {@link Context}
     * @return CookieSyncManager 생성 및 사용 가능 여부
     */
    public static boolean createCookieSyncManager(Context context) {
        // On a suspected corrupt WebView the singleton is never created, and sync-related calls
        // later become no-ops.
        if (!isWebViewProbablyCorrupt(context)) {
            try {
                CookieSyncManager.createInstance(context);
                return true;
            } catch (Exception e) {
                AldaVanConsts.LOG.error("createCookieSyncManager createInstance", e);
            }
        }
        return false;
    }
    
    public static String getCookie(String url) {
        return getCookieManager().getCookie(url);
    }
    
    /**
     * WebView 의 CookieManager를 구한다. 
     * @return WebVieww 의 {@link CookieManager}
     */
    public static CookieManager getCookieManager() {
        if (cookieManager == null) {
            cookieManager = CookieManager.getInstance();
            // Cookie acceptance is switched on only when the instance is first cached, not on
            // later calls.
            cookieManager.setAcceptCookie(true);
        }
        return cookieManager;
    }
    
    /**
     * WebView 를 사용하기 위하여 CookieSyncManager 를 반환한다.
     * CookieSyncManager 를 위한 RuntimeException을 예방하고 정상 유무를 확인한다.
     * 
     * @return WebView 의 CookieSyncManager 
     */
    public static CookieSyncManager getCookieSyncManager() {
        CookieSyncManager retVal = null;
        try {
            // getInstance throws if createInstance was never called; the catch creates it once
            // using the configured context and retries. If creation fails, null is returned, so
            // every caller must check for null.
            retVal = CookieSyncManager.getInstance();
        } catch (Exception e) {
            // CookieSyncManager createInstance must be called before getInstance
            if (createCookieSyncManager(AldaVanConfig.getContext())) {
                retVal = CookieSyncManager.getInstance();
            }
        }
        return retVal;
    }
    
    /**
     * WebView가 정상적으로 생성될 수 있는지를 판별한다.
     * SDK 16 미만에서는 webviewCache.db 를 열 수 있는지로 확인한다.
     * 
     * @param context
     * @return WebView 손상 추정 여부
     */
    public static final boolean isWebViewProbablyCorrupt(Context context) {
        // From API 16 onward the database probe is skipped and WebView is assumed usable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }
        
        try {
            // Opening or creating the cache database and closing it at once is a cheap test of
            // whether WebView storage works.
            SQLiteDatabase db = context.openOrCreateDatabase("webviewCache.db", 0, null);
            if (db != null) {
                db.close();
                return false;
            }
        } catch (Throwable e) {
            AldaVanConsts.LOG.error("NoticeCookieManager isWebViewProbablyCorrupt", e);
        }
        // True is reached when the database is null or opening it threw.
        return true;
    }
    
    /**
     * 쿠키 key - value 설정
     * 
     * @param domain
     * @param key
     * @param value
     */
    public static void setCookie(String domain, String key, String value) {
        // Wraps a single pair in a map so the one write path adds the secure attribute and syncs.
        Map<String, String> cookies = new HashMap<String, String>();
        cookies.put(key,  value);
        setCookie(domain, cookies);
    }

    /**
     * 쿠키 목록을 secure 속성으로 설정
     * 
     * @param domain
     * @param cookies
     */
    public static void setCookie(String domain, Map<String, String> cookies) {
        CookieManager cookieManager = getCookieManager();
        Iterator<String> cookieIterator = cookies.keySet().iterator();
        while (cookieIterator.hasNext()) {
            String key = cookieIterator.next();
            String keyValue = key + "=" + cookies.get(key);
            // Each cookie is written as "key=value; secure", so {LANUSERINFO: abc} becomes
            // "LANUSERINFO=abc; secure".
            cookieManager.setCookie(domain, keyValue + "; " + COOKIE_ATTRIBUTE_SECURE);
        }
        // A single sync runs after all pairs are written, not after each one.
        syncCookie();
    }
    
    public static void startCookieSync() {
        CookieSyncManager cookieSyncManager = getCookieSyncManager();
        if (cookieSyncManager != null) {
            cookieSyncManager.startSync();
        }
    }
    
    public static void stopCookieSync() {
        CookieSyncManager cookieSyncManager = getCookieSyncManager();
        if (cookieSyncManager != null) {
            cookieSyncManager.stopSync();
        }
    }
    
    /**
     * WebView에 쿠키를 동기화
     */
    public static void syncCookie() {
        CookieSyncManager cookieSyncManager = getCookieSyncManager();
        if (cookieSyncManager != null) {
            cookieSyncManager.sync();
        }
    }
}
