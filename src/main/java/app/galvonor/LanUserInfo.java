/*
 * Builds one comma-separated string of name:value pairs describing the SDK, app, platform, device,
 * store and locale, taken from AppInfo and AldaVanConfig. The string is returned as is when
 * AldaVanConfig.isPushEnabled() is true and URL-encoded otherwise.
 */
package app.galvonor;

import java.net.URLEncoder;

import common.Logger;
import aldavan.AldaVanConfig;

public class LanUserInfo {
    
    private static Logger logger = new Logger("LAN-NoticeCookieUtil");
    
    public static String getLanUserInfo() {
        StringBuilder sb = new StringBuilder();
        String moduleVer = AppInfo.getSdkVersion();
        String appId = AldaVanConfig.getBaseUrl();
        String appVer = VersionUtil.truncateVersion(AppInfo.getAppVersion(), 3);
        String platform = "android";
        String platformVer = VersionUtil.truncateVersion(AppInfo.getPlatformVersion(), 3);
        String device = AppInfo.getDevice();
        String marketId = AldaVanConfig.getAppStore();
        String language = AldaVanConfig.getLanguage();
        String country = AldaVanConfig.getCountry();
        String userId = AldaVanConfig.getAppKey();

        // Values are appended as they are; a null value appears as the text "null".
        sb.append("moduleVer").append(":").append(moduleVer).append(",");
        sb.append("appId").append(":").append(appId).append(",");
        sb.append("appVer").append(":").append(appVer).append(",");
        sb.append("platform").append(":").append(platform).append(",");
        sb.append("platformVer").append(":").append(platformVer).append(",");
        sb.append("device").append(":").append(device).append(",");
        sb.append("marketId").append(":").append(marketId).append(",");
        sb.append("language").append(":").append(language).append(",");
        sb.append("country").append(":").append(country).append(",");
        sb.append("userId").append(":").append(userId);
        
        if (AldaVanConfig.isPushEnabled()) {
            logger.debug("getLanUserInfo not encodeing");
            return sb.toString();
        } else {
            logger.debug("getLanUserInfo encodeing");
            return urlEncode(sb.toString());
        }
    }
    
    @SuppressWarnings("deprecation")
    private static String urlEncode(String src) {
        // The one-argument URLEncoder.encode uses the platform default charset; ':' and ',' become
        // %3A and %2C.
        return URLEncoder.encode(src);
    }
    
}
