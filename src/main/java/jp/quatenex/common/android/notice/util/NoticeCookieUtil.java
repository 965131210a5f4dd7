/*
 * Builds the LANUSERINFO cookie value that describes the app, device and user to notice web pages.
 * Version and device strings come from DeviceUtil, and app, market, locale and user ids come from
 * AldaVanConfig. They are joined in a fixed key:value order separated by commas. The whole
 * string is then URL-encoded so it can serve as a cookie value. LanLinkUtil.setCookieNLoadUrl
 * stores the result with NoticeCookieManager before loading a page.
 */
package jp.quatenex.common.android.notice.util;

import java.net.URLEncoder;

import jp.quatenex.common.android.notice.AldaVanConfig;

/**
 * 쿠키 데이터를 안전하고 편하게 생성하기 위함
 *
 */
public class NoticeCookieUtil {

    private static final String KEY_MODULEVER  = "moduleVer";
    private static final String KEY_APPID      = "appId";
    private static final String KEY_APPVER     = "appVer";
    private static final String KEY_PLATFORM   = "platform";
    private static final String KEY_PLATFORMVER= "platformVer";
    private static final String KEY_DEVICE     = "device";
    private static final String KEY_MARKETID   = "marketId";
    private static final String KEY_LANGUAGE   = "language";
    private static final String KEY_COUNTRY    = "country";
    private static final String KEY_USERID     = "userId";

    
    /**
     * Cookie name under which getLanUserInfo's result is stored for whitelisted hosts.
     */
    public static final String COOKIE_KEY_LANUSERINFO = "LANUSERINFO";
    
    /**
     * moduleVer:..,appId:..,appVer:..,platform:android,platformVer:..,device:..,
     * marketId:..,language:..,country:..,userId:.. 형식의 문자열을 urlEncoding 하여 반환
     * @return
     */
    public static String getLanUserInfo() {
        StringBuilder val = new StringBuilder();
        String moduleVer = DeviceUtil.getModuleVer();
        String appId  = AldaVanConfig.getAppId();
        
        String appVer = DeviceUtil.getAppVer();
        // The app version is passed through VersionUtil.getNormalizedVersion with 3 and the
        // platform version with 2, so the two fields follow separate part counts.
        appVer = VersionUtil.getNormalizedVersion(appVer, 3);
        
        // The platform field is the literal "android" on every call.
        String platform = "android";
        
        String platformVer= DeviceUtil.getPlatformVer();
        platformVer = VersionUtil.getNormalizedVersion(platformVer, 2);
        
        String device = DeviceUtil.getDevice();
        String marketId = AldaVanConfig.getMarketCode();
        String language = AldaVanConfig.getLanguage();
        String country = AldaVanConfig.getCountry();
        String userId = AldaVanConfig.getUserId();
        
        // Fields are appended in a fixed order; a null from a config getter is appended as the
        // text "null" by StringBuilder. Values containing ':' or ',' are not escaped before
        // encoding, so they can blur field boundaries.
        val.append(KEY_MODULEVER + ":").append(moduleVer)
           .append("," + KEY_APPID + ":").append(appId)
           .append("," + KEY_APPVER + ":").append(appVer)
           .append("," + KEY_PLATFORM + ":").append(platform)
           .append("," + KEY_PLATFORMVER + ":").append(platformVer)
           .append("," + KEY_DEVICE + ":").append(device)
           .append("," + KEY_MARKETID + ":").append(marketId)
           .append("," + KEY_LANGUAGE + ":").append(language)
           .append("," + KEY_COUNTRY + ":").append(country)
           .append("," + KEY_USERID + ":").append(userId);
        
        return getUrlEncodingString(val.toString());
    }
    
    private static String getUrlEncodingString(String text) {
        // The single-argument URLEncoder.encode uses the platform default charset; on Android that
        // is UTF-8. It turns ':' and ',' into %3A and %2C and spaces into '+'.
        return  URLEncoder.encode(text);
    }
}
