/*
 * Builds the OAuth endpoint URLs by appending fixed paths to base URLs from LineSdkConfig. Login
 * uses the web base; access-token, OTP and logout use the API base. The base values are read on
 * every call, so URLs follow any change to the configuration.
 */
package jp.quatenex.line.android.sdk.auth.util;

import jp.quatenex.line.android.sdk.LineSdkConfig;

/**
 * URLを取り扱うヘルパークラスです。
 *
 */
public final class UrlHelper {

    public static String getLoginUrl() {
        // Paths begin with "/", so the base is expected to have no trailing slash.
        return LineSdkConfig.getWebBaseUrl() + "/dialog/oauth/login";
    }

    public static String getAccessTokenUrl() {
        return LineSdkConfig.getApiBaseUrl() + "/v1/oauth/accessToken";
    }

    public static String getOtpUrl() {
        return LineSdkConfig.getApiBaseUrl() + "/v1/oauth/otp";
    }
    
    public static String getLogoutUrl() {
        return LineSdkConfig.getApiBaseUrl() + "/v1/oauth/logout";
    }
    
}
