/*
 * Posts the product id and user hash to the reservation URL on a background thread and reads the
 * JSON answer into a ReservationResult. It then passes the reservation and that result to
 * BillingManager.onCompleteReserve on the main thread. Failures of the request or of the parsing
 * also become a result, so BillingManager learns of them in the same way as of a server error.
 */
package jp.quatenex.common.android.billing.api.task;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import jp.quatenex.common.android.billing.ReservationResult;
import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.commons.SimpleHttpClient;
import jp.quatenex.common.android.billing.control.BillingManager;
import jp.quatenex.common.android.billing.model.Reservation;

/**
 * Reserves the order with the shop server off the main thread (the server answers the order id
 * and its confirm URL, or an error code and message) and hands the answer to BillingManager on it.
 */
public class ReserveAsynTask extends AsyncTask<Void, Void, ReservationResult> {
  private static final BillingLog log = new BillingLog("billing");
  private final Reservation reservation;

  public ReserveAsynTask(Reservation reservation) {
    this.reservation = reservation;
  }

  @Override
  protected ReservationResult doInBackground(Void... params) {
    ReservationResult result = new ReservationResult();
    List<Header> headers = new ArrayList<Header>();
    // The header is sent only when the reservation carries an authorization value.
    if (reservation.authorization != null) {
      headers.add(new BasicHeader("Authorization", reservation.authorization));
    }
    List<NameValuePair> form = new ArrayList<NameValuePair>();
    form.add(new BasicNameValuePair("productId", reservation.purchaseInfo.productId));
    form.add(new BasicNameValuePair("userHash", reservation.purchaseInfo.userHash));
    SimpleHttpClient client = new SimpleHttpClient();
    try {
      JSONObject answer = new JSONObject(client.postText(reservation.reserveUrl, headers, form));
      // A successful answer carries the order under "result".
      answer = answer.optJSONObject("result") != null ? answer.optJSONObject("result") : answer;
      if (answer.has("orderId")) {
        result.status = 0;
        result.nhnOrderId = answer.optString("orderId");
        // confirmURL is preferred; if neither key is present, the confirm URL is the empty string.
        result.confirmUrl = answer.optString("confirmURL", answer.optString("confirmUrl"));
      } else {
        // The code is read twice, as a number for status and as text for errorCode. For example,
        // code "E12" gives status 500 and errorCode "E12", and a missing code gives 500 and "500".
        result.status = answer.optInt("code", 500);
        result.errorCode = answer.optString("code", "500");
        result.message = answer.optString("message");
      }
    } catch (Exception e) {
      log.error("reserve", e);
      // Status 1 with errorCode "network" marks a failed request or a body that is not JSON, kept
      // apart from the codes the server sends.
      result.status = 1;
      result.errorCode = "network";
      result.message = String.valueOf(e.getMessage());
    } finally {
      client.close();
    }
    return result;
  }

  @Override
  protected void onPostExecute(ReservationResult result) {
    BillingManager.getInstance().onCompleteReserve(reservation, result);
  }
}
