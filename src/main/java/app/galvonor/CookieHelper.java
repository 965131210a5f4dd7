/*
 * Wraps the WebView CookieManager and the CookieSyncManager behind static helpers. The
 * CookieManager is fetched lazily, set to accept cookies and cached in a static field until
 * resetCookieManager drops it. The sync manager is looked up on every call and created on demand
 * with the context from AldaVanConfig. Cookie writes go through setCookies, which stores each pair
 * and then triggers one sync.
 */
package app.galvonor;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import aldavan.LanLog;
import aldavan.AldaVanConfig;

public class CookieHelper {
    
    /**
     * Cached instance; null until getCookieManager runs, and again after resetCookieManager.
     */
    private static CookieManager cookieManager;
    
    public static void resetCookieManager() {
        if (cookieManager != null) {
            // Expired cookies are purged before the cache is dropped, so the next getCookieManager
            // call fetches the instance again and re-applies setAcceptCookie.
            cookieManager.removeExpiredCookie();
        }
        cookieManager = null;
    }
    
    public static boolean createCookieSyncManager(Context c) {
        // isCookieSyncBlocked returns false here, so creation is always attempted; a failure is
        // logged and reported as false instead of being thrown.
        if (isCookieSyncBlocked(c)) {
            return false;
        } else {
            try {
                CookieSyncManager.createInstance(c);
                return true;
            } catch (Exception e) {
                LanLog.logger.error("createCookieSyncManager createInstance", e);
                return false;
            }
        }
    }
    public static CookieManager getCookieManager() {
        if (cookieManager == null) {
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
        }
        return cookieManager;
    }
    
    public static CookieSyncManager getCookieSyncManager() {
        CookieSyncManager syncManager;
        try {
            syncManager = CookieSyncManager.getInstance();
        } catch (Exception e) {
            // not created yet: create it and try again
            Context c = AldaVanConfig.requireContext();
            // If creation fails this returns null, which is why startSync, stopSync and
            // syncCookies each check for null before use.
            syncManager = createCookieSyncManager(c) ? CookieSyncManager.getInstance() : null;
        }
        return syncManager;
    }
    
    public final static boolean isCookieSyncBlocked(Context c) {
        return false;
    }
    
    public static void setCookie(String url, String key, String value) {
        Map<String, String> cookieMap = new HashMap<String, String>();
        cookieMap.put(key, value);
        CookieHelper.setCookies(url, cookieMap);
    }
    
    public static void setCookies(String url, Map<String, String> cookieMap) {
        CookieManager cookieManager = CookieHelper.getCookieManager();
        Iterator<String> mapIterator = cookieMap.keySet().iterator();
        while (mapIterator.hasNext()) {
            String key = mapIterator.next();
            String value = cookieMap.get(key);
            String cookieStr = key + "=" + value;
            // Each pair is set separately with the secure attribute; for the single pair a=1 the
            // stored string is "a=1; secure". Keys and values are not escaped.
            cookieManager.setCookie(url, cookieStr + "; secure");
        }
        // One sync runs after all pairs are set, not one per pair.
        CookieHelper.syncCookies();
    }
    
    public static void startSync() {
        CookieSyncManager cookieSyncManager = CookieHelper.getCookieSyncManager();
        if (cookieSyncManager != null) {
            cookieSyncManager.startSync();
        }
    }
    public static void stopSync() {
        CookieSyncManager cookieSyncManager = CookieHelper.getCookieSyncManager();
        if (cookieSyncManager != null) {
            cookieSyncManager.stopSync();
        }
    }
    public static void syncCookies() {
        CookieSyncManager cookieSyncManager = CookieHelper.getCookieSyncManager();
        if (cookieSyncManager != null) {
            cookieSyncManager.sync();
        }
    }
}
