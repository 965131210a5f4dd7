package jp.quatenex.common.android.billing.api.request;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.commons.SimpleHttpClient;
import jp.quatenex.common.android.billing.model.ConfirmInfo;
import jp.quatenex.common.android.billing.model.ConfirmResult;

/**
 * Confirms a market purchase with the shop server: the receipt and signature are posted to the
 * order's confirm URL, and the server's answer (the order, or an error code and message) is read.
 */
public class ConfirmAPIImpl {
  private static final BillingLog log = new BillingLog("billing");

  public ConfirmResult confirmPurchase(ConfirmInfo info) {
    ConfirmResult result = new ConfirmResult();
    result.orderId = info.nhnOrderId;
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new BasicNameValuePair("orderId", info.nhnOrderId));
    params.add(new BasicNameValuePair("userId", info.userId));
    params.add(new BasicNameValuePair("receipt", info.signedData));
    params.add(new BasicNameValuePair("signature", info.signature));
    SimpleHttpClient client = new SimpleHttpClient();
    try {
      readAnswer(new JSONObject(client.postText(info.url, params)), result);
    } catch (Exception e) {
      log.error("confirmPurchase", e);
      result.status = 1;
      result.errorCode = "network";
      result.message = String.valueOf(e.getMessage());
    } finally {
      client.close();
    }
    return result;
  }

  static void readAnswer(JSONObject answer, ConfirmResult result) {
    // A successful answer carries the order under "result".
    answer = answer.optJSONObject("result") != null ? answer.optJSONObject("result") : answer;
    if (answer.has("orderId")) {
      result.status = 0;
      result.orderId = answer.optString("orderId");
      result.returnParam = answer.optString("returnParam", null);
    } else {
      String code = answer.optString("code", "500");
      result.status = answer.optInt("code", 500);
      result.errorCode = code;
      result.message = answer.optString("message");
    }
  }
}
