package app.galvonor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import common.Logger;
import jp.quatenex.common.android.notice.commons.StringUtils;
import aldavan.LanLog;
import aldavan.AldaVanConfig;

public class AppInfo {

	/**
	 * An empty string marks a value as not loaded yet. volatile makes a value written on one
	 * thread visible to readers on other threads.
	 */
	private static volatile String device = "";
	private static volatile String platformVersion = "";
	private static volatile String appVersion = "";
	private static volatile String sdkVersion = "";

    private final static Logger log = LanLog.logger;

	public static String getAppVersion() {

		if(StringUtils.isEmpty(appVersion) || appVersion.equals("0.0.0.0") ) {
			loadAppVersion();
		}
		return appVersion;
	}

	public static String getDevice() {
		if(StringUtils.isEmpty(device)) {
			loadDevice();
		}
		return device;
	}

	public static String getSdkVersion() {
		if(StringUtils.isEmpty(sdkVersion)) {
			setSdkVersion();
		}
		return sdkVersion;
	}

	public static String getPlatformVersion() {
		if(StringUtils.isEmpty(platformVersion)) {
			loadPlatformVersion();
		}
		return platformVersion;
	}

	public static void refreshAll() {
		loadAppVersion();
		loadPlatformVersion();
		loadDevice();
		setSdkVersion();
	}


	private static void loadAppVersion() {
        Context context = null;
        try {
             // requireContext may throw when no context is available. The method then stores the
             // failure value and returns before touching the PackageManager.
             context  = AldaVanConfig.requireContext();
        }catch (Exception e){
            setAppVersion("0.0.0.0");
            log.error("setAppVer", e);
            return;
        }

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);

			setAppVersion(info.versionName);

		} catch (PackageManager.NameNotFoundException e) {
			setAppVersion("0.0.0.0");
			log.error("setAppVer", e);
		} catch (Exception e) {
			setAppVersion("0.0.0.0");
			log.error("setAppVer", e);
		}

	}

	public static void setAppVersion(String appVerion) {
		AppInfo.appVersion = appVerion;
		log.debug("setAppVer : " + appVersion);
	}

	private static void loadDevice() {
		AppInfo.device = Build.MODEL;
        log.debug("setDevice : " + device);
	}

	public static void setSdkVersion() {
		// The value is fixed in code. getSdkVersion calls this only while the field is still
		// empty.
		sdkVersion = "1.5.2";
	}

	public static void setPlatformVersion(String platformVersion) {
		AppInfo.platformVersion = platformVersion;
        log.debug("setPlatfromVer : " + AppInfo.platformVersion);
	}

	private static void loadPlatformVersion() {
		setPlatformVersion(Build.VERSION.RELEASE);
	}
}
