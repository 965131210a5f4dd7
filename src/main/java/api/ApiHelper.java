/*
 * Builds the URLs, the shared query string and the User-Agent header that the API client sends. It
 * draws on static configuration in AldaVanConfig and device data in AppInfo. Each URL builder
 * joins a host getter with a path formatted around AldaVanConfig.getBaseUrl(). The document,
 * service and terms builders also append the query from buildCommonQuery. Every host getter
 * returns the lan_server_url string resource, read through AldaVanConfig.requireContext().
 * getUserHash feeds both the query string and the User-Agent, so both carry the same user
 * identifier.
 */
package api;

import android.util.Log;

import app.galvonor.AppInfo;
import app.galvonor.NoticePrefs;
import app.galvonor.VersionUtil;
import app.notice2.Sha1Util;

import jp.quatenex.common.android.notice.commons.StringUtils;

import model.ServerMode;
import model.Channel;

import aldavan.AldaVanConfig;
import jp.quatenex.linefortune.android.R;

public class ApiHelper {

	/**
	 * Prefers the result of VersionUtil.normalizeVersion and falls back to the input unchanged
	 * when that call returns null; an info log marks the case where the normalized form is used.
	 */
	public static String castVersion(String oldVersion) {
		String newVersion = VersionUtil.normalizeVersion(oldVersion);
		if (newVersion != null) {
			Log.i("ApiHelper", "castVersion use castVersion");
			return newVersion;
		}
		return oldVersion;
	}

	/**
	 * Result has the form <host>/v1/<baseUrl>/android/count/<count>, with count inserted verbatim;
	 * for example, count "5" ends the URL in /android/count/5.
	 */
	public static String buildCountUrl(String count) {
		return getLanHost() + String.format("/v1/%s/android/count/%s",
				AldaVanConfig.getBaseUrl(), count);
	}

	/**
	 * isBB only selects the last path segment: true gives /<baseUrl>/android/pc and false gives
	 * /<baseUrl>/android/sp, and both are followed by the same common query string.
	 */
	public static String buildServiceUrl(boolean isBB) {
		if (isBB) {
			return getHelpHost() + String.format(
					"/%s/android/pc",
					AldaVanConfig.getBaseUrl()) + buildCommonQuery();
		} else {
			return getHelpHost() + String.format("/%s/android/sp",
					AldaVanConfig.getBaseUrl()) + buildCommonQuery();
		}
	}

	/**
	 * The id sits between the platform segment and the fixed sp ending; for example, id "42" gives
	 * <host>/<baseUrl>/android/42/sp?lang=...
	 */
	public static String buildSpUrl(String id) {
		return getTermsHost() + String.format("/%s/android/%s/sp",
				AldaVanConfig.getBaseUrl(),id) + buildCommonQuery();
	}

	/**
	 * The id becomes the last path segment before the query; for example, id "7" gives
	 * <host>/<baseUrl>/android/document/7?lang=...
	 */
	public static String buildDocumentUrl(String id) {
		return getNoticeHost() + String.format("/%s/android/document/%s",
				AldaVanConfig.getBaseUrl(),id) + buildCommonQuery();
	}
	
	/**
	 * Produces ?lang=..&country=..&platformVer=..&appVer=..&device=..&userHash=.. in this fixed
	 * order, with &isNewly=true added only when AldaVanConfig.isDebug() is true. A separator
	 * follows every parameter except userHash, so the string never ends with a bare '&'.
	 */
	private static String buildCommonQuery() {
		StringBuilder commonQuery = new StringBuilder();
		commonQuery.append("?");
		commonQuery.append(toQueryParam("lang", AldaVanConfig.getLanguage()))
				.append("&");
		commonQuery
				.append(toQueryParam("country", AldaVanConfig.getCountry()))
				.append("&");
		// Both versions are cut with VersionUtil.truncateVersion(.., 3), but unlike getUserAgent
		// they are not then passed through castVersion, so the query and the User-Agent can show
		// different version text.
		commonQuery
				.append(toQueryParam(
						"platformVer",
						VersionUtil
								.truncateVersion(AppInfo.getPlatformVersion(), 3)))
				.append("&");
		commonQuery
				.append(toQueryParam("appVer",
						VersionUtil.truncateVersion(AppInfo.getAppVersion(), 3)))
				.append("&");
		commonQuery.append(
				toQueryParam("device", AppInfo.getDevice())).append(
				"&");
		commonQuery.append(toQueryParam("userHash", getUserHash()));
		// Uses the same condition as addNewlyParam in ApiRequest, which adds the same isNewly flag
		// to request parameters.
		if (AldaVanConfig.isDebug()) {
			commonQuery.append("&");
			commonQuery.append(toQueryParam("isNewly", "true"));
		}
		return commonQuery.toString();
	}

	public static String getHelpHost() {
		ServerMode mode = AldaVanConfig.getServerMode();
		String host = "";
		switch (mode) {
		default:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "help.svc.example"
					: "help2.svc.example";
			break;
		case ALPHA:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "help.svc-alpha.example"
					: "help2.svc-alpha.example";
			break;

		case BETA:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "help.svc-beta.example"
					: "help2.svc-beta.example";
			break;

		case SANDBOX:
			host = "sdbx-help3rd.svc-apps.example";
			break;
		}
		if (isChina()) {
			switch (mode) {
			case REAL:
				host = "help2-cn.partner.example";
				break;
			default:
				host = "help2-cn-beta.partner.example";
				break;
			}

		}
		return lanServerUrl();
	}

	public static String getLanHost() {
		ServerMode mode = AldaVanConfig.getServerMode();
		String host = "";
		switch (mode) {
		default:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "lan.svc.example"
					: "lan3rd.svc.example";
			break;
		case ALPHA:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "lan.svc-alpha.example"
					: "lan3rd.svc-alpha.example";
			break;
		case BETA:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "lan.svc-beta.example"
					: "lan3rd.svc-beta.example";
			break;

		case SANDBOX:
			host = "sdbx-lan3rd.svc-apps.example";
			break;
		}
		if (isChina()) {
			switch (mode) {
			case REAL:
				host = "lan3rd-cn.partner.example";
				break;
			default:
				host = "lan3rd-cn-beta.partner.example";
				break;
			}

		}
		return lanServerUrl();
	}

	public static String getNoticeHost() {
		ServerMode mode = AldaVanConfig.getServerMode();
		String host = "";
		switch (mode) {
		default:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "notice.svc.example"
					: "notice2.svc.example";
			break;
		case ALPHA:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "notice.svc-alpha.example"
					: "notice2.svc-alpha.example";
			break;
		case BETA:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "notice.svc-beta.example"
					: "notice2.svc-beta.example";
			break;

		case SANDBOX:
			host = "sdbx-lan3rd.svc-apps.example";
			break;
		}
		if (isChina()) {
			switch (mode) {
			case REAL:
				host = "notice2-cn.partner.example";
				break;
			default:
				host = "notice2-cn-beta.partner.example";
				break;
			}

		}
		return lanServerUrl();
	}

	private static String toQueryParam(String name, String value) {
		return name + "=" + value;
	}

	/**
	 * userCode and comment go in as two path segments exactly as given, giving
	 * <host>/v1/<baseUrl>/android/notification/stat/<userCode>/<comment>.
	 */
	public static String buildNotificationStatUrl(String userCode,
			String comment) {
		return getLanHost()
				+ String.format("/v1/%s/android/notification/stat/%s/%s",
						AldaVanConfig.getBaseUrl(), userCode, comment);
	}

	public static String getTermsHost() {
		ServerMode mode = AldaVanConfig.getServerMode();
		String host = "";
		switch (mode) {
		default:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "terms.svc.example"
					: "terms2.svc.example";
			break;
		case ALPHA:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "terms.svc-alpha.example"
					: "terms2.svc-alpha.example";
			break;
		case BETA:
			host = (AldaVanConfig.getChannel() == Channel.LINE) ? "terms.svc-beta.example"
					: "terms2.svc-beta.example";
			break;

		case SANDBOX:
			host = "sdbx-terms3rd.svc-apps.example";
			break;
		}
		if (isChina()) {
			switch (mode) {
			case REAL:
				host = "terms2-cn.partner.example";
				break;
			default:
				host = "terms2-cn-beta.partner.example";
				break;
			}

		}
		return lanServerUrl();
	}

	/**
	 * The same /v1/<baseUrl>/android prefix that buildCountUrl and buildNotificationStatUrl build
	 * inline; those methods format it themselves rather than calling this one.
	 */
	public static String getApiBaseUrl() {
		return getLanHost() + String.format("/v1/%s/android",
				AldaVanConfig.getBaseUrl());
	}

	/**
	 * Yields LAN/<sdk> (<baseUrl>; <appVer>; android; <platformVer>; <device>; <appStore>;
	 * <language>; <country>; <userHash>). If any getter throws, the exception is dropped and the
	 * text built so far is returned; for example, a failure in the first getter leaves just "LAN".
	 */
	public static String getUserAgent() {
		StringBuilder ua = new StringBuilder();
		ua.append("LAN");

		try {
			ua.append("/").append(AppInfo.getSdkVersion());
			ua.append(" ");
			ua.append("(");

			// app_type
			ua.append(AldaVanConfig.getBaseUrl());
			ua.append("; ");

			// app version
			ua.append(castVersion(VersionUtil.truncateVersion(
					AppInfo.getAppVersion(), 3)));
			ua.append("; ");

			// platform
			ua.append("android");
			ua.append("; ");

			// platform version
			ua.append(castVersion(VersionUtil.truncateVersion(
					AppInfo.getPlatformVersion(), 3)));
			ua.append("; ");

			// device version
			ua.append(AppInfo.getDevice());
			ua.append("; ");

			// app store
			ua.append(AldaVanConfig.getAppStore());
			ua.append("; ");

			// language
			ua.append(AldaVanConfig.getLanguage());
			ua.append("; ");

			// country
			ua.append(AldaVanConfig.getCountry());
			ua.append("; ");

			// user hash
			ua.append(getUserHash());
			ua.append(")");
		} catch (Exception e) {
		}
		return ua.toString();
	}

	/**
	 * When an app key is configured, the identifier is the SHA-1 hex of the app key followed by
	 * the base URL. Otherwise it is the value stored under pref_user_hash. An empty result,
	 * including a null hash, becomes "unknown", so callers never receive an empty string.
	 */
	public static String getUserHash() {
		String mid = "";
		String channelId = AldaVanConfig.getBaseUrl();
		final String tempId = AldaVanConfig.getAppKey();

		if (StringUtils.isEmpty(tempId)) {
			mid = NoticePrefs.getString2("pref_user_hash", "");
		} else {
			// The order is app key then base URL, so the same key under a different base URL
			// hashes to a different identifier.
			String hash = Sha1Util.sha1Hex(tempId + channelId);
			if (hash != null) {
				mid = hash;
			}
		}

		return StringUtils.isEmpty(mid) ? "unknown" : mid;
	}
	
	private final static boolean isChina() {
		return AldaVanConfig.isSandbox();
	}

	/** The help, LAN, notice and terms hosts are all served by the server replacement (res lan_server_url). */
	private static String lanServerUrl() {
		return AldaVanConfig.requireContext().getString(R.string.lan_server_url);
	}
}
