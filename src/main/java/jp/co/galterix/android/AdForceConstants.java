/*
 * Shared string and int constants: configuration key names, server path templates, query parameter
 * names, marker strings and SDK version data. Interface fields are implicitly public, static and
 * final, so every class that references them reads the same values.
 */
package jp.co.galterix.android;

public interface AdForceConstants {
   String forwardReceiverKey = "PELDEVAN_FORWARD_RECEIVER";
   String analyticsServerUrlKey = "ANALYTICS_SERVER_URL";
   String analyticsQueueIntervalKey = "ANALYTICS_QUEUE_INTERVAL";
   String analyticsEncryptKey = "ANALYTICS_ENCRYPT";
   String analyticsDebugKey = "ANALYTICS_DEBUG";
   String analyticsAppKey = "ANALYTICS_APP_KEY";
   String useExternalStorageKey = "PELDEVAN_USE_EXTERNAL_STORAGE";
   String idDirKey = "PELDEVAN_ID_DIR";
   String idFileKey = "PELDEVAN_ID_FILE";
   String zeroValue = "0";
   String oneValue = "1";
   /**
    * Its value differs from forwardReceiverKey's only in spelling RECIEVER, so the two name
    * separate keys.
    */
   String legacyForwardReceiverKey = "PELDEVAN_FORWARD_RECIEVER";
   /**
    * Path templates use numbered placeholders starting from {0}, one per argument; this one takes
    * only the app value.
    */
   String txtPathTemplate = "/p/txt?_app={0}";
   String conversionPathTemplate = "/p/cv?_app={0}&_xuid={1}&_xuniq={2}&_xevent={3}";
   /**
    * Same as conversionPathTemplate without the _xevent parameter, so it takes three arguments
    * instead of four.
    */
   String conversionNoEventPathTemplate = "/p/cv?_app={0}&_xuid={1}&_xuniq={2}";
   String logPathTemplate = "/p/ls?_app={0}&_xuid={1}&_xuniq={2}";
   /**
    * Shares the /p/cv path with the conversion templates but adds _out=1 and takes two arguments.
    */
   String outPathTemplate = "/p/cv?_app={0}&_out=1&_xuniq={1}";
   String trackPathTemplate = "/p/track?_app={0}&_xtid={1}&_xuniq={2}&_xtrack={3}&_pre_xtrack={4}";
   String deviceInfoPathTemplate = "/p/tmck?_app={0}&_bundle_id={1}&_bv={2}&_model={3}&_os_ver={4}&_sdk_ver={5}";
   /**
    * Eight placeholders, {0} to {7}; arguments must be supplied in this sequence.
    */
   String deviceUpdatePathTemplate = "/p/cub?_app={0}&_buid={1}&_xuniq={2}&_bundle_id={3}&_bv={4}&_model={5}&_os_ver={6}&_sdk_ver={7}";
   String appInfoName = "appinfo";
   String sdkTestParam = "_sdktest";
   String randParam = "_isrand";
   String cvPointParam = "_cvpoint";
   String articleParam = "_article";
   String buidParam = "_buid";
   String conversionCompletedMarker = "__ADMAGE_LINE_FC_CONVERSION_COMPLETED__";
   String xuniqMarker = "__FOX_XUNIQ__";
   String foxMarker = "__FOX__";
   String reinstallMarker = "__FOX_REINSTALL__";
   /**
    * offValue and onValue hold the same strings as zeroValue, oneValue, disabledValue and
    * enabledValue.
    */
   String offValue = "0";
   String onValue = "1";
   /**
    * kindOne to kindSix hold 1 through 6 in order.
    */
   int kindOne = 1;
   int kindTwo = 2;
   int kindThree = 3;
   int kindFour = 4;
   int kindFive = 5;
   int kindSix = 6;
   String appInnerParam = "_app_inner";
   String appParam = "_app";
   String xuniqParam = "_xuniq";
   String appXuidParam = "_app_xuid";
   String xtidParam = "_xtid";
   String sdkParam = "_sdk";
   String routeParam = "_xroute";
   String modelParam = "_model";
   String foxName = "F.O.X";
   String foxAnalyticsName = "F.O.X-ANALYTICS";
   String mbgaName = "mbga";
   String enabledValue = "1";
   String disabledValue = "0";
   String xtidKey = "_xtid";
   String referrerParam = "_referrer";
   String referrerHashParam = "_referrer_hash";
   String[] defaultParamNames = new String[]{"_app", "_xuid", "_xtid", "_xuniq"};
   String bundleIdParam = "_bundle_id";
   /**
    * Same value as modelParam; likewise xtidKey matches xtidParam and routeKey matches routeParam.
    */
   String modelKey = "_model";
   String osVerParam = "_os_ver";
   String sdkVerParam = "_sdk_ver";
   String hashParam = "_hash";
   String useBwParam = "_use_bw";
   String cvTargetParam = "_cv_target";
   String xuniqTypeParam = "_xuniq_type";
   String pfParam = "_pf";
   String pfAppParam = "_pfapp";
   String routeKey = "_xroute";
   String adServerUrl = "http://tracking.example/ad";
   String conversionMarker = "__ADMAGE_CONVERSION__";
   String webConversionCompletedMarker = "__ADMAGE_WEB_CONVERSION_COMPLETED__";
   String appConversionCompletedMarker = "__ADMAGE_APP_CONVERSION_COMPLETED__";
   String conversionPageOpenedMarker = "__ADMAGE_CONVERSION_PAGE_OPENED__";
   String randomDeviceIdMarker = "__ADMAGE_RANDOM_DEVICE_ID__";
   String trackingXtidMarker = "__ADMAGE_TRACKING_XTID__";
   String referrerMarker = "__ADMAGE_REFERRER__";
   String buidMarker = "__ADMAGE_BUID__";
   String dummyMarker = "__ADMAGE_DUMMY__";
   String reinstallCarMarker = "__FOX_REINSTALL_CAR__";
   String carName = "car";
   String versionTwoValue = "2";
   /**
    * Holds 5, the same value as kindFive, so the two compare equal.
    */
   int kindSeven = 5;
   /**
    * versionMajor and versionMinor repeat the 2 and 14 of this string, and userAgentTemplate
    * embeds it as literal text, so a version change must update all four.
    */
   String sdkVersion = "v2.14.6g";
   int versionMajor = 2;
   int versionMinor = 14;
   String userAgentTemplate = "ADMAGESMPHSDK/Android/v2.14.6g/CZ/{0}/{1}/{2}/GL";
   String appIdKey = "PELDEVAN_APP_ID";
   String appOptionsKey = "PELDEVAN_APP_OPTIONS";
   String serverUrlKey = "PELDEVAN_SERVER_URL";
   String installCvKey = "PELDEVAN_INSTALL_CV";
   /**
    * Value begins APPAPFORCE rather than PELDEVAN, so lookups must use this exact spelling.
    */
   String deviceIdTypeKey = "APPAPFORCE_DEVICE_ID_TYPE";
   String testModeKey = "PELDEVAN_TEST_MODE";
   String cryptoSaltKey = "PELDEVAN_CRYPTO_SALT";
   /**
    * Boolean.valueOf(false) returns the shared Boolean.FALSE instance.
    */
   Boolean defaultDisabledFlag = Boolean.valueOf(false);
}
