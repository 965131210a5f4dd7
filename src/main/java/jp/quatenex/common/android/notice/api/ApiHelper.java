/*
 * Builds the HTTPS addresses and request metadata this notice module uses to reach its server.
 * Each host getter reads the configured phase and domain on every call and picks one host
 * constant. The URL getters then append a path template filled with the app ID and any board,
 * document or term values. getUserAgent packs app, device, locale and a user hash (from
 * makeUserHash) into one header string. isValidUserAgent checks that a client built with that
 * string actually carries the app ID.
 */
package jp.quatenex.common.android.notice.api;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.AldaVanConsts;
import jp.quatenex.common.android.notice.bo.SHA1;
import jp.quatenex.common.android.notice.commons.SimpleHttpClient;
import jp.quatenex.common.android.notice.commons.StringUtils;
import jp.quatenex.common.android.notice.model.AldaVanDomain;
import jp.quatenex.common.android.notice.model.AldaVanPhase;
import jp.quatenex.common.android.notice.util.DeviceUtil;
import jp.quatenex.common.android.notice.util.NoticePreference;
import jp.quatenex.common.android.notice.util.VersionUtil;

import org.apache.http.params.HttpProtocolParams;

public class ApiHelper {
    /**
     * Prepended by every host getter, so each base has no trailing slash and every path template
     * must begin with "/".
     */
    public static final String PROTOCOL_HTTPS = "https://";
    public static final String DOMAIN_LINE_REAL = "lan.line.me";
    public static final String DOMAIN_LINE_ALPHA = "lan.line-alpha.me";
    public static final String DOMAIN_LINE_BETA = "lan.line-beta.me";

    public static final String DOMAIN_LINE_NOTICE_REAL = "notice.line.me";
    public static final String DOMAIN_LINE_NOTICE_ALPHA = "notice.line-alpha.me";
    public static final String DOMAIN_LINE_NOTICE_BETA = "notice.line-beta.me";

    public static final String DOMAIN_LINE_HELP_REAL = "help.line.me";
    public static final String DOMAIN_LINE_HELP_ALPHA = "help.line-alpha.me";
    public static final String DOMAIN_LINE_HELP_BETA = "help.line-beta.me";

    public static final String DOMAIN_LINE_TERMS_REAL = "terms.line.me";
    public static final String DOMAIN_LINE_TERMS_ALPHA = "terms.line-alpha.me";
    public static final String DOMAIN_LINE_TERMS_BETA = "terms.line-beta.me";

    public static final String DOMAIN_LAN3RD_REAL = "lan3rd.line.me";
    public static final String DOMAIN_LAN3RD_ALPHA = "lan3rd.line-alpha.me";
    public static final String DOMAIN_LAN3RD_BETA = "lan3rd.line-beta.me";
    /**
     * getNoticeBoardHost also returns this host in the SANDBOX phase, since there is no separate
     * sandbox notice-board constant.
     */
    public static final String DOMAIN_LAN3RD_SANDBOX = "sdbx-lan3rd.line-apps.com";

    public static final String DOMAIN_LAN3RD_NOTICE_REAL = "notice2.line.me";
    public static final String DOMAIN_LAN3RD_NOTICE_ALPHA = "notice2.line-alpha.me";
    public static final String DOMAIN_LAN3RD_NOTICE_BETA = "notice2.line-beta.me";

    public static final String DOMAIN_LAN3RD_HELP_REAL = "help2.line.me";
    public static final String DOMAIN_LAN3RD_HELP_ALPHA = "help2.line-alpha.me";
    public static final String DOMAIN_LAN3RD_HELP_BETA = "help2.line-beta.me";
    public static final String DOMAIN_LAN3RD_HELP_SANDBOX = "sdbx-help3rd.line-apps.com";

    public static final String DOMAIN_LAN3RD_TERMS_REAL = "terms2.line.me";
    public static final String DOMAIN_LAN3RD_TERMS_ALPHA = "terms2.line-alpha.me";
    public static final String DOMAIN_LAN3RD_TERMS_BETA = "terms2.line-beta.me";
    public static final String DOMAIN_LAN3RD_TERMS_SANDBOX = "sdbx-terms3rd.line-apps.com";

    public static final String PARAM_LANGUAGE = "lang";
    public static final String PARAM_COUNTRY = "country";
    public static final String PARAM_APP_VER = "appVer";
    public static final String PARAM_PLATFORM_VER = "platformVer";
    public static final String PARAM_DEVICE = "device";
    public static final String PARAM_USERHASH = "userHash";

    public static final String PARAM_ISNEWLY = "isNewly";

    /**
     * These two are the default query keys in AldaVanGetter's board helpers, used when no
     * paramName override is given.
     */
    public static final String PARAM_NEWTERM = "newTerm";
    public static final String PARAM_TIMESTAMP = "timestamp";


    /**
     * Templates are filled by String.format, and the first %s is always the app ID. For example,
     * BOARD_COUNT_URL with app "abc" and board "b1" gives "/v1/abc/android/count/b1".
     */
    public static final String UNIFIED_URL = "/v1/%s/android";
    public static final String BOARD_COUNT_URL = "/v1/%s/android/count/%s";
    public static final String BOARD_DOCUMENT_LIST_URL = "/v1/%s/android/document/%s";
    public static final String BOARD_DOCUMENT_CONTENT_URL = "/v1/%s/android/document/%s/%s";
    public static final String NOTIFICATION_URL = "/v1/%s/android/notification";

    /**
     * These web-page paths have no "/v1" prefix and go on the notice, help or terms host rather
     * than on getHost().
     */
    public static final String BOARD_WEB_URL = "/%s/android/document/%s";
    public static final String BOARD_WEB_HELP_PC_URL = "/%s/android/pc";
    public static final String BOARD_WEB_HELP_MOBILE_URL = "/%s/android/sp";
    public static final String BOARD_WEB_TERMS_URL = "/%s/android/%s/sp";

    /**
     * This path has no placeholder and is appended as is, so the error-log URL does not depend on
     * the app ID.
     */
    public static final String ERROR_LOG_URL = "/v1/log";

    public static final String APPINFO_URL = "/v1/%s/android/app/external";




    /**
     * Reads the phase on every call, so a config change takes effect on the next URL built.
     * SANDBOX ignores the domain. Phases not named in the switch fall to default and get the
     * production host. The phase must not be null, because switching on a null enum throws
     * NullPointerException.
     */
    public static String getHost() {
        if (AldaVanConfig.getServerHost() != null) {
            return AldaVanConfig.getServerHost();
        }
        AldaVanPhase phase = AldaVanConfig.getPhase();
        // Every branch below assigns host, so this empty value is never returned.
        String host = "";

        switch (phase) {
            case ALPHA:
                // Any domain other than LINE, including null, selects the third-party host.
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_ALPHA;
                } else {
                    host = DOMAIN_LAN3RD_ALPHA;
                }
                break;

            case BETA:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_BETA;
                } else {
                    host = DOMAIN_LAN3RD_BETA;
                }
                break;

            case SANDBOX:
            	host = DOMAIN_LAN3RD_SANDBOX;
            	break;
            	
            default:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_REAL;
                } else {
                    host = DOMAIN_LAN3RD_REAL;
                }
                break;
        }

        return PROTOCOL_HTTPS + host;
    }

    /**
     * Same phase/domain selection as getHost, but over the notice-board web hosts. Only
     * getBoardWebUrl uses it.
     */
    public static String getNoticeBoardHost() {
        if (AldaVanConfig.getServerHost() != null) {
            return AldaVanConfig.getServerHost();
        }
        AldaVanPhase phase = AldaVanConfig.getPhase();
        String host = "";

        switch (phase) {
            case ALPHA:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_NOTICE_ALPHA;
                } else {
                    host = DOMAIN_LAN3RD_NOTICE_ALPHA;
                }
                break;

            case BETA:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_NOTICE_BETA;
                } else {
                    host = DOMAIN_LAN3RD_NOTICE_BETA;
                }
                break;

            case SANDBOX:
            	host = DOMAIN_LAN3RD_SANDBOX;
            	break;            	            	

            default:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_NOTICE_REAL;
                } else {
                    host = DOMAIN_LAN3RD_NOTICE_REAL;
                }
                break;
        }

        return PROTOCOL_HTTPS + host;
    }

    /**
     * Help-page host selection. Unlike the notice board, the sandbox phase here has its own host.
     */
    public static String getHelpHost() {
        if (AldaVanConfig.getServerHost() != null) {
            return AldaVanConfig.getServerHost();
        }
        AldaVanPhase phase = AldaVanConfig.getPhase();
        String host = "";

        switch (phase) {
            case ALPHA:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_HELP_ALPHA;
                } else {
                    host = DOMAIN_LAN3RD_HELP_ALPHA;
                }
                break;

            case BETA:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_HELP_BETA;
                } else {
                    host = DOMAIN_LAN3RD_HELP_BETA;
                }
                break;

            case SANDBOX:
            	host = DOMAIN_LAN3RD_HELP_SANDBOX;
            	break;            	

            default:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_HELP_REAL;
                } else {
                    host = DOMAIN_LAN3RD_HELP_REAL;
                }
                break;
        }

        return PROTOCOL_HTTPS + host;
    }

    /**
     * Terms-page host selection, used only by getBoardWebTermsUrl.
     */
    public static String getTermsHost() {
        if (AldaVanConfig.getServerHost() != null) {
            return AldaVanConfig.getServerHost();
        }
        AldaVanPhase phase = AldaVanConfig.getPhase();
        String host = "";

        switch (phase) {
            case ALPHA:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_TERMS_ALPHA;
                } else {
                    host = DOMAIN_LAN3RD_TERMS_ALPHA;
                }
                break;

            case BETA:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_TERMS_BETA;
                } else {
                    host = DOMAIN_LAN3RD_TERMS_BETA;
                }
                break;

            case SANDBOX:
            	host = DOMAIN_LAN3RD_TERMS_SANDBOX;
            	break;            	

            default:
                if (AldaVanConfig.getDomain() == AldaVanDomain.LINE) {
                    host = DOMAIN_LINE_TERMS_REAL;
                } else {
                    host = DOMAIN_LAN3RD_TERMS_REAL;
                }
                break;
        }

        return PROTOCOL_HTTPS + host;
    }
    
    public static String getAppInfoUrl(){
        // Result is getHost() followed by "/v1/<appId>/android/app/external".
        return getHost() + String.format(APPINFO_URL,AldaVanConfig.getAppId());
    }

    public static String getUnifiedApiUrl() {
        return getHost() + String.format(UNIFIED_URL, AldaVanConfig.getAppId());
    }

    /**
     * boardId is inserted as given, with no URL encoding. A null boardId becomes the text "null"
     * in the path.
     */
    public static String getBoardCountUrl(String boardId) {
        return getHost() + String.format(BOARD_COUNT_URL, AldaVanConfig.getAppId(), boardId);
    }

    public static String getBoardDocumentListUrl(String boardId) {
        return getHost() + String.format(BOARD_DOCUMENT_LIST_URL, AldaVanConfig.getAppId(), boardId);
    }

    public static String getBoardDocumentContentUrl(String boardId, String documentId) {
        // Placeholders are filled in order: app ID, then boardId, then documentId.
        return getHost() + String.format(BOARD_DOCUMENT_CONTENT_URL, AldaVanConfig.getAppId(), boardId, documentId);
    }

    public static String getNotificationUrl() {
        return getHost() + String.format(NOTIFICATION_URL, AldaVanConfig.getAppId());
    }

    public static String getBoardWebHelpUrl(boolean isPc) {
    	
        // isPc only chooses the ".../pc" or ".../sp" path. Both variants use the help host.
        String url = isPc ?
        			getHelpHost() + String.format(BOARD_WEB_HELP_PC_URL, AldaVanConfig.getAppId()) 
        			: 
        				getHelpHost() + String.format(BOARD_WEB_HELP_MOBILE_URL, AldaVanConfig.getAppId());
        
        return url;
    }
    
    public static String getBoardWebTermsUrl(String term) {
    	
        // The term fills the second slot, between the app ID and "/sp". For example, app "abc" and
        // term "t" give "/abc/android/t/sp".
        return getTermsHost() + String.format(BOARD_WEB_TERMS_URL, AldaVanConfig.getAppId(),term);
    }    
    
    public static String getBoardWebUrl(String documentId) {
        // Document web pages use the notice-board host, not the API host that
        // getBoardDocumentContentUrl uses.
        return getNoticeBoardHost() + String.format(BOARD_WEB_URL, AldaVanConfig.getAppId(), documentId);
    }
    
    
    public static String getErrorLogUrl() {
        return getHost() + ERROR_LOG_URL;
    }    

    /**
     * Produces "LAN/<moduleVer> (<appId>; <appVer>; android; <platformVer>; <device>; <market>;
     * <lang>; <country>; <userHash>)". If any call throws, the exception is swallowed and the text
     * built so far is returned without the closing parenthesis. For example, if the module version
     * fails the result is "LAN/". isValidUserAgent then rejects such a string whenever the app ID
     * is absent.
     */
    public static String getUserAgent() {

        StringBuilder builder = new StringBuilder();
        builder.append("LAN");
        try {
            builder.append("/").append(DeviceUtil.getModuleVer());
            builder.append(" (").append(AldaVanConfig.getAppId());
            // App and platform versions are normalized to three components, so the header format
            // does not vary with how many parts the device reports.
            builder.append("; ").append(VersionUtil.getNormalizedVersion(DeviceUtil.getAppVer(), 3));
            builder.append("; ").append("android");
            builder.append("; ").append(VersionUtil.getNormalizedVersion(DeviceUtil.getPlatformVer(), 3));
            builder.append("; ").append(DeviceUtil.getDevice());
            builder.append("; ").append(AldaVanConfig.getMarketCode());
            builder.append("; ").append(AldaVanConfig.getLanguage());
            builder.append("; ").append(AldaVanConfig.getCountry());
            builder.append("; ").append(makeUserHash());
            // 소괄호 닫음
            builder.append(")");

        } catch (Exception e) {
        }

        return builder.toString();
    }

    /**
     * Returns true only when the client is non-null, has a user-agent parameter, and that value is
     * non-empty and contains the current app ID. AldaVanGetter.getSimpleHttpClient relies on
     * this to decide whether to retry building a client.
     */
    public static boolean isValidUserAgent(SimpleHttpClient httpClient) {

        boolean result = false;

        if (httpClient != null) {

            // Reads back the USER_AGENT protocol parameter from the client, rather than trusting
            // the string that was passed to its constructor.
            Object userAgentObj = httpClient.getHttpParams().getParameter(HttpProtocolParams.USER_AGENT);

            if (userAgentObj == null) {
                AldaVanConsts.LOG.debug("isValidUserAgent param null");
            } else {
                String userAgent = userAgentObj.toString();

                if (StringUtils.isEmpty(userAgent) || !userAgent.contains(AldaVanConfig.getAppId())) {
                    AldaVanConsts.LOG.debug("isValidUserAgent false");
                    result = false;
                } else {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * With a non-empty user ID, the hash is SHA1 of userId + appId. Otherwise it is the stored
     * "pref_user_hash" preference. The result is never empty: "unknown" is returned when both
     * routes give nothing. The value becomes the last field of the user agent.
     */
    public static String makeUserHash() {
        String appId = AldaVanConfig.getAppId();
        String userId = AldaVanConfig.getUserId();

        String userHash = "";
        if (StringUtils.isEmpty(userId)) {
            userHash = NoticePreference.loadString("pref_user_hash", "");
        } else {
            // The order is user ID then app ID, so the same user gets a different hash in each
            // app. Swapping the order would change every hash sent.
            String userAndAppId = userId + appId;
            userHash = SHA1.getSHA1(userAndAppId);
            // A null digest is mapped to empty so that the "unknown" fallback below catches it.
            if (userHash == null) {
                userHash = "";
            }
        }

        if (StringUtils.isEmpty(userHash)) {
            userHash = "unknown";
        }

        return userHash;
    }

}
