/*
 * LTV (lifetime value) conversions of the ad SDK: a conversion point with the parameters added
 * before it, sent through the AdManager's server; the cookie and browser calls tie the install to
 * the server's web pages.
 */
package jp.peldeVan.android;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.galterix.android.AdForceConstants;

public class LtvManager {
  private final AdManager adManager;
  private final Map<String, String> params = new LinkedHashMap<>();

  public LtvManager(AdManager adManager) {
    this.adManager = adManager;
  }

  public void addParam(String key, String value) {
    params.put(key, value);
  }

  public void sendLtvConversion(int cvPoint) {
    sendLtvConversion(cvPoint, null);
  }

  public void sendLtvConversion(int cvPoint, String buid) {
    String url = adManager.conversionUrl() + "&" + AdForceConstants.cvPointParam + "=" + cvPoint;
    if (buid != null && !"".equals(buid)) {
      url += "&" + AdForceConstants.buidParam + "=" + AdManager.encode(buid);
    }
    adManager.send(AdManager.withParams(url, params));
    params.clear();
  }

  /** Sets the install's id as a cookie of the server, so that its web pages can join the install. */
  public void setLtvCookie() {
    CookieManager.getInstance().setCookie(adManager.serverUrl,
        AdForceConstants.xuniqParam + "=" + adManager.xuniq());
  }

  /** Opens a page in the browser with the install's id and the added parameters. */
  public void ltvOpenBrowser(String url) {
    Uri.Builder builder = Uri.parse(url).buildUpon()
        .appendQueryParameter(AdForceConstants.xuniqParam, adManager.xuniq());
    for (Map.Entry<String, String> param : params.entrySet()) {
      builder.appendQueryParameter(param.getKey(), param.getValue());
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    adManager.context.startActivity(intent);
  }
}
