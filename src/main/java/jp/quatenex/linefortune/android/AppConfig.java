/*
 * Settings of the older code: the legacy API base URL (LFApiClient, EndPoints), the web pages it
 * opens and the build phase. Every value comes from string resources (res/values/old_core.xml),
 * which point at the server replacement.
 */
package jp.quatenex.linefortune.android;

import android.content.res.Resources;

public final class AppConfig {

    public enum Phase { ALPHA, BETA, RC, REAL }

    /**
     * Declared first because static fields initialize in textual order, and it needs
     * LFApplication.getInstance() to return the application by the time this class loads.
     */
    private static final Resources RES = LFApplication.getInstance().getResources();

    public static final String baseUrl = RES.getString(R.string.legacy_api_base_url);
    public static final String fortuneUrl = RES.getString(R.string.legacy_web_base_url);
    /**
     * Cookies use the same string as fortuneUrl.
     */
    public static final String cookieDomain = fortuneUrl;
    public static final String appId = RES.getString(R.string.legacy_app_id);
    /**
     * Phase.valueOf throws IllegalArgumentException unless the resource text is exactly ALPHA,
     * BETA, RC or REAL, and class initialization then fails.
     */
    public static final Phase phase = Phase.valueOf(RES.getString(R.string.legacy_phase));
    /**
     * Each page URL is fortuneUrl and its path joined by plain concatenation, with no separator
     * added.
     */
    public static final String helpUrl = fortuneUrl + RES.getString(R.string.legacy_help_path);
    public static final String termsUrl = fortuneUrl + RES.getString(R.string.legacy_terms_path);
    public static final String privacyUrl = fortuneUrl + RES.getString(R.string.legacy_privacy_path);
    public static final String noticeUrl = fortuneUrl + RES.getString(R.string.legacy_notice_path);
    public static final String faqUrl = fortuneUrl + RES.getString(R.string.legacy_faq_path);
    public static final String contactUrl = fortuneUrl + RES.getString(R.string.legacy_contact_path);
    public static final String shareUrl = fortuneUrl + RES.getString(R.string.legacy_share_path);
    /**
     * TERMS_URL and PRIVACY_URL are the same strings as termsUrl and privacyUrl.
     */
    public static final String TERMS_URL = termsUrl;
    public static final String PRIVACY_URL = privacyUrl;
    public static final String OFFICIAL_ACCOUNT_URL = fortuneUrl + RES.getString(R.string.legacy_official_account_path);

    private AppConfig() {
    }

    /**
     * ALPHA and RC count as neither real nor beta.
     */
    public static boolean isReal() {
        return phase == Phase.REAL;
    }

    public static boolean isBeta() {
        return phase == Phase.BETA;
    }
}
