/*
 * Caches the device, OS, app and module version strings sent with notice requests. Each getter
 * fills its field lazily on first use, or eagerly through initDeviceInfo, and then returns the
 * cached value. The app version is read from the PackageManager through AldaVanConfig's
 * context. It falls back to a default string whenever that fails, and the default is retried on
 * every later call until a real version is found. The public setAppVer and setPlatformVer
 * overloads let callers override the detected values.
 */
package jp.quatenex.common.android.notice.util;

import android.content.Context;
import android.content.pm.PackageManager;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.AldaVanConsts;
import jp.quatenex.common.android.notice.commons.LogObject;
import jp.quatenex.common.android.notice.commons.StringUtils;

public class DeviceUtil {
    
    private final static LogObject log = AldaVanConsts.LOG;
    
    /**
     * Fallback app version; getAppVer treats it like an empty value and tries the lookup again
     * each time.
     */
    private final static String DEFAULT_APP_VER = "0.0.0.0";
    
    /**
     * The empty string marks a value not yet loaded; volatile lets a value written on one thread
     * be seen on others without locking.
     */
    private volatile static String device = "";
    private volatile static String platformVer = "";
    private volatile static String appVer = "";
    private volatile static String moduleVer = "";

    public static String getAppVer() {
        // A default result is not final: if the context was unavailable earlier, a later call can
        // still resolve the real versionName.
        if(StringUtils.isEmpty(appVer) || appVer.equals(DEFAULT_APP_VER)) {
            setAppVer();
        }
        return appVer;
    }
    
    public static String getDevice() {
        if(StringUtils.isEmpty(device)) {
            setDevice();
        }
        return device;
    }
    
    public static String getModuleVer() {
        if(StringUtils.isEmpty(moduleVer)) {
            setModuleVer();
        }
        return moduleVer;
    }
    
    public static String getPlatformVer() {
        if(StringUtils.isEmpty(platformVer)) {
            setPlatfromVer();
        }
        return platformVer;
    }
    
    public static void initDeviceInfo() {
        setAppVer();
        setPlatfromVer();      
        setDevice();
        setModuleVer();
    }
    
    private static void setAppVer() {
        Context context;
        // AldaVanConfig.getContext may throw before the module is configured; that case stores
        // the default and logs instead of propagating.
        try {
            context = AldaVanConfig.getContext();
        } catch (Exception e) {
            setAppVer(DEFAULT_APP_VER);
            log.error("setAppVer", e);
            return;
        }
        
        try {
            // Passing flags 0 fetches only the basic PackageInfo, which is enough for versionName.
            setAppVer(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            setAppVer(DEFAULT_APP_VER);
            log.error("setAppVer", e);
        } catch (Exception e) {
            setAppVer(DEFAULT_APP_VER);
            log.error("setAppVer", e);
        }
    }

    
    public static void setAppVer(String version) {
        appVer = version;
        log.debug("setAppVer : " + appVer);
    }

    /**
     * Build.MODEL never changes while the process runs, so it is read once.
     */
    private static void setDevice() {
        device = android.os.Build.MODEL;
        log.debug("setDevice : " + device);
    }
    
    public static void setModuleVer() {
        // The module version is a fixed literal, so getModuleVer returns the same string on every
        // call.
        moduleVer = "1.0.2";
    }

    
    public static void setPlatformVer(String version) {
        platformVer = version;
        log.debug("setPlatfromVer : " + platformVer);
    }

    /**
     * The private helper name is spelled setPlatfromVer and just forwards Build.VERSION.RELEASE to
     * the public setter.
     */
    private static void setPlatfromVer() {
        setPlatformVer(android.os.Build.VERSION.RELEASE);
    }
    
}
